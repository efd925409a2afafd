/*
 * Shows a paged, searchable goods list from which the user picks one entry. On leaving, the
 * selected gid and its position go back to the caller with result code 1. requestData fetches page
 * `page` for the keyword mKey. Page 1 replaces the list and later pages are added to it; each item
 * whose gid equals goodsId is then marked as selected. Pull-to-refresh and search reset page to 1,
 * and reaching the end of the list moves it forward.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.solnenix.video.adapter.BogoChooseGoodsAdapter;
import com.solnenix.video.json.JsonGoodsInfo;
import com.solnenix.video.json.JsonGoodsModel;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoChooseGoodsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.et_goods)
    EditText etGoods;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * May be null when the caller passes no goodsId. equals with a null argument returns false, so
     * no item is marked in that case.
     */
    private String goodsId;
    private int goodsPosition;
    List<JsonGoodsInfo> list = new ArrayList<>();
    /**
     * Sent with every request. It starts empty and changes only through a search.
     */
    private String mKey = "";
    /**
     * Pages are numbered from 1, and page 1 is treated as a fresh load.
     */
    private int page = 1;
    BogoChooseGoodsAdapter bogoChooseGoodsAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_choose_goods;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);        // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        goodsId = getIntent().getStringExtra("goodsId");
        // The position defaults to 0 when the caller passes none.
        goodsPosition = getIntent().getIntExtra("goodsPosition", 0);
        initAdapter();
    }

    private void initAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(getNowContext()));
        swipeRefreshLayout.setOnRefreshListener(this);
        bogoChooseGoodsAdapter = new BogoChooseGoodsAdapter(list);
        recycleView.setAdapter(bogoChooseGoodsAdapter);
        bogoChooseGoodsAdapter.setOnItemChildClickListener(this);
        bogoChooseGoodsAdapter.setOnLoadMoreListener(this, recycleView);
        bogoChooseGoodsAdapter.disableLoadMoreIfNotFullPage();
        bogoChooseGoodsAdapter.setEmptyView(R.layout.empt_data_layout);
        requestData();
    }

    private void requestData() {
        Api.getGoodsList(uId, uToken, mKey, page, new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                // Stops the refresh spinner whether the reply says success or not.
                swipeRefreshLayout.setRefreshing(false);
                JsonGoodsModel jsonGoodsModel = new Gson().fromJson(data, JsonGoodsModel.class);
                if (jsonGoodsModel.getCode() == 1) {
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(jsonGoodsModel.getData());
                    // An empty page ends loading. Any other page allows another request, so a
                    // short last page is followed by one more request that returns empty.
                    if (jsonGoodsModel.getData().size() == 0) {
                        bogoChooseGoodsAdapter.loadMoreEnd();
                    } else {
                        bogoChooseGoodsAdapter.loadMoreComplete();
                    }
                    // The whole list is walked, not just the new page, so exactly the items
                    // matching goodsId stay marked after paging or a refresh.
                    for (JsonGoodsInfo goods : list) {
                        goods.setSelect(goods.getGid().equals(goodsId));
                    }
                    bogoChooseGoodsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.toastShortMessage(jsonGoodsModel.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swipeRefreshLayout.setRefreshing(false);
                // A failed next page is asked for again.
                if (page > 1) {
                    // A failed first page leaves page at 1 and keeps the current list.
                    page--;
                    bogoChooseGoodsAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clears every mark and then marks only the tapped row, keeping a single selection.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setSelect(false);
            if (position == i) {
                list.get(position).setSelect(true);
            }
        }
        bogoChooseGoodsAdapter.notifyDataSetChanged();
        // The saved position is an index into the full list across all loaded pages.
        goodsId = list.get(position).getGid();
        goodsPosition = position;
    }

    @Override
    public void onRefresh() {
        // mKey is left as it is, so a refresh repeats the last search.
        page = 1;
        requestData();
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        requestData();
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                Intent intent = new Intent();
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("goodsPosition", goodsPosition);
                // Result code 1 is used, not RESULT_OK (which is -1), so the caller must check for
                // 1.
                setResult(1, intent);
                finish();
                break;
            case R.id.tv_search:
                // A blank keyword is refused, so this button cannot reset mKey back to empty.
                if (TextUtils.isEmpty(etGoods.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入关键字");
                    return;
                }
                // Resetting page makes the search results replace the list rather than add to it.
                page = 1;
                mKey = etGoods.getText().toString().trim();
                requestData();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Returns the same result as the back button. super is not called, so finish() is what
        // closes the screen.
        Intent intent = new Intent();
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsPosition", goodsPosition);
        setResult(1, intent);
        finish();
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    protected Context getNowContext() {
        return this;
    }
}
