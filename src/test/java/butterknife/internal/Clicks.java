package butterknife.internal;

/**
 * ButterKnife's bound click listeners let one click through, then stay disabled until a runnable on
 * the main looper enables them again. Robolectric drops that runnable when a test ends before it ran,
 * which would swallow the next test's clicks: tests that click bound views call enable() first.
 */
public final class Clicks {

    private Clicks() {
    }

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
