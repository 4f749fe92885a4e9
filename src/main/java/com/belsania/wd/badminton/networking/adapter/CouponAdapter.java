/*
 * Fills each coupon_item row with the coupon's source name, serial, end of validity, store and
 * spending threshold, each prefixed with its label string.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.model.CouponModel;
import com.belsania.wd.utils.URegex;

public class CouponAdapter extends BaseQuickAdapter<CouponModel.DataBean, BaseViewHolder> {
    public CouponAdapter() {
        super(R.layout.coupon_item);
    }

    @Override
    protected void convert(BaseViewHolder helper,
                           CouponModel.DataBean item) {

        // Stays empty when the condition is neither 0 nor 1, so the threshold row then shows only
        // its label. For condition 1 with cvalue 100 and price 10, the text is the man string,
        // 100, the jian string, then 10.
        String threshold = "";
        //   0 不限制    1 满
        if (URegex.convertInt(item.getCondition()) == 0) {
            threshold = getContext().getString(R.string.all_tong);
        } else if (URegex.convertInt(item.getCondition()) == 1) {
            threshold = getContext().getString(R.string.man) + item.getCvalue() + getContext().getString(R.string.jian) + item.getPrice();
        }

        // TextUtils.isEmpty is true for a null title and for an empty one, and both show the
        // all-stores string.
        helper.setText(R.id.tv_ticket_source, getContext().getString(R.string.mine_coupon_cell_resource) + item.getName())
                .setText(R.id.tv_ticket_number, getContext().getString(R.string.mine_coupon_cell_serial) + item.getNo())
                .setText(R.id.tv_useful_life, getContext().getString(R.string.mine_coupon_cell_period) + item.getSyEndTime())
                .setText(R.id.tv_suitable_stores, getContext().getString(R.string.mine_coupon_cell_store) + (TextUtils.isEmpty(item.getStoreTitle()) ? getContext().getString(R.string.all_cell_store) : item.getStoreTitle()))
                .setText(R.id.tv_application, getContext().getString(R.string.mine_coupon_cell_threshold) + threshold);

    }
}
