/*
 * Ties a BindPhoneNumberActivity to its layout in two steps that must run in order: the
 * constructor fills four view fields and puts debounced click listeners on three views, and unbind
 * later clears both. The three clicked views are kept in fields of their own so unbind can take
 * their listeners off. The target field is the only state that shows whether the binding is still
 * live.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;
import com.belsania.wd.view.CountdownView;

/**
 * Binds the views of BindPhoneNumberActivity and sends the clicks of iv_back, tv_send_code, bt_submit to onViewClicked.
 */
public class BindPhoneNumberActivity_ViewBinding implements Unbinder {
    private BindPhoneNumberActivity target;

    private View view_iv_back;

    private View view_tv_send_code;

    private View view_bt_submit;

    public BindPhoneNumberActivity_ViewBinding(BindPhoneNumberActivity target) {
        // This form searches the window's decor view, so it finds the views only after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneNumberActivity_ViewBinding(final BindPhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, and the quoted text names the field in that
        // error.
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", AppCompatEditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", AppCompatEditText.class);
        // tv_send_code is stored as a CountdownView here and looked up again below to get its
        // click listener.
        target.tv_send_code = Utils.findRequiredViewAsType(source, R.id.tv_send_code, "field 'tv_send_code'", CountdownView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view_iv_back = view;
        // The debouncing listener ignores a second tap that comes in quick succession, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_send_code, "method 'onViewClicked'");
        view_tv_send_code = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
        view_bt_submit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindPhoneNumberActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.et_phone = null;
        target.et_code = null;
        target.tv_send_code = null;

        // Each listener is removed before its reference is dropped, so a later tap on the view
        // cannot reach an activity that has been destroyed.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_send_code.setOnClickListener(null);
        view_tv_send_code = null;
        view_bt_submit.setOnClickListener(null);
        view_bt_submit = null;
    }
}
