package com.solnenix.videoline.adapter;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huijiashop.video.R;
import com.solnenix.videoline.utils.Utils;

import java.util.List;

/**
 * Rows of users as the server lists them: avatar, nickname and signature.
 */
public class UserListAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    public UserListAdapter(List<JSONObject> data) {
        super(R.layout.item_user_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        Utils.loadHttpImg(item.getString("avatar"), helper.getView(R.id.item_iv_avatar));
        helper.setText(R.id.item_tv_name, item.getString("user_nickname"));
        helper.setText(R.id.item_tv_sign, item.getString("signature"));
    }
}
