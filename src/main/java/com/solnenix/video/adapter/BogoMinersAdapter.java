/*
 * Binds the miners on sale into rows with name, image, a daily reward line and a price line of
 * coins per number of days.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.video.json.JsonMinersBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoMinersAdapter extends BaseQuickAdapter<JsonMinersBean, BaseViewHolder> {
    public BogoMinersAdapter(@Nullable List<JsonMinersBean> data) {
        super(R.layout.item_system_miner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JsonMinersBean item) {
        // Builds text such as "profit coins / task tasks" from the item's values as given, with no
        // formatting.
        helper.setText(R.id.tv_reward, "每日奖励:" + item.getProfit() + "币/" + item.getTask() + "任务");
        helper.setText(R.id.tv_name, item.getName());
        ImageView mImg = helper.getView(R.id.iv_img);
        Glide.with(helper.getConvertView().getContext()).load(item.getImg()).into(mImg);
        helper.setText(R.id.tv_price, item.getCoin() + "币" + "/" + item.getDays() + "天");
        // Buy taps go to the adapter's child-click listener, which must read the item from the
        // clicked position.
        helper.addOnClickListener(R.id.tv_buy);

    }
}
