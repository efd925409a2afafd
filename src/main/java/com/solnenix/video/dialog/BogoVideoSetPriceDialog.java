/*
 * A bottom sheet for picking a video price with a seek bar; the choice is published through
 * EventBus as a BogoSetVideoPriceEvent. The bar's maximum is the config value video_deduction, and
 * its progress is shown next to the currency name. Confirm posts the progress as a string before
 * dismissing, while the not-set button only dismisses.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.solnenix.video.event.BogoSetVideoPriceEvent;
import com.solnenix.videoline.modle.ConfigModel;
import com.solnenix.videoline.utils.StringUtils;
import com.huijiashop.video.R;

import org.greenrobot.eventbus.EventBus;

public class BogoVideoSetPriceDialog extends BottomSheetDialog {
    private SeekBar seek_bar;
    private TextView tv_video_price;
    public BogoVideoSetPriceDialog(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {

        // The height is fixed at 200dp converted to pixels.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_video_set_price, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(200)));

        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        seek_bar = findViewById(R.id.seek_bar);
        tv_video_price = findViewById(R.id.tv_video_price);

        findViewById(R.id.tv_not_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BogoSetVideoPriceEvent bogoSetVideoPriceEvent = new BogoSetVideoPriceEvent();
                // The price is the raw progress, an integer from 0 to the max. For example, with
                // max 50 and the thumb at 20, the event carries "20".
                bogoSetVideoPriceEvent.setPrice(String.valueOf(seek_bar.getProgress()));
                EventBus.getDefault().post(bogoSetVideoPriceEvent);
                dismiss();
            }
        });

        String currencyName = ConfigModel.getInitData().getCurrency_name();
        // Starts at (0) to match the bar's initial progress; the listener rewrites the text on
        // each change.
        tv_video_price.setText(currencyName + "(0)");

        // The config string becomes the upper bound; a toInt result of 0 leaves only price 0
        // selectable.
        seek_bar.setMax(StringUtils.toInt(ConfigModel.getInitData().getVideo_deduction()));
        seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // currencyName is captured from initView as an effectively final local.
                tv_video_price.setText(currencyName + "(" + progress + ")");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


    }
}
