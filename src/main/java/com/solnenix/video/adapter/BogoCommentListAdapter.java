/*
 * Binds each video comment into a row with avatar, nickname, content and formatted time, and hides
 * the time view when there is no time.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solnenix.video.model.VideoCommentModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

/**
 * 视频评论列表适配器
 *
 */
public class BogoCommentListAdapter extends BaseQuickAdapter<VideoCommentModel, BaseViewHolder> {
    public BogoCommentListAdapter(@Nullable List<VideoCommentModel> data) {
        super(R.layout.item_video_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCommentModel item) {
        ImageView imageView = helper.getView(R.id.item_iv_avatar);
        Utils.loadHttpImg(item.getAvatar(), imageView);
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        helper.setText(R.id.item_tv_content, item.getContent());
        helper.setText(R.id.item_tv_other, item.getTime_format());
        String time = item.getTime_format();
        // setGone's flag means "visible". An empty or null time removes the time view from the
        // layout, and a non-empty one shows it again. Both branches are needed because recycled
        // rows keep whatever visibility the last bind left.
        if (TextUtils.isEmpty(time)) {
            helper.setGone(R.id.item_tv_other, false);
        } else {
            helper.setGone(R.id.item_tv_other, true);
        }


    }
}
