/*
 * Binds comment or like notices on the user's videos into rows with video thumbnail, avatar,
 * action text, time and nickname. The type given at construction decides what the action text
 * shows.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.video.model.VideoCommentFollowModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

/**
 * 评论关注列表
 *
 */
public class BogoSelfCommentFollowAdapter extends BaseQuickAdapter<VideoCommentFollowModel, BaseViewHolder> {
    /**
     * Fixed for the adapter's life and must not be null, since convert calls equals on it.
     */
    private String type;

    public BogoSelfCommentFollowAdapter(@Nullable List<VideoCommentFollowModel> data, String type) {
        super(R.layout.item_self_video_comment, data);
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentFollowModel item) {
        ImageView itemIvThumb = helper.getView(R.id.item_iv_thumb);
        Utils.loadHttpImg(item.getImg(), itemIvThumb);

        ImageView itemIvAvatar = helper.getView(R.id.item_iv_avatar);
        Utils.loadHttpImg(item.getAvatar(), itemIvAvatar);
        // Only "comment" shows the comment content. Any other type shows the fixed liked-your-work
        // text for every row.
        if (type.equals("comment")) {
            helper.setText(R.id.item_tv_action, item.getContent());
        } else {
            helper.setText(R.id.item_tv_action, "赞了你的作品   ");

        }

        helper.setText(R.id.item_tv_time, item.getTime_format());
        helper.setText(R.id.item_tv_name, item.getUser_nickname());

    }
}
