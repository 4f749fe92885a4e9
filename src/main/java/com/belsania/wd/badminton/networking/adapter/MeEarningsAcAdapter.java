/*
 * Renders commission records. Each row shows an avatar loaded by Glide, the name, and the start,
 * end and creation times after their localized labels, with the amount after a yuan sign. Times
 * are shown as the model returns them, with no formatting here.
 */
package com.belsania.wd.badminton.networking.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belsania.wd.R;
import com.belsania.wd.model.CommissonListModel;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Implementing LoadMoreModule lets the library attach its load-more footer and paging callbacks to
 * this adapter.
 */
public class MeEarningsAcAdapter extends BaseQuickAdapter<CommissonListModel.DataBean, BaseViewHolder> implements LoadMoreModule {

    public MeEarningsAcAdapter() {
        super(R.layout.adapter_distributor_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommissonListModel.DataBean item) {
        RoundedImageView iv_head=helper.getView(R.id.iv_icon);
        Glide.with(getContext()).load(item.getHeadimg()).into(iv_head);
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_start_time, getContext().getString(R.string.mine_earnings_start_time)+item.getStartTime())
                .setText(R.id.tv_end_time,getContext().getString(R.string.mine_earnings_end_time)+item.getEndTime())
                .setText(R.id.tv_create_time,getContext().getString(R.string.mine_earnings_create_time)+item.getCreatetime())
                .setText(R.id.tv_45,"￥"+item.getAmount());
    }

    /**
     * Takes seconds, not milliseconds, multiplying by 1000 before building the date, and keeps
     * only hours, minutes and seconds in the default time zone.
     */
    private String getDateToString(long milSecond) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(milSecond * 1000);
        return format.format(date);
    }
}
