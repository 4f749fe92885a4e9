/*
 * Shows commission totals and a paged, date-filtered list of commission records. initView sets
 * both date bounds to today, puts zero placeholders in the three totals and builds the list with
 * its refresh and load-more listeners. initData then asks getCommission for the totals and setData
 * for the first page. setData sends page, startTime and endTime. Changing either date, tapping
 * search and swiping to refresh all reset page to 0 first, so the list is replaced rather than
 * extended. The withdraw button only shows a confirmation popup.
 */
package com.belsania.wd.badminton.networking.dealer;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.MeEarningsAcAdapter;
import com.belsania.wd.base.BaseActivity;
import com.belsania.wd.model.CommissonListModel;
import com.belsania.wd.model.CommissonModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class MyEarningsActivity extends BaseActivity {


    @BindView(R.id.status_bar_view)
    View view;
    @BindView(R.id.tv_total_income)
    AppCompatTextView tvTotalIncome;
    @BindView(R.id.tv_cash_can_withdrawn)
    AppCompatTextView tvCashCanWithdrawn;
    @BindView(R.id.tv_today_earnings)
    AppCompatTextView tvTodayEarnings;
    @BindView(R.id.tv_start_time)
    AppCompatTextView tvStartTime;
    @BindView(R.id.tv_end_time)
    AppCompatTextView tvEndTime;
    @BindView(R.id.iv_search)
    AppCompatImageView ivSearch;
    @BindView(R.id.btnWithdrawCash)
    View btnWithdrawCash;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_shouyi)
    RecyclerView rv_shouyi;

    /**
     * Start and end of the date filter as yyyy-MM-dd strings, sent unchanged to getCommissionList;
     * both begin as today and are replaced by the date pickers.
     */
    private String startTime;
    private String endTime;
    private MeEarningsAcAdapter meEarningsAcAdapter;
    /**
     * Zero-based index of the next page to fetch; a value of 0 also makes onSuccess replace the
     * list.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarView(view).init();
        Calendar calendar = Calendar.getInstance();
        // onDateSet builds the same pattern by hand, so defaults and picked dates reach the server
        // in one format.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        startTime = simpleDateFormat.format(calendar.getTime());
        endTime = simpleDateFormat.format(calendar.getTime());
        tvStartTime.setText(startTime);
        tvEndTime.setText(endTime);
        // Placeholders shown until setCom succeeds; on failure or a non-200 code they stay at
        // zero.
        tvTotalIncome.setText("\uffe5" + "0");
        tvCashCanWithdrawn.setText("\uffe5" + "0");
        tvTodayEarnings.setText("\uffe5" + "0");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rv_shouyi.setLayoutManager(layoutManager);
        meEarningsAcAdapter = new MeEarningsAcAdapter();
        rv_shouyi.setAdapter(meEarningsAcAdapter);
        // refresh and initLoadMore below both call getLoadMoreModule, so the adapter must be
        // created first.
        meEarningsAcAdapter.setEmptyView(R.layout.layout_empty);
        refresh();
        initLoadMore();
    }

    @Override
    protected void initData() {
        // The totals and the first list page are requested independently; neither request waits
        // for the other.
        setCom();
        setData();
    }

    private void refresh() {
        // Load-more stays off until the first setData request finishes and its onFinish turns it
        // back on.
        meEarningsAcAdapter.getLoadMoreModule().setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 0;
                setData();
            }
        });
    }

    private void initLoadMore() {
        BaseLoadMoreModule loadMoreModule = meEarningsAcAdapter.getLoadMoreModule();
        loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                setData();
            }
        });

        // With auto load-more on, scrolling to the end of the list calls setData for the next
        // page.
        loadMoreModule.setAutoLoadMore(true);
        //当不满一页时是否打开 LoadMore
        loadMoreModule.setEnableLoadMoreIfNotFullPage(false);
    }

    private void setCom() {
        addSubscription(apiStores().getCommission(), new ApiCallback<CommissonModel>() {
            @Override
            public void onSuccess(CommissonModel model) {
                if (model.getCode() == 200) {
                    CommissonModel.DataBean data = model.getData();
                    // Total income comes from the user's amount, the withdrawable figure from the
                    // user's yue, and today's earnings from the top-level amount.
                    tvTotalIncome.setText("\uffe5" + data.getUser().getAmount());
                    tvCashCanWithdrawn.setText("\uffe5" + data.getUser().getYue());
                    tvTodayEarnings.setText("\uffe5" + data.getAmount());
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

    private void setData() {
        showProgressDialog(getString(R.string.loadings));
        addSubscription(apiStores().getCommissionList(page, startTime, endTime), new ApiCallback<CommissonListModel>() {
            @Override
            public void onSuccess(CommissonListModel model) {
                if (model.getCode() == 200) {
                    List<CommissonListModel.DataBean> data = model.getData();
                    // Page 0 means a first load, refresh or new filter, so the list is replaced;
                    // later pages are appended.
                    if (page == 0) {
                        meEarningsAcAdapter.setList(data);
                    } else {
                        for (CommissonListModel.DataBean dataBean : data) {
                            meEarningsAcAdapter.addData(dataBean);
                        }
                    }
                    // With 10 rows the footer allows another page. With fewer rows, for example 3
                    // after a date change, the list is complete and loading ends. Either way page
                    // then moves on by one.
                    if (data.size() < 10) {
                        meEarningsAcAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        meEarningsAcAdapter.getLoadMoreModule().loadMoreComplete();

                    }
                    // Only a 200 response advances page, so a rejected request is retried for the
                    // same page next time.
                    page++;
                }

            }

            @Override
            public void onFailure(String msg) {
                // page is left unchanged, so the next load asks for the same page.
                meEarningsAcAdapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onFinish() {
                // Runs after success and failure alike: it closes the progress dialog opened
                // above, stops the swipe spinner and re-enables load-more.
                dismissProgressDialog();
                refreshLayout.setRefreshing(false);
                meEarningsAcAdapter.getLoadMoreModule().setEnableLoadMore(true);
            }
        });
    }


    /**
     * Pads a month or day number to two digits for the yyyy-MM-dd filter: 3 becomes "03", while 12
     * stays "12".
     */
    private String setDate(int i) {
        if (i < 10) {
            return "0" + i;
        }
        return i + "";
    }

    @OnClick({R.id.iv_back, R.id.tv_start_time, R.id.tv_end_time, R.id.iv_search, R.id.btnWithdrawCash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_time:
                Calendar calendar = Calendar.getInstance();
                // The picker opens on today's date, not on the currently chosen startTime.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear follows Calendar's zero-based months, hence the +1:
                                // monthOfYear 2 and dayOfMonth 5 give the segments 03 and 05.
                                startTime = year + "-" + setDate(monthOfYear + 1) + "-" + setDate(dayOfMonth);
                                tvStartTime.setText(startTime);
                                // A new range makes the loaded pages stale, so loading restarts
                                // from page 0 and replaces the list.
                                page = 0;
                                setData();
                            }
                        },
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setOkText(getActivity().getString(R.string.other_sure));
                dpd.setCancelText(getActivity().getString(R.string.other_cancel));
                dpd.show(getSupportFragmentManager(), "Datepickerdialog");
                break;
            case R.id.tv_end_time:
                Calendar calendar1 = Calendar.getInstance();
                DatePickerDialog dpd1 = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // Uses the same zero-based month correction and padding as the
                                // start date.
                                endTime = year + "-" + setDate(monthOfYear + 1) + "-" + setDate(dayOfMonth);
                                tvEndTime.setText(endTime);
                                page = 0;
                                setData();
                            }
                        },
                        calendar1.get(Calendar.YEAR),
                        calendar1.get(Calendar.MONTH),
                        calendar1.get(Calendar.DAY_OF_MONTH)
                );
                dpd1.setOkText(getActivity().getString(R.string.other_sure));
                dpd1.setCancelText(getActivity().getString(R.string.other_cancel));
                dpd1.show(getSupportFragmentManager(), "Datepickerdialog");
                break;
            case R.id.iv_search:
                // Reloads page 0 with the current date range and replaces the list.
                page = 0;
                setData();
                break;
            case R.id.btnWithdrawCash:
                // Modal popup: touching outside it or pressing back does not dismiss it, and its
                // width is capped at 800.
                new XPopup.Builder(this)
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .maxWidth(800)
                        .asConfirm("", getString(R.string.tixiangongn), "", getString(R.string.other_sure), new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                        }, null, true)
                        .show();
                break;
        }
    }
}
