/*
 * Binds a VideoModel list to grid cells of item_city_video. BaseQuickAdapter calls convert each
 * time a cell is bound to an item.
 */
package com.solnenix.videoline.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solnenix.videoline.R;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.utils.Utils;

import java.util.List;

/**
 * Grid cells of videos: cover, title, and the author's avatar and nickname.
 */
public class BogoCityVideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public BogoCityVideoAdapter(List<VideoModel> data) {
        super(R.layout.item_city_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // Every view in the cell is set on each call, because a cell is reused for other items as
        // the grid scrolls.
        Utils.loadHttpImg(item.getImg(), helper.getView(R.id.iv_cover));
        Utils.loadHttpImg(item.getAvatar(), helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_nickname, item.getUser_nickname());
    }
}
