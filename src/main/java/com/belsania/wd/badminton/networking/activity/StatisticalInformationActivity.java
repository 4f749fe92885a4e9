/*
 * Shows an account-statistics screen. initData requests the statistics once and fills four groups
 * of text views: amounts, times, points and coupons. Each group is written only when the response
 * code is 200, the data object is present and that group is non-null. Any group that is skipped
 * keeps the text it has in the layout. The failure and finish callbacks are empty, so a failed
 * request leaves the screen unchanged.
 */
package com.belsania.wd.badminton.networking.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.belsania.wd.R;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.StatisInformationModel;
import com.belsania.wd.rertofit.ApiCallback;

public class StatisticalInformationActivity extends BaseActivity {

    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_amount_1)
    AppCompatTextView tvAmount1;
    @BindView(R.id.tv_amount_2)
    AppCompatTextView tvAmount2;
    @BindView(R.id.tv_amount_3)
    AppCompatTextView tvAmount3;
    @BindView(R.id.tv_amount_4)
    AppCompatTextView tvAmount4;
    @BindView(R.id.tv_time_1)
    AppCompatTextView tvTime1;
    @BindView(R.id.tv_time_2)
    AppCompatTextView tvTime2;
    @BindView(R.id.tv_integration_1)
    AppCompatTextView tvIntegration1;
    @BindView(R.id.tv_integration_2)
    AppCompatTextView tvIntegration2;
    @BindView(R.id.tv_integration_3)
    AppCompatTextView tvIntegration3;
    @BindView(R.id.tv_coupon_1)
    AppCompatTextView tvCoupon1;
    @BindView(R.id.tv_coupon_2)
    AppCompatTextView tvCoupon2;
    @BindView(R.id.tv_coupon_3)
    AppCompatTextView tvCoupon3;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistical_information;
    }

    @Override
    protected void initView() {
        // The status bar is set to white and the placeholder view is used to pad content below it.
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarView(view).init();
    }

    @Override
    protected void initData() {
        addSubscription(apiStores().statisticInfoData(), new ApiCallback<StatisInformationModel>() {
            @Override
            public void onSuccess(StatisInformationModel model) {
                // Any code other than 200 is treated like no data, so nothing on the screen is
                // updated.
                if (model.getCode() == 200) {
                    StatisInformationModel.Data data = model.getData();
                    if (data != null) {
                        // Each group is checked on its own, so a response with only some groups
                        // still fills those groups.
                        if (data.getMoney() != null) {
                            setMoney(data.getMoney());
                        }
                        if (data.getTime() != null) {
                            setTime(data.getTime());
                        }
                        if (data.getJifen() != null) {
                            setJiFen(data.getJifen());
                        }
                        if (data.getCoupon() != null) {
                            setCoupon(data.getCoupon());
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Each coupon string is a format pattern that takes two arguments, a count and a price with
     * "¥" in front. For example, if getLs() is 3 and getLsPrice() is 20, the first line is
     * formatted with "3" and "¥20".
     */
    private void setCoupon(StatisInformationModel.Data.Coupon coupon) {
        tvCoupon1.setText(String.format(getString(R.string.tv_coupon_1), coupon.getLs() + "", "¥" + coupon.getLsPrice()));
        tvCoupon2.setText(String.format(getString(R.string.tv_coupon_2), coupon.getSy() + "", "¥" + coupon.getSyPrice()));
        tvCoupon3.setText(String.format(getString(R.string.tv_coupon_3), coupon.getDq() + "", "¥" + coupon.getDqPrice()));
    }

    private void setJiFen(StatisInformationModel.Data.Jifen jifen) {
        // Unlike the coupon and time lines, these lines are built by joining strings: a label
        // followed by the value. The second line also adds the currency-unit string after the
        // redeemed amount.
        tvIntegration1.setText(getString(R.string.mine_personal_info_statistical_integral_lishijifen)+jifen.getZjf());//累计账户获取的积分
        tvIntegration2.setText(getString(R.string.mine_personal_info_statistical_integral_yiduihuan)+jifen.getDh()+getString(R.string.mine_topup_yuan));//积分兑换
        tvIntegration3.setText(getString(R.string.mine_personal_info_statistical_integral_dangqianjifen)+jifen.getJifen());//当前积分
    }

    /**
     * Each time string is a format pattern with one placeholder, filled by the day count and by
     * the time value.
     */
    private void setTime(StatisInformationModel.Data.Time time) {
        tvTime1.setText(String.format(getString(R.string.tv_time_1), time.getDay()));
        tvTime2.setText(String.format(getString(R.string.tv_time_2), time.getTime()));
    }

    /**
     * Each amount line is its label, then "¥", then the value. For example, if getCj() returns 50,
     * the first line reads as the label followed by "¥50".
     */
    private void setMoney(StatisInformationModel.Data.Money money) {
        tvAmount1.setText(getString(R.string.tv_amount_1)+"¥" + money.getCj());
        tvAmount2.setText(getString(R.string.tv_amount_2)+"¥" + money.getZs());
        tvAmount3.setText(getString(R.string.tv_amount_3)+"¥" + money.getXf());
        tvAmount4.setText(getString(R.string.tv_amount_4)+"¥" + money.getYue());
    }


    /**
     * The back view is the only view wired to this handler, so the default branch does nothing.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
