/*
 * Connects LoginActivity's bound fields and click handler to the views of its layout, and undoes
 * that in unbind. The constructor looks up each required view under source and casts it where a
 * typed field receives it. For the eight clickable ids it attaches a DebouncingOnClickListener
 * that forwards to target.onViewClicked. It keeps those eight views in its own fields, including
 * three that have no activity field, so unbind can detach their listeners; unbind works once and a
 * second call throws.
 */
package com.belsania.wd.man;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsania.wd.R;
import com.belsania.wd.view.CountdownView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    private View cdvViewTwo ;
    private View btLoginTwo;
    private View tvXiyiTwo ;
    private View tvAreaCodeTwo ;
    private View ivWxLoginTwo ;
    private View tvFanhuiTwo ;
    private View standAloneTwo ;
    private View tvUserAgreementTwo ;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the root, so every lookup searches the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so its Two field and listener are set before the next
        // lookup overwrites it.
        View view;
        // findRequiredView throws with the quoted description when the id is missing under source,
        // so a layout lacking any of these ids fails during binding.
        target.view = Utils.findRequiredView(source, R.id.status_bar_view, "field 'view'");
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'cdv_view' and method 'onViewClicked'");
        // castView reports a wrong view type the same way, naming the field.
        target.cdv_view = Utils.castView(view, R.id.tv_send_code, "field 'cdv_view'", CountdownView.class);
        cdvViewTwo = view;
        // DebouncingOnClickListener shares one enabled flag across all such listeners and
        // re-enables it on the next main-thread pass, so a second click arriving before then is
        // dropped, on this view or any other bound one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
        target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", AppCompatButton.class);
        btLoginTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tvXiyi, "field 'tvXiyi' and method 'onViewClicked'");
        target.tvXiyi = Utils.castView(view, R.id.tvXiyi, "field 'tvXiyi'", AppCompatTextView.class);
        tvXiyiTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAreaCode, "field 'tvAreaCode' and method 'onViewClicked'");
        target.tvAreaCode = Utils.castView(view, R.id.tvAreaCode, "field 'tvAreaCode'", TextView.class);
        tvAreaCodeTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wx_login, "field 'iv_wx_login' and method 'onViewClicked'");
        target.iv_wx_login = Utils.castView(view, R.id.iv_wx_login, "field 'iv_wx_login'", AppCompatImageView.class);
        ivWxLoginTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.cb_dx = Utils.findRequiredViewAsType(source, R.id.cb_dx, "field 'cb_dx'", CheckBox.class);
        // tv_fanhui, standAlone and tvUserAgreement are bound for clicks only; the activity has no
        // fields for them.
        view = Utils.findRequiredView(source, R.id.tv_fanhui, "method 'onViewClicked'");
        tvFanhuiTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.standAlone, "method 'onViewClicked'");
        standAloneTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvUserAgreement, "method 'onViewClicked'");
        tvUserAgreementTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local and cleared first, so a second call hits the null check and throws.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set on the activity, leaving the listener fields for
        // below.
        target.view = null;
        target.etMobile = null;
        target.etCode = null;
        target.cdv_view = null;
        target.btLogin = null;
        target.cb_xy = null;
        target.tvXiyi = null;
        target.tvAreaCode = null;
        target.iv_wx_login = null;
        target.cb_dx = null;

        // Detaching each listener drops the reference it holds to target; the Two fields are
        // cleared as well.
        cdvViewTwo.setOnClickListener(null);
        cdvViewTwo = null;
        btLoginTwo.setOnClickListener(null);
        btLoginTwo = null;
        tvXiyiTwo.setOnClickListener(null);
        tvXiyiTwo = null;
        tvAreaCodeTwo.setOnClickListener(null);
        tvAreaCodeTwo = null;
        ivWxLoginTwo.setOnClickListener(null);
        ivWxLoginTwo = null;
        tvFanhuiTwo.setOnClickListener(null);
        tvFanhuiTwo = null;
        standAloneTwo.setOnClickListener(null);
        standAloneTwo = null;
        tvUserAgreementTwo.setOnClickListener(null);
        tvUserAgreementTwo = null;
    }
}
