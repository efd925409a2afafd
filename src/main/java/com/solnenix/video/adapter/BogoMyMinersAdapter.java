/*
 * Binds the user's own miners into rows with reward text, name, image and a live countdown to each
 * miner's end time. Each bind first cancels any timer already driving that row's time view. It
 * then starts a new one-second CountDownTimer whose ticks write the remaining time into the same
 * view. Timers are stored by that view's hash, so rebinding a recycled row replaces its timer.
 * cancelAllTimers stops every stored timer when the host is done with the list.
 */
package com.solnenix.video.adapter;

import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import com.solnenix.video.json.JsonMinersBean;
import com.solnenix.videoline.utils.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoMyMinersAdapter extends BaseQuickAdapter<JsonMinersBean, BaseViewHolder> {
    /**
     * Maps a time view's hashCode to the timer that updates it. A recycled view keeps its hash, so
     * one entry follows one on-screen view, not one item.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    public BogoMyMinersAdapter(@Nullable List<JsonMinersBean> data) {
        super(R.layout.item_my_miner, data);
        countDownCounters = new SparseArray<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonMinersBean item) {
        helper.setText(R.id.tv_reward, "每日奖励:" + item.getProfit() + "币/" + item.getTask() + "任务");
        helper.setText(R.id.tv_name, item.getName());
        ImageView mImg = helper.getView(R.id.iv_img);
        Glide.with(helper.getConvertView().getContext()).load(item.getImg()).into(mImg);
        final CountDownTimer counter = countDownCounters.get(helper.getView(R.id.tv_time).hashCode());

        // Cancelling first stops the old item's timer from writing its countdown into a view now
        // showing a different item.
        if (counter != null) {
            counter.cancel();
        }

        // An empty end_time, or a value of 0 or below, shows zero at once and starts no timer.
        if (!TextUtils.isEmpty(item.getEnd_time())){
            // end_time must be numeric text; anything else throws NumberFormatException here.
            if(Long.valueOf(item.getEnd_time())>0){
                // end_time is seconds, so the duration is end_time*1000 minus now. An end 100
                // seconds ahead gives 100000 ms and ticks once per second. An end already past
                // gives a duration of 0 or less, which finishes at once and shows zero.
                final CountDownTimer newCounter = new CountDownTimer(Long.valueOf(item.getEnd_time()) * 1000 - System.currentTimeMillis(), 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // helper is captured, so ticks write to whichever item the holder shows.
                        // The cancel on rebind is what keeps that the right item.
                        helper.setText(R.id.tv_time, "剩余时间：" + StringUtils.getDatePoor(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        helper.setText(R.id.tv_time, "剩余时间：00:00:00");
                    }

                }.start();
                // Stored under the same view hash that the next bind of this view looks up.
                countDownCounters.put(helper.getView(R.id.tv_time).hashCode(), newCounter);
            }else{
                helper.setText(R.id.tv_time, "剩余时间：00:00:00");
            }

        }else{
            helper.setText(R.id.tv_time, "剩余时间：00:00:00");
        }




        // Taps on the task icon go to the adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_task);
    }


    /**
     * 取消所有定时器
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        // Entries are not removed after cancelling, so the map keeps one timer per view that ever
        // started a countdown.
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer countDownTimer = countDownCounters.get(countDownCounters.keyAt(i));
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }

    }
}
