/*
 * Binds NotificationDetailsActivity. The constructor finds the status bar placeholder and the
 * content text view by id and attaches a listener to iv_back that forwards clicks to
 * onViewClicked. The back view is kept only in view2131362840 so that unbind can detach that
 * listener. With the one-argument constructor, the activity's decor view is the search root.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class NotificationDetailsActivity_ViewBinding implements Unbinder {
    private NotificationDetailsActivity target;

    private View view2131362840;

    @UiThread
    public NotificationDetailsActivity_ViewBinding(NotificationDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotificationDetailsActivity_ViewBinding(final NotificationDetailsActivity target,
            View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131362840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationDetailsActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here instead of touching fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.tvContent = null;

        // Removing the listener drops the anonymous listener's hold on the activity.
        view2131362840.setOnClickListener(null);
        view2131362840 = null;
    }
}
