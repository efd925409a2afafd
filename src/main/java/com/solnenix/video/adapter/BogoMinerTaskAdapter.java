/*
 * Binds video-watching tasks into rows with a thumbnail, a done or to-do status, and a title
 * numbered from the row's position.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.video.utils.NumberUtils;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoMinerTaskAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public BogoMinerTaskAdapter(@Nullable List<VideoModel> data) {
        super(R.layout.item_miner_task, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        ImageView mImg = helper.getView(R.id.iv_Img);
        Glide.with(helper.getConvertView().getContext()).load(item.getImg()).into(mImg);
        // Only the exact string "1" counts as watched. Any other value, including null, shows the
        // to-do label.
        if("1".equals(item.getIs_look())){
            helper.setText(R.id.tv_status, "已完成");
        }else{
            helper.setText(R.id.tv_status, "去完成");
        }
        // The task number is the adapter position plus one, so the first row passes 1 to
        // NumberUtils.toChinese.
        helper.setText(R.id.tv_title, "任务" + NumberUtils.toChinese(helper.getAdapterPosition()+1) + "：观看视频完成任务");
    }
}
