/*
 * Binds video topics into rows with the topic name and a thumbnail loaded from its thumb URL.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.video.model.VideoTopicModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

/**
 * 视频话题适配器
 *
 */
public class BogoVideoTopicAdapter extends BaseQuickAdapter<VideoTopicModel, BaseViewHolder> {
    public BogoVideoTopicAdapter(@Nullable List<VideoTopicModel> data) {
        super(R.layout.item_video_topic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTopicModel item) {
        helper.setText(R.id.item_tv_name, item.getName());
        ImageView imageView = helper.getView(R.id.item_iv_thumb);
        Utils.loadHttpImg(item.getThumb_url(), imageView);

    }
}
