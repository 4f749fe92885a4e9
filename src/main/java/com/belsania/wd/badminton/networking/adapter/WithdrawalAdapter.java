/*
 * Lists withdrawal requests by day, with the amount and a status text for each.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.WithdrawalModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WithdrawalAdapter extends BaseQuickAdapter<WithdrawalModel.DataBean, BaseViewHolder> {

    public WithdrawalAdapter() {
        super(R.layout.adapter_withdraw_cash_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WithdrawalModel.DataBean item) {
        // A state of 0 shows the in-application text; every other value, not just one, shows the
        // received text.
        helper.setText(R.id.tvDate,item.getDay())
                .setText(R.id.tvMoney,item.getMoney()+"")
                .setText(R.id.tvState,item.getState()==0?getContext().getString(R.string.in_application):getContext().getString(R.string.received));


    }

    /**
     * Takes seconds, multiplies by 1000 and returns only the clock part, in the device's default
     * time zone.
     */
    private String getDateToString(long milSecond) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(milSecond * 1000);
        return format.format(date);
    }
}
