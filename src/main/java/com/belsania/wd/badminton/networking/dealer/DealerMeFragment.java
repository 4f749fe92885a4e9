/*
 * Shows a dealer's profile header and a menu of entries. initData requests the home data once and
 * fills the avatar and name from its user info. Each tapped entry arrives in onViewClicked, which
 * opens the matching activity. For switching users, it instead asks for confirmation and then
 * closes the host activity.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.activity.AboutUsActivity;
import com.belsania.wd.badminton.networking.activity.ContactCustomerServiceActivity;
import com.belsania.wd.badminton.networking.activity.FeedbackActivity;
import com.belsania.wd.badminton.networking.activity.HelpCenterActivity;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.model.HomeModel;
import com.belsania.wd.rertofit.ApiCallback;

public class DealerMeFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    RoundedImageView iv_head;
    @BindView(R.id.tv_name)
    AppCompatTextView tv_name;
    private String mTitle;
    /**
     * The last user info received; it is set only by a response with code 200.
     */
    private HomeModel.DataBean.UserinfoBean userinfo;

    /**
     * Like the home fragment's factory, this keeps the title only on the instance, so it is lost
     * if the system recreates the fragment.
     */
    public static DealerMeFragment getInstance(String title) {
        DealerMeFragment dealerMeFragment = new DealerMeFragment();
        dealerMeFragment.mTitle = title;
        return dealerMeFragment;
    }

    @Override
    protected void initData() {
        addSubscription(apiStores().getApiIndex(), new ApiCallback<HomeModel>() {

            @Override
            public void onSuccess(HomeModel model) {
                if (model.getCode() == 200) {
                    userinfo = model.getData().getUserinfo();

                    // The launcher logo is shown while the image loads and also if loading fails.
                    Glide.with(getActivity()).load(userinfo.getHeadimg())
                            .error(R.mipmap.ic_launcher_logo).placeholder(R.mipmap.ic_launcher_logo).into(iv_head);
                    // TextUtils.isEmpty is true for a null or zero-length name, in which case the
                    // phone number is shown instead.
                    if (TextUtils.isEmpty(userinfo.getName())) {
                        tv_name.setText(userinfo.getPhone());
                    } else {
                        tv_name.setText(userinfo.getName());
                    }
                }
            }

            // On failure nothing is updated, so the header keeps whatever the layout shows.
            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Receives taps from the eight entries wired up by DealerMeFragment_ViewBinding; the tapped
     * view's id chooses the action.
     */
    @OnClick({R.id.cl_about_us, R.id.cl_help_center, R.id.cl_contact_customer_service, R.id.cl_opinion_feedback, R.id.cl_switch_users, R.id.cl_my_earnings, R.id.cl_my_jihuo, R.id.cl_platform_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_about_us:
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
                break;
            case R.id.cl_help_center:
                startActivity(new Intent(getActivity(), HelpCenterActivity.class));
                break;
            case R.id.cl_contact_customer_service:
                startActivity(new Intent(getActivity(), ContactCustomerServiceActivity.class));
                break;
            case R.id.cl_opinion_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.cl_switch_users:
                //切换客户弹窗
                new XPopup.Builder(getActivity()).dismissOnTouchOutside(false).maxWidth(800)
                        .asConfirm("", getString(R.string.mine_switch_yonghu_title), getString(R.string.other_cancel), getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getActivity().finish();
                            }
                        }, null, false)
                        .show();
                break;
            case R.id.cl_my_earnings:
                startActivity(new Intent(getActivity(), MyEarningsActivity.class));
                break;
            case R.id.cl_my_jihuo:
                startActivity(new Intent(getActivity(), ActivateDeviceActivity.class));
                break;
            case R.id.cl_platform_notification:
                startActivity(new Intent(getActivity(), PlatformNotificationsActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dealer_fr_me;
    }
}
