/*
 * Shows the user's balance and a list of withdrawal records, filtered by a two-tab radio group,
 * and lets the user ask for a new withdrawal. checkState holds the selected tab as 0 or 1. The tab
 * listener updates it and reloads, and setData sends it to getWithdrawCashRecord and stamps it on
 * the records it receives. setCom loads the balance into tvPrice. The withdraw button opens an
 * input popup; a positive amount is posted, and a 200 reply reloads both the balance and the
 * records.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.WithdrawalAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.CommissonModel;
import com.belsania.wd.model.LoginModel;
import com.belsania.wd.model.WithdrawalModel;
import com.belsania.wd.rertofit.ApiCallback;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现
 */
public class WithdrawalActivity extends BaseActivity {
    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.btnWithdrawCash)
    View btnWithdrawCash;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.rb_applying)
    RadioButton rb_applying;
    @BindView(R.id.rb_accountReceived)
    RadioButton rb_accountReceived;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 0 means rb_applying and 1 means rb_accountReceived; it must be set before setData runs,
     * because both the request and the state stamped on the records read it.
     */
    private int checkState=0;
    private WithdrawalAdapter withdrawalAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .statusBarView(view)
                .init();
        // Checked before the listener is attached, so this fires no load; initData does the first
        // load with checkState still 0.
        rb_applying.setChecked(true);
        rg_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_applying:
                        checkState = 0;
                        setData();
                        break;
                    case R.id.rb_accountReceived:
                        checkState = 1;
                        setData();
                        break;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        withdrawalAdapter=new WithdrawalAdapter();
        recyclerView.setAdapter(withdrawalAdapter);
        withdrawalAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    protected void initData() {
        setCom();
        setData();
    }

    private void setData() {
        // The dialog is shown on every load, and onFinish dismisses it.
        showProgressDialog(getString(R.string.loadings));
        addSubscription(apiStores().getWithdrawCashRecord(checkState), new ApiCallback<WithdrawalModel>() {
            @Override
            public void onSuccess(WithdrawalModel model) {
                if (200==model.getCode()){
                    // The old rows are cleared only on a 200 reply, before the new groups are
                    // appended, so the list then holds only the current tab's records.
                    withdrawalAdapter.getData().clear();
                    withdrawalAdapter.notifyDataSetChanged();
                    HashMap<String, List<WithdrawalModel.DataBean>> data = model.getData();
                    if (null!=data){
                        // The reply maps keys to groups of records, and each group is appended in
                        // the map's iteration order, which a HashMap does not fix.
                        for(Map.Entry<String, List<WithdrawalModel.DataBean>> entry:data.entrySet()){
                            if (entry!=null&&entry.getValue()!=null){
                                List<WithdrawalModel.DataBean> value = entry.getValue();
                                if (value!=null&&value.size()>0){
                                    // Only the first record of each non-empty group gets
                                    // checkState; e.g. groups of 3 and 2 records mark 2 of the 5
                                    // rows.
                                    value.get(0).setState(checkState);
                                }
                                // An empty group adds no rows.
                                withdrawalAdapter.addData(value);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }

            @Override
            public void onFinish() {
                dismissProgressDialog();
            }
        });
    }

    private void setCom() {
        addSubscription(apiStores().getCommission(), new ApiCallback<CommissonModel>() {
            @Override
            public void onSuccess(CommissonModel model) {
                if (200==model.getCode()){
                   CommissonModel.DataBean data= model.getData();
                   // Whatever getYue returns is appended after the ￥ sign, e.g. 12.5 shows as
                   // "￥12.5".
                   tvPrice.setText("￥"+data.getUser().getYue());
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

    @OnClick({R.id.iv_back, R.id.btnWithdrawCash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnWithdrawCash:
                // The popup stays open on outside taps and opens the keyboard at once; its text
                // comes from the empty first argument and the two R.string.qingshuru arguments.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(true)
                        .isViewMode(true)
                        .asInputConfirm("", getString(R.string.qingshuru), null, getString(R.string.qingshuru),
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        // Empty input shows the prompt again and sends nothing.
                                        if (TextUtils.isEmpty(text)) {
                                            Toasty.normal(WithdrawalActivity.this, getString(R.string.qingshuru)).show();
                                            return;
                                        }
                                        try {
                                            // Text that is not a number throws and lands in the
                                            // catch. "0" and "-5" parse but are rejected just
                                            // below, while "10.5" is sent as 10.5.
                                            double v = Double.parseDouble(text);
                                            if (v <= 0) {
                                                Toasty.normal(WithdrawalActivity.this, getString(R.string.qingshuru)).show();
                                                return;
                                            }
                                            HashMap<String, Object> map=new HashMap<>();
                                            // The amount goes out as a double under the key
                                            // "data".
                                            map.put("data",v);
                                            addSubscription(apiStores().withdrawCash(map), new ApiCallback<LoginModel>() {
                                                @Override
                                                public void onSuccess(LoginModel model) {
                                                    // On success the balance and the records reload,
                                                    // still on the currently selected tab; other codes
                                                    // and failures show nothing.
                                                    if (200==model.getCode()){
                                                        Toasty.normal(WithdrawalActivity.this, getString(R.string.withdrawal_succeeded)).show();
                                                        setCom();
                                                        setData();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(String msg) {

                                                }

                                                @Override
                                                public void onFinish() {

                                                }
                                            });

                                        } catch (Exception e) {
                                            // Reached when parsing fails; the user sees the
                                            // qingshuru_succeeded string instead of a request
                                            // being made.
                                            e.printStackTrace();
                                            Toasty.normal(WithdrawalActivity.this, getString(R.string.qingshuru_succeeded)).show();
                                        }
                                    }
                                })
                        .show();
                break;
        }
    }
}
