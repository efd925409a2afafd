/*
 * Binds video search results into rows with a thumbnail loaded from the item's image URL and the
 * video title.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

public class BogoSearchVideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public BogoSearchVideoAdapter(@Nullable List<VideoModel> data) {
        super(R.layout.item_video_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        ImageView imageView = helper.getView(R.id.iv_thumb);
        Utils.loadHttpImg(item.getImg(), imageView);
        helper.setText(R.id.item_tv_title, item.getTitle());

    }
}
