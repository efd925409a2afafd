/*
 * Lists the tasks of one miner, identified by the "id" extra, as a paged vertical list, and opens
 * the player at a tapped item. requestGetData captures the page it was asked for and applies the
 * answer as that page: page 1 replaces the list, later pages append, and a failure above page 1
 * rolls page back and flags load-more as failed. It is started from initView, pull-to-refresh,
 * load-more and onResume, and the last three set page first. page and dataList are therefore
 * shared state that every response rewrites.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoMinerTaskAdapter;
import com.solnenix.video.model.JsonVideoModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 矿机任务
 */

public class BogoMinerTaskActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    BogoMinerTaskAdapter bogoMinerTaskAdapter;
    private ArrayList<VideoModel> dataList = new ArrayList<>();
    @BindView(R.id.recycleView)
    RecyclerView recycleview;
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    /**
     * Sent with every task request; "" until initView reads it, and null if the extra is absent.
     */
    private String minerId = "";
    private int page = 1;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_miner_task;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        minerId = getIntent().getStringExtra("id");
        initToolBar();
        initAdapter();
        requestGetData();
    }

    private void initToolBar() {
        topBar.setTitle("矿机任务").setTextColor(getResources().getColor(R.color.black));
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }

    private void initAdapter() {
        bogoMinerTaskAdapter = new BogoMinerTaskAdapter(dataList);
        recycleview.setLayoutManager(new LinearLayoutManager(getNowContext()));
        recycleview.setAdapter(bogoMinerTaskAdapter);
        // setEmptyView with only a layout id inflates against the bound RecyclerView, so binding
        // comes first.
        bogoMinerTaskAdapter.bindToRecyclerView(recycleview);
        bogoMinerTaskAdapter.setOnItemChildClickListener(this);
        bogoMinerTaskAdapter.setOnItemClickListener(this);
        bogoMinerTaskAdapter.setOnLoadMoreListener(this, recycleview);
        bogoMinerTaskAdapter.setEmptyView(R.layout.empt_data_layout);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestGetData();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each item opens the player for that item's own uid, with the fixed type "reference" and
        // the current list, position and page.
        BogoVideoPlayerActivity.start(getNowContext(), dataList.get(position).getUid(), "", dataList, position, page, "reference");
    }

    /**
     * 请求网络
     */
    protected void requestGetData() {
        // Each answer is handled as the page that its request asked for, whenever it arrives.
        final int requestPage = page;
        Api.getMinersTaskList(uId, uToken, minerId, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonVideoModel jsonVideoModel = new Gson().fromJson(s, JsonVideoModel.class);
                if (jsonVideoModel.getCode() == 1) {
                    // The spinner is stopped on any answer, here and below.
                    swRefresh.setRefreshing(false);
                    // Sets page to the page this answer belongs to. For example, if onResume reset
                    // page to 1 while a page-3 request was in flight, page becomes 3 again when
                    // that answer lands.
                    page = requestPage;
                    if (requestPage == 1) {
                        dataList.clear();
                    }
                    // An empty page ends load-more; any non-empty page keeps it open.
                    if (jsonVideoModel.getData().size() == 0) {
                        bogoMinerTaskAdapter.loadMoreEnd();
                    } else {
                        bogoMinerTaskAdapter.loadMoreComplete();
                    }
                    dataList.addAll(jsonVideoModel.getData());
                    if (requestPage == 1) {
                        bogoMinerTaskAdapter.setNewData(dataList);
                    } else {
                        bogoMinerTaskAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showLong(jsonVideoModel.getMsg());
                    swRefresh.setRefreshing(false);
                    // For later pages a non-1 code is treated like a network failure: page steps
                    // back so load-more can request it again.
                    if (requestPage > 1) {
                        page--;
                        bogoMinerTaskAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swRefresh.setRefreshing(false);
                ToastUtils.showLong("网络错误");
                // A failed next page is asked for again at the next scroll to the end.
                if (requestPage > 1) {
                    page--;
                    bogoMinerTaskAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, which captures the new value; failures step it back.
        page++;
        requestGetData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen and reloads from page 1.
        page = 1;
        requestGetData();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }
}
