/*
 * Shows short videos in a three-column grid that the list base class fills page by page.
 * requestGetData fetches the current page with the user's id and token. On success code 1 it hands
 * the list to onLoadDataResult; otherwise it shows the server's message. Tapping a cell opens the
 * player on the same dataList at that position, and the back icon closes the screen.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.core.base.BaseListActivity;
import com.solnenix.video.adapter.BogoMineVideoAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.json.JsonRequestGetShortVideoList;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoHotVideoActivity extends BaseListActivity<VideoModel> {


    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_hot;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initSet() {

    }

    @OnClick({R.id.iv_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void requestGetData(boolean isRefresh) {
        // page, uId and uToken come from the base class. isRefresh is not passed on, so the page
        // fetched depends only on the current value of page.
        Api.doRequestGetDayOrderVideo(uId, uToken, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequestGetShortVideoList jsonBase = JsonRequestGetShortVideoList.getJsonObj(s, JsonRequestGetShortVideoList.class);
                // Only code 1 passes data on. Any other code shows the server's message as a long
                // toast, and onLoadDataResult is not called.
                if (jsonBase.getCode() == 1) {
                    onLoadDataResult(jsonBase.getList());
                } else {
                    ToastUtils.showLong(jsonBase.getMsg());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The player gets the whole loaded list and the tapped index, not a single item.
        BogoVideoPlayerActivity.start(this, "", "", dataList, position, 1, "none");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        // With three columns, zero-based position 4 falls in the second row, second column.
        return new GridLayoutManager(getNowContext(), 3);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // The adapter is built on dataList itself, so when the base class changes that list, the
        // grid shows the change.
        return new BogoMineVideoAdapter(dataList);
    }
}
