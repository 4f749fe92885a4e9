/*
 * Attaches FeedbackActivity's fields to views found under a root view. It gives iv_back and
 * bt_submit click listeners that both forward to onViewClicked. unbind clears the fields and
 * listeners, and it may be called only once.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    /**
     * The two fields keep the views that carry listeners so unbind can detach them. Neither view
     * has a field on the activity.
     */
    private View view7f0a01a3;

    private View view7f0a008b;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Uses the decor view as the lookup root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", AppCompatEditText.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
        // Both buttons are bound only for clicks, and each click goes to onViewClicked, which
        // switches by id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        view7f0a008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.etOpinion = null;
        target.tv_number = null;

        // Detaching the listeners drops their references to the activity.
        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
        view7f0a008b.setOnClickListener(null);
        view7f0a008b = null;
    }
}
