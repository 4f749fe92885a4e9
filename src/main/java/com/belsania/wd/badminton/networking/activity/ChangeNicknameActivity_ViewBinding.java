/*
 * Fills the status bar placeholder and the name field of a ChangeNicknameActivity and hooks up the
 * back and right-hand views. Their taps reach onViewClicked, which tells the two apart by view id.
 * unbind clears the two fields and both listeners, and it may run only once for each binding.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

/**
 * Binds the views of ChangeNicknameActivity and sends the clicks of iv_back, tv_right to onViewClicked.
 */
public class ChangeNicknameActivity_ViewBinding implements Unbinder {
    private ChangeNicknameActivity target;

    private View view_iv_back;

    private View view_tv_right;

    public ChangeNicknameActivity_ViewBinding(ChangeNicknameActivity target) {
        // This form uses the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeNicknameActivity_ViewBinding(final ChangeNicknameActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        // findRequiredViewAsType also checks that the found view is an AppCompatEditText and fails
        // with the quoted field name if it is not.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        view_tv_right = view;
        // Both listeners call the same method and pass the tapped view through as p0.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangeNicknameActivity target = this.target;
        // target also serves as the live flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.et_name = null;

        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_right.setOnClickListener(null);
        view_tv_right = null;
    }
}
