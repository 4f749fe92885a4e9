/*
 * Shows the ended-orders list with orders grouped under header rows, and reloads it when the user
 * swipes, confirms an order number, or picks or cancels a date. Every load goes through setData.
 * setData empties the adapter, asks the server for page 1 filtered by the current orderNo and date
 * strings, and rebuilds header and item sections from the returned map. The loadSeq counter is
 * shared between setData and its callback, so only the newest request may fill the list. The first
 * load starts in onResume, and once a load finishes, isFirst stops later resumes from reloading.
 */
package com.belsania.wd.badminton.networking.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.belsania.wd.R;
import com.belsania.wd.badminton.networking.adapter.EndedAdapter;
import com.belsania.wd.base.BaseFragment;
import com.belsania.wd.bean.MySection;
import com.belsania.wd.model.FinishOrderModel;
import com.belsania.wd.rertofit.ApiCallback;
import com.belsania.wd.utils.ToolUtlis;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已结束订单
 */
public class EndedFragment extends BaseFragment {

    private String mTitle;
    private EndedAdapter endedAdapter;
    @BindView(R.id.rv_basic)
    RecyclerView rvEnded;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_order_number_query)
    AppCompatTextView tv_order_number_query;
    @BindView(R.id.tv_use_date_query)
    AppCompatTextView tv_use_date_query;
    /**
     * Set to true in onFinish of a load. onResume only loads while it is still false, so later
     * resumes leave the list as it is.
     */
    private boolean isFirst=false;
    /**
     * Date filter sent with every load. onDateSet builds it as year-MM-dd, and it is reset to
     * empty when the picker is cancelled.
     */
    private String date="";
    /**
     * Order-number filter sent with every load. It is replaced by whatever text is confirmed in
     * the input popup, and that text may be empty.
     */
    private String orderNo="";
    /**
     * Incremented on each load; replies from an earlier load are ignored.
     */
    private int loadSeq=0;
    public static EndedFragment getInstance(String title){
        EndedFragment sf = new EndedFragment();
        sf.mTitle = title;
        return sf;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fr_ended;
    }
    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this.getContext(),LinearLayoutManager.VERTICAL,false);
        rvEnded.setLayoutManager(linearLayoutManager);
        endedAdapter=new EndedAdapter();
        endedAdapter.addChildClickViewIds(R.id.ll_zd);
        rvEnded.setAdapter(endedAdapter);
        endedAdapter.setEmptyView(R.layout.layout_empty);
        // Only installs the swipe listener; the first load comes from onResume.
        refresh();//刷新
        // Tapping the ll_zd view of a row flips that section's open flag. notifyDataSetChanged
        // then rebinds every row with the new flag.
        endedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_zd:
                        MySection mySection = (MySection) adapter.getItem(position);
                        if (mySection.isOpen()){
                            mySection.setOpen(false);
                        }else {
                            mySection.setOpen(true);
                        }
                        endedAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


    }
    private void refresh() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setData();
            }
        });
    }
    /**
     * Clearing first means the list is empty while a request is in flight, so the adapter's empty
     * view shows until rows arrive.
     */
    private void setData() {
        endedAdapter.getData().clear();
        endedAdapter.notifyDataSetChanged();
        // Each call takes a new number. A reply whose seq no longer matches loadSeq belongs to an
        // older call and is dropped, so a slow earlier reply cannot mix its rows into a newer
        // filter's results.
        final int seq=++loadSeq;
        addSubscription(apiStores().loadOrderListData2(1,orderNo,date,ToolUtlis.setLanguage(getActivity())),new ApiCallback<FinishOrderModel>() {
            @Override
            public void onSuccess(FinishOrderModel model) {
                if (seq!=loadSeq){
                    return;
                }
                // Only code 200 with a non-null map fills the list; any other reply leaves it
                // empty.
                if (model.getCode()==200){
                    if (model.getData()==null){
                        return;
                    }
                    HashMap<String, List<FinishOrderModel.DataBean>> map = model.getData();
                    if (map.size()>0){
                        ArrayList<Map.Entry<String, List<FinishOrderModel.DataBean>>> list = new ArrayList<>(map.entrySet()); //转换成list进行排序
                        Collections.sort(list, new Comparator<Map.Entry<String, List<FinishOrderModel.DataBean>>>() {
                            public int compare(Map.Entry<String, List<FinishOrderModel.DataBean>> o1  ,
                                               Map.Entry<String, List<FinishOrderModel.DataBean>> o2 ) {
                                // Keys are compared as strings in reverse, so "b" comes before
                                // "a". Digits sort by character, not by value: "9" comes before
                                // "10" because '9' is greater than '1'.
                                return o2.getKey().compareTo(o1.getKey());
                            } }); //全部按key降序排列
                        for (int i = 0; i < list.size(); i++) {
                            Map.Entry<String, List<FinishOrderModel.DataBean>> entry = list.get(i);
                            // Each key becomes one header section (first argument true), followed
                            // by one non-header section per order in that key's list.
                            endedAdapter.addData(new MySection(true,entry.getKey(),false));
                            for (FinishOrderModel.DataBean s:entry.getValue()){
                                endedAdapter.addData(new MySection(false,s,false));
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                // Marks the first load as done and hides the swipe spinner started by a pull.
                isFirst=true;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirst){
            setData();
        }

    }
    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.ll_order_number_query, R.id.ll_use_date_query})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.ll_order_number_query:
                // Confirming stores the typed text as the order-number filter and reloads. The
                // date filter is kept, so both filters apply together.
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .autoOpenSoftInput(true)
                        .isViewMode(true)
                        .asInputConfirm("", getContext().getString(R.string.order_query_dingdanbianhaochaxun), null,
                                getContext().getString(R.string.order_end_order_query_des),
                                new OnInputConfirmListener() {
                                    @Override
                                    public void onConfirm(String text) {
                                        orderNo=text;
                                        setData();
                                    }
                                }).show();
                break;
            case R.id.ll_use_date_query:
                // 选择时间
                Calendar now = Calendar.getInstance();
                // The picker opens on today's date from the device clock.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                                // monthOfYear from the picker counts from 0, hence the +1. setDate
                                // pads both parts, so month index 2 and day 7 give the suffix
                                // -03-07.
                                date=year + "-" + setDate(monthOfYear + 1) + "-" + setDate(dayOfMonth) ;
                                tv_use_date_query.setText(date);
                                setData();
                            }
                        },
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DATE)
                );
                // Cancelling clears the date filter, restores the default label and reloads, so
                // cancel works as "remove the date filter".
                dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        date="";
                        tv_use_date_query.setText(getActivity().getString(R.string.order_query_riqichaxun));
                        setData();
                    }
                });
                dpd.setOkText(getActivity().getString(R.string.other_sure));
                dpd.setCancelText(getActivity().getString(R.string.other_cancel));
                dpd.show(getChildFragmentManager(), "Datepickerdialog");
                break;
        }
    }
    /**
     * Pads values below 10 with a leading zero, so 5 becomes "05" and 12 stays "12". It is used
     * for both month and day.
     */
    private String setDate(int month){
        if (month<10){
            return "0"+month;
        }
        return month+"";
    }

}
