/*
 * Links DealerMeFragment to its inflated layout: two display views and eight clickable entries.
 * The constructor stores the image and name views on the target. It also gives each entry a
 * debouncing click listener that forwards the tapped view to onViewClicked, where the view's id
 * selects the action. Each clickable view is kept in a field of its own, so unbind can remove the
 * listeners before clearing every reference. unbind may be called only once.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;

public class DealerMeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; this is how a repeated unbind is detected.
     */
    private DealerMeFragment target;
    /**
     * The clickable views are kept only so that unbind can detach their listeners.
     */
    private View clMyJihuo;

    private View clMyEarnings;

    private View clPlatformNotification;

    private View clOpinionFeedback;

    private View clHelpCenter;

    private View clAboutUs;

    private View clContactCustomerService;

    private View clSwitchUsers;

    @UiThread
    public DealerMeFragment_ViewBinding(final DealerMeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn; each lookup's result is copied into its field
        // before the next lookup overwrites it.
        View view;
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", AppCompatTextView.class);
        // Required lookups throw IllegalStateException when the id is absent, so a layout missing
        // any of these entries fails at bind time rather than on a tap.
        view = Utils.findRequiredView(source, R.id.cl_my_jihuo, "method 'onViewClicked'");
        this.clMyJihuo = view;
        // A debouncing listener ignores a click that arrives before the re-enable posted by the
        // previous click has run on the main thread, so a quick double tap doesn't open two
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The tapped view is passed through so that onViewClicked can branch on its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_my_earnings, "method 'onViewClicked'");
        this.clMyEarnings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_platform_notification, "method 'onViewClicked'");
        this.clPlatformNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_opinion_feedback, "method 'onViewClicked'");
        this.clOpinionFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_help_center, "method 'onViewClicked'");
        this.clHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_about_us, "method 'onViewClicked'");
        this.clAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_contact_customer_service, "method 'onViewClicked'");
        this.clContactCustomerService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Last of the eight entries; all of them share the same forwarding pattern and the same
        // handler.
        view = Utils.findRequiredView(source, R.id.cl_switch_users, "method 'onViewClicked'");
        this.clSwitchUsers = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        DealerMeFragment target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the display fields lets the destroyed views be collected while the fragment
        // instance remains.
        target.iv_head = null;
        target.tv_name = null;

        // Each listener is detached before its reference is dropped, so a view that outlives the
        // binding no longer calls back into the fragment.
        this.clMyJihuo.setOnClickListener(null);
        this.clMyJihuo = null;
        this.clMyEarnings.setOnClickListener(null);
        this.clMyEarnings = null;
        this.clPlatformNotification.setOnClickListener(null);
        this.clPlatformNotification = null;
        this.clOpinionFeedback.setOnClickListener(null);
        this.clOpinionFeedback = null;
        this.clHelpCenter.setOnClickListener(null);
        this.clHelpCenter = null;
        this.clAboutUs.setOnClickListener(null);
        this.clAboutUs = null;
        this.clContactCustomerService.setOnClickListener(null);
        this.clContactCustomerService = null;
        this.clSwitchUsers.setOnClickListener(null);
        this.clSwitchUsers = null;
    }
}
