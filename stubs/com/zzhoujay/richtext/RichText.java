// Stand-in for RichText's com.zzhoujay.richtext.RichText (library not served): HTML shown in a TextView through
// Android's Html.fromHtml, with clickable links. Images are not fetched (Html shows its placeholder), so the cache
// folder given to initCacheDir is only kept. A RichText bound to a tag is released by clear(tag).
package com.zzhoujay.richtext;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static final Map<Object, List<RichText>> BOUND = new HashMap<>();
    private static File cacheDir;

    private TextView textView;

    public static void initCacheDir(Context context) {
        cacheDir = new File(context.getCacheDir(), "_rt");
    }

    public static RichTextConfig from(String source) {
        return new RichTextConfig(source);
    }

    /** Releases the RichTexts bound to the tag: their text views no longer hold the rendered text. */
    public static void clear(Object tag) {
        List<RichText> list = BOUND.remove(tag);
        if (list == null) return;
        for (RichText rt : list) {
            if (rt.textView != null) rt.textView.setText(null);
            rt.textView = null;
        }
    }

    public static class RichTextConfig {
        private final String source;
        private Object tag;

        RichTextConfig(String source) {
            this.source = source;
        }

        public RichTextConfig bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichText into(TextView textView) {
            RichText rt = new RichText();
            rt.textView = textView;
            textView.setText(Html.fromHtml(source == null ? "" : source, Html.FROM_HTML_MODE_LEGACY));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            if (tag != null) {
                List<RichText> list = BOUND.get(tag);
                if (list == null) BOUND.put(tag, list = new ArrayList<>());
                list.add(rt);
            }
            return rt;
        }
    }
}
