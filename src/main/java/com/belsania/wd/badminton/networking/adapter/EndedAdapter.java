/*
 * Shows finished orders in sections. Header items fill def_section_head with a title string. Other
 * items fill ended_list_item_layout with an order's duration, amount, order and device numbers,
 * and start and end times. Each order row has a fold area shown only while its MySection is open,
 * so toggling isOpen and rebinding expands or collapses that row.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.bean.MySection;
import com.belsania.wd.model.FinishOrderModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EndedAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public EndedAdapter() {
        super(R.layout.def_section_head);
        this.setNormalLayout(R.layout.ended_list_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        LinearLayoutCompat ll_zhedie = helper.getView(R.id.ll_zhedie);
        // GONE removes the area from the layout, so a closed row shrinks instead of leaving a gap.
        if (item.isOpen()) {
            ll_zhedie.setVisibility(View.VISIBLE);
        } else {
            ll_zhedie.setVisibility(View.GONE);
        }
        // Non-header items must wrap a FinishOrderModel.DataBean; anything else throws
        // ClassCastException here.
        FinishOrderModel.DataBean dataBean = (FinishOrderModel.DataBean) item.getObject();
        helper.setText(R.id.tv_times, getContext().getString(R.string.home_home_submit_order_user_time) + dataBean.getTime() + getContext().getString(R.string.home_fenzhong))
                .setText(R.id.tv_amount, getContext().getString(R.string.mine_personal_info_statistical_amount_xiaofeijine) + dataBean.getAmount() + getContext().getString(R.string.mine_topup_yuan))
                .setText(R.id.tv_dingdan, getContext().getString(R.string.order_ongoing_order_cell_order_num) + dataBean.getOrderNo())
                .setText(R.id.tv_shebei, getContext().getString(R.string.order_ongoing_order_cell_device_num) + dataBean.getDeviceCode())
                .setText(R.id.tv_startTime, getContext().getString(R.string.order_ongoing_order_cell_start_time) + getDateToString(dataBean.getStartTime()))
                .setText(R.id.tv_endTime, getContext().getString(R.string.order_ongoing_order_cell_end_time) + getDateToString(dataBean.getEndTime()));
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        // A header whose object is not a String leaves the header text unchanged.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tv_header, (String) item.getObject());
        }
    }

    // time is in seconds
    private String getDateToString(long time) {
        // The parameter is a long, so multiplying by 1000 cannot overflow an int. The result is
        // formatted in the device time zone with the date dropped: 3661 seconds become 3,661,000
        // ms, which shows as 01:01:01 only where the zone is UTC. A new formatter is built on each
        // call.
        return new SimpleDateFormat("HH:mm:ss").format(new Date(time * 1000));
    }

}
