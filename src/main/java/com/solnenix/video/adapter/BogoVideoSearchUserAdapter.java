/*
 * Binds user search results into rows with nickname, signature and avatar, and fills in
 * placeholder text when a user has no signature.
 */
package com.solnenix.video.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;

import java.util.List;

/**
 * 用户搜索适配器
 *
 */
public class BogoVideoSearchUserAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public BogoVideoSearchUserAdapter(@Nullable List<UserModel> data) {
        super(R.layout.item_video_search_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserModel item) {
        helper.setText(R.id.item_tv_name, item.getUser_nickname());
        // A null or empty signature shows the lazy-user placeholder. Otherwise the signature is
        // shown as given.
        helper.setText(R.id.item_tv_sign, TextUtils.isEmpty(item.getSignature()) ? "这家伙很懒，什么都没有留下" : item.getSignature());
        ImageView imageView = helper.getView(R.id.item_iv_avatar);
        // Uses the overload that takes the application instance and a trailing 0, unlike the other
        // adapters' two-argument call.
        Utils.loadHttpImg(CuckooApplication.getInstances(), item.getAvatar(), imageView, 0);

    }
}
