/*
 * Connects FaultRepairReportActivity's annotated fields to views looked up under a root view. It
 * also attaches click listeners to iv_scan_code, iv_update_image, bt_submit and iv_back, each
 * forwarding to onViewClicked, which picks the action by view id. unbind undoes this by nulling
 * the fields and removing the listeners, and it may run only once per binding.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;

public class FaultRepairReportActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private FaultRepairReportActivity target;

    /**
     * The four view fields hold the views that carry click listeners, so unbind can remove them.
     * view7f0a01a3 holds iv_back, which has no field on the activity, so this is its only
     * reference here.
     */
    private View view7f0a01b6;

    private View view7f0a01bc;

    private View view7f0a008b;

    private View view7f0a01a3;

    public FaultRepairReportActivity_ViewBinding(FaultRepairReportActivity target) {
        // Uses the window's decor view as the root so that lookups search the whole content view.
        // The content must therefore already be set.
        this(target, target.getWindow().getDecorView());
    }

    public FaultRepairReportActivity_ViewBinding(final FaultRepairReportActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent. The quoted text names the field in that
        // error.
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.etInputTitle = Utils.findRequiredViewAsType(source, R.id.et_input_title, "field 'etInputTitle'", AppCompatEditText.class);
        // One lookup gives both the ivScanCode field and the click source.
        view = Utils.findRequiredView(source, R.id.iv_scan_code, "field 'ivScanCode' and method 'onViewClicked'");
        target.ivScanCode = Utils.castView(view, R.id.iv_scan_code, "field 'ivScanCode'", AppCompatImageView.class);
        view7f0a01b6 = view;
        // DebouncingOnClickListener filters rapid repeat clicks before passing them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInputContent = Utils.findRequiredViewAsType(source, R.id.et_input_content, "field 'etInputContent'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_update_image, "field 'ivUpdateImage' and method 'onViewClicked'");
        target.ivUpdateImage = Utils.castView(view, R.id.iv_update_image, "field 'ivUpdateImage'", AppCompatImageView.class);
        view7f0a01bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
        target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", AppCompatButton.class);
        view7f0a008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", AppCompatTextView.class);
        target.rv_fault = Utils.findRequiredViewAsType(source, R.id.rv_fault, "field 'rv_fault'", RecyclerView.class);
        // iv_back is looked up only to receive clicks and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0a01a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FaultRepairReportActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.etInputTitle = null;
        target.ivScanCode = null;
        target.etInputContent = null;
        target.ivUpdateImage = null;
        target.btSubmit = null;
        target.tv_number = null;
        target.rv_fault = null;

        // Removing the listeners drops the references they hold to the activity through target.
        view7f0a01b6.setOnClickListener(null);
        view7f0a01b6 = null;
        view7f0a01bc.setOnClickListener(null);
        view7f0a01bc = null;
        view7f0a008b.setOnClickListener(null);
        view7f0a008b = null;
        view7f0a01a3.setOnClickListener(null);
        view7f0a01a3 = null;
    }
}
