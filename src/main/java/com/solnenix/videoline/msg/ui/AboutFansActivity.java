/*
 * Paged list built on BaseListActivity. It picks a list type from the screen title, asks
 * Api.getFollowFansList for each page and hands the parsed users to the base class. The inherited
 * fields supply the page number and the user's id and token.
 */
package com.solnenix.videoline.msg.ui;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.video.adapter.BogoVideoSearchUserAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.inter.JsonRowsCallback;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.common.Common;

import java.util.Arrays;
import java.util.List;


/**
 * The users the signed-in user follows, or its fans when the title under "str" is R.string.fans;
 * a tap opens the user's page.
 */
public class AboutFansActivity extends BaseListActivity<UserModel> {

    private String type;

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("str");
        // The title picks the server list: a title equal to the fans string gives "fans", and any
        // other title, null included, gives "follow".
        type = getString(R.string.fans).equals(title) ? "fans" : "follow";
        // Set before super.initView() so that the type is ready before the base setup runs.
        super.initView();
        getTopBar().setTitle(title);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoVideoSearchUserAdapter(dataList);
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        Api.getFollowFansList(uId, uToken, type, page, new JsonRowsCallback() {
            @Override
            public void onRows(List<JSONObject> rows) {
                // Rows arrive as fastjson objects. They are turned back into a JSON array string
                // so Gson can map each one onto UserModel by field name.
                onLoadDataResult(Arrays.asList(new Gson().fromJson(JSON.toJSONString(rows), UserModel[].class)));
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // dataList is the adapter's own list, so the tapped position indexes it directly.
        Common.jumpUserPage(this, dataList.get(position).getId());
    }
}
