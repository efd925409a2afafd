package com.solnenix.videoline.msg.ui;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.videoline.adapter.UserListAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.api.ApiUtils;
import com.solnenix.videoline.ui.common.Common;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The users the signed-in user follows, or its fans when the title under "str" is R.string.fans;
 * a tap opens the user's page.
 */
public class AboutFansActivity extends BaseListActivity<JSONObject> {

    private String type;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("str");
        type = getString(R.string.fans).equals(title) ? "fans" : "follow";
        super.initView();
        getTopBar().setTitle(title);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new UserListAdapter(dataList);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getFollowFansList(uId, uToken, type, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject json = ApiUtils.getJsonObj2(s);
                if (json.getIntValue("code") == 1) {
                    onLoadDataResult(json.getJSONArray("list").toJavaList(JSONObject.class));
                } else {
                    showToastMsg(json.getString("msg"));
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Common.jumpUserPage(this, dataList.get(position).getString("id"));
    }
}
