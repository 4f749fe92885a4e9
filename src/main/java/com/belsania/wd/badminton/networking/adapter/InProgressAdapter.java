/*
 * Binds ongoing orders to rows that show the date, order and device numbers, start and end clock
 * times, an extra-days badge and a countdown to the end. Times arrive in seconds and are
 * multiplied by 1000 for formatting and counting. A countdown reaching zero posts a "TIME_OVER"
 * event on the default EventBus.
 */
package com.belsania.wd.badminton.networking.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belsania.wd.R;
import com.belsania.wd.man.MessageEvent;
import com.belsania.wd.model.InProgressModel;
import com.belsania.wd.utils.URegex;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class InProgressAdapter extends BaseQuickAdapter<InProgressModel.DataBean, BaseViewHolder> {

    public InProgressAdapter() {
        super(R.layout.inprogress_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InProgressModel.DataBean item) {
        CountdownView cv_time= helper.getView(R.id.cv_remaining_duration);
        AppCompatTextView tv_remaining_time=helper.getView(R.id.tv_remaining_time);
        AppCompatTextView tv_jia= helper.getView(R.id.tv_jia);
        helper.setText(R.id.tv_date,item.getDay())
                .setText(R.id.tv_OrderNumber,getContext().getString(R.string.order_ongoing_order_cell_order_num)+item.getOrderNo())
                .setText(R.id.tv_equipmentNumber,getContext().getString(R.string.order_ongoing_order_cell_device_num)+item.getDeviceCode()+"   "+item.getTransStoreTitle())
                .setText(R.id.tv_startTime,getDateToString(item.getStartTime()))
                .setText(R.id.tv_endTime,getDateToString(item.getEndTime()));

        // The badge counts whole days in the order span: 90000 seconds gives 1 and shows "+1",
        // while anything under 86400 seconds hides it.
        int i = timeConversion(item.getEndTime() - item.getStartTime());
        if (i>0){
            tv_jia.setVisibility(View.VISIBLE);
            tv_jia.setText("+"+i);
        }else {
            tv_jia.setVisibility(View.GONE);
        }
        if (item.isHide()){
            tv_remaining_time.setVisibility(View.VISIBLE);
            cv_time.setVisibility(View.GONE);
            // A holder is reused for other rows, so a countdown started for an earlier order is
            // paused when this order hides its timer.
            cv_time.pause();
        }else {
            tv_remaining_time.setVisibility(View.GONE);
            cv_time.setVisibility(View.VISIBLE);

            // The extra second comes off the remaining time. An end 10 seconds away starts the
            // countdown at 9000 ms, and one at most 1 second away shows zeros instead.
            long totalTime= System.currentTimeMillis()+1000;
            long longEtTime= URegex.convertLong(item.getEndTime()+"")*1000;
            long aa=longEtTime-totalTime;
            if (longEtTime>totalTime){
                cv_time.start(aa);
                cv_time.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                    @Override
                    public void onEnd(CountdownView cv) {
                        EventBus.getDefault().post(new MessageEvent("TIME_OVER",""));
                    }
                });
            }else {
                cv_time.stop();
                cv_time.allShowZero();
            }
        }
    }

    /**
     * Formats epoch seconds as a clock time in the device's default time zone, dropping the date.
     */
    private String getDateToString(long milSecond) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(milSecond * 1000);
        return format.format(date);
    }

    /**
     * Whole days in a span of seconds, rounded down; negative spans give 0.
     */
    public static int timeConversion(long seconds) {
        int day = 0;
        if (seconds >= 24 * 60 * 60L) {
            day = (int) (seconds / (24 * 60 * 60L));
        }
        return day;
    }
}
