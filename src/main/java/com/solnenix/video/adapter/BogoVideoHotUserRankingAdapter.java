/*
 * Binds hot users into ranking rows with avatar, nickname, a count line and a rank taken from the
 * row position.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

/**
 * 热门用户排行适配器
 *
 */
public class BogoVideoHotUserRankingAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public BogoVideoHotUserRankingAdapter(@Nullable List<UserModel> data) {
        super(R.layout.item_video_hot_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {


        ImageView imageView = helper.getView(R.id.item_iv_avatar);
        Utils.loadHttpImg(item.getAvatar(), imageView);
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        // The count shown after the label is getFollow_num.
        helper.setText(R.id.item_tv_zan, "点赞数：" + item.getFollow_num());

        // The rank is the holder position plus one, so the first row shows "1". String.valueOf
        // keeps setText from reading the int as a resource id.
        helper.setText(R.id.item_tv_order, String.valueOf(helper.getPosition() + 1));

    }
}
