/*
 * Lists price options for starting an order: each row shows the duration in minutes in brackets,
 * for example "(30min)" for 30, then the option name, and the unit price and total each after a
 * yuan sign.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.DevicePriceModel;

public class StartOrderAdapter extends BaseQuickAdapter<DevicePriceModel.DataBean.ListBean, BaseViewHolder> {

    public StartOrderAdapter() {
        super(R.layout.startorder_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DevicePriceModel.DataBean.ListBean item){
        helper.setText(R.id.tv_di_time,"("+item.getTime()+"min)")
                .setText(R.id.tv_sjd,item.getName())
                .setText(R.id.tv_sfbz,"￥"+item.getPrice())
                .setText(R.id.tv_hj,"￥"+item.getAmount());
    }
}
