/*
 * Binds selectable video topics into rows with an icon, a name and the topic's item count.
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
 * 视频话题适配器（选择）
 *
 */
public class BogoSelTopicAdapter extends BaseQuickAdapter<VideoTopicModel, BaseViewHolder> {
    public BogoSelTopicAdapter(@Nullable List<VideoTopicModel> data) {
        super(R.layout.item_video_topic_sel, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTopicModel item) {
        ImageView imageView = helper.getView(R.id.iv_topic_icon);
        Utils.loadHttpImg(item.getThumb_url(), imageView);
        // The count is followed by a unit suffix, and the int is turned into text so that setText
        // does not read it as a resource id.
        helper.setText(R.id.item_tv_topic_count, item.getCount() + "条");
        helper.setText(R.id.item_tv_topic_name, item.getName());
    }
}
