/*
 * Shows the signed-in user's miners in a two-column grid and loads them in one request each time
 * the screen opens or is pulled to refresh. initView sets up the status bar, the toolbar and the
 * adapter, then calls requestGetData, and swipe-to-refresh calls it again. Each successful reply
 * refills dataList, the same list the adapter was built on, so new rows appear after
 * notifyDataSetChanged. Clicks inside a row open BogoMinerTaskActivity for that row's miner.
 * Toolbar and buy-area clicks go through onClick, and onDestroy cancels the adapter's timers.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoMyMinersAdapter;
import com.solnenix.video.json.JsonMinersBean;
import com.solnenix.video.json.JsonMinersInfo;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMyMinersListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_buy_miners)
    RelativeLayout rlBuyMiners;

    /**
     * Built once in initAdapter over dataList itself, so edits to dataList show after a notify
     * call. onDestroy relies on it having been set.
     */
    BogoMyMinersAdapter bogoMyMinersAdapter;

    private int page;

    /**
     * Shared with the adapter and only cleared and refilled in place, so the adapter always points
     * at this same list object.
     */
    private List<JsonMinersBean> dataList = new ArrayList<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_miners;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initToolBar();
        initAdapter();
        requestGetData();
    }
    private void initToolBar() {
        topBar.setTitle("我的矿机").setTextColor(getResources().getColor(R.color.black));
        // The back and right buttons take this activity as their listener, so their clicks land in
        // onClick under left_btn and right_btn.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        Button btn = topBar.addRightTextButton("矿币收益", R.id.right_btn);
        btn.setTextColor(getResources().getColor(R.color.text_777777));
        btn.setOnClickListener(this);
    }

    private void initAdapter(){
        bogoMyMinersAdapter = new BogoMyMinersAdapter(dataList);
        recycleview.setLayoutManager(new GridLayoutManager(getNowContext(),2));
        recycleview.setAdapter(bogoMyMinersAdapter);
        bogoMyMinersAdapter.bindToRecyclerView(recycleview);
        bogoMyMinersAdapter.setOnItemChildClickListener(this);
        // The adapter shows this layout while dataList is empty, for example before the first
        // reply or when the server returns no miners.
        bogoMyMinersAdapter.setEmptyView(R.layout.empt_data_layout);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestGetData();
            }
        });
    }

    /**
     * Fetches the whole list with uId and uToken in one call and uses no paging, so loadMoreEnd
     * marks the list complete after each load.
     */
    protected void requestGetData() {
        Api.getMyMinersList(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonMinersInfo minersInfo = JsonMinersInfo.getJsonObj(s,JsonMinersInfo.class);
                if (minersInfo.getCode() == 1){
                    swRefresh.setRefreshing(false);
                    // Clearing and then adding keeps the list object the adapter holds. Assigning
                    // a new list here would leave the adapter showing the old rows.
                    dataList.clear();
                    dataList.addAll(minersInfo.getData());
                    bogoMyMinersAdapter.loadMoreEnd();
                    bogoMyMinersAdapter.notifyDataSetChanged();
                }else {
                    // On any code other than 1 the server message is shown, the spinner stops and
                    // the current rows stay.
                    ToastUtils.showLong(minersInfo.getMsg());
                    swRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request only stops the refresh spinner, and the rows already shown
                // remain.
                swRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes dataList directly, since it holds the rows the adapter shows. The miner
        // id is sent as the string extra "id", so id 7 becomes "7".
        startActivity(new Intent(getNowContext(),BogoMinerTaskActivity.class).putExtra("id",""+dataList.get(position).getMiner_id()));
    }

    @OnClick(R.id.rl_buy_miners)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                startActivity(new Intent(getNowContext(),BogoMinersIncomeActivity.class));
                break;
            case R.id.rl_buy_miners:
                startActivity(new Intent(getNowContext(),BogoMinersListActivity.class));
                break;
        }
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's timers so they stop ticking once the screen is destroyed.
        bogoMyMinersAdapter.cancelAllTimers();
    }
}
