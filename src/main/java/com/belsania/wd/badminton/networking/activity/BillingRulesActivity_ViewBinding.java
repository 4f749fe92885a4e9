package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

/**
 * Binds the views of BillingRulesActivity and sends the clicks of iv_back to onViewClicked.
 */
public class BillingRulesActivity_ViewBinding implements Unbinder {
    private BillingRulesActivity target;

    private View view_iv_back;

    public BillingRulesActivity_ViewBinding(BillingRulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BillingRulesActivity_ViewBinding(final BillingRulesActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BillingRulesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.tv_content = null;

        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
    }
}
