/*
 * Fills the three view fields of a ContactCustomerServiceActivity from its layout and sends taps
 * on the back icon and on the phone text to onViewClicked. unbind undoes this once. tv_phone is
 * both a field and a click target, so it is looked up twice, and its listener reference is kept
 * apart for unbind.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

/**
 * Binds the views of ContactCustomerServiceActivity and sends the clicks of iv_back, tv_phone to onViewClicked.
 */
public class ContactCustomerServiceActivity_ViewBinding implements Unbinder {
    private ContactCustomerServiceActivity target;

    private View view_iv_back;

    private View view_tv_phone;

    public ContactCustomerServiceActivity_ViewBinding(ContactCustomerServiceActivity target) {
        // This form searches the decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public ContactCustomerServiceActivity_ViewBinding(final ContactCustomerServiceActivity target, View source) {
        this.target = target;

        View view;
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", AppCompatTextView.class);
        // A missing id, or a view that is not an AppCompatTextView, fails here with the quoted
        // field name.
        target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view_iv_back = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "method 'onViewClicked'");
        view_tv_phone = view;
        // The debounce drops a quick second tap, so a double tap opens one confirm dialog, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactCustomerServiceActivity target = this.target;
        // A second call to unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.tv_phone = null;
        target.tv_msg = null;

        // The listeners are taken off before the references are dropped, so the views no longer
        // call into the activity.
        view_iv_back.setOnClickListener(null);
        view_iv_back = null;
        view_tv_phone.setOnClickListener(null);
        view_tv_phone = null;
    }
}
