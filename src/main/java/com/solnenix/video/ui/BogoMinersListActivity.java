/*
 * Two-column grid of miners that can be bought, with pull-to-refresh and a confirm-then-buy flow.
 * requestGetData fetches the whole list with Api.getMinersList, refills dataList in place and ends
 * load-more. The adapter shares that same list, so a tap on a child view of an item reads the
 * miner at that position in dataList. Confirming the dialog posts Api.buyMiner with that miner's
 * id and toasts the server's message.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoMinersAdapter;
import com.solnenix.video.json.JsonMinersBean;
import com.solnenix.video.json.JsonMinersInfo;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.dialog.BogoConfrimDialog;
import com.solnenix.videoline.json.JsonRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMinersListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.rl_buy_miners)
    RelativeLayout rl_buy_miners;

    /**
     * The adapter holds this same instance, so the list must be cleared and refilled rather than
     * reassigned, or the grid would keep showing the old one.
     */
    private List<JsonMinersBean> dataList = new ArrayList<>();
    BogoMinersAdapter bogoMinersAdapter;
    private int page;

    @Override
    protected void initView() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The buy-miners bar is hidden on this screen.
        rl_buy_miners.setVisibility(View.GONE);
        initToolBar();
        initAdapter();
        requestGetData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_miners;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initPlayerDisplayData() {

    }

    private void initToolBar() {
        topBar.setTitle("购买矿机").setTextColor(getResources().getColor(R.color.black));
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
    }

    private void initAdapter() {
        bogoMinersAdapter = new BogoMinersAdapter(dataList);
        // Two columns per row.
        recycleview.setLayoutManager(new GridLayoutManager(getNowContext(), 2));
        recycleview.setAdapter(bogoMinersAdapter);
        // Binding before setEmptyView lets the adapter inflate the empty layout from its resource
        // id against this RecyclerView.
        bogoMinersAdapter.bindToRecyclerView(recycleview);
        // Turns off load-more when the first page does not fill the screen.
        bogoMinersAdapter.disableLoadMoreIfNotFullPage();
        bogoMinersAdapter.setEmptyView(R.layout.empt_data_layout);
        bogoMinersAdapter.setOnItemChildClickListener(this);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A pull reloads the full list; the spinner is stopped in onSuccess or onError.
                requestGetData();
            }
        });
    }

    protected void requestGetData() {
        Api.getMinersList(uId, uToken, new StringCallback() {
            @Override
            public void onSuccess(String s, final Call call, Response response) {
                JsonMinersInfo jsonMinersInfo = JsonMinersInfo.getJsonObj(s, JsonMinersInfo.class);
                // The spinner is stopped before the code check, so it also stops on a reply whose
                // code is not 1.
                swRefresh.setRefreshing(false);
                if (jsonMinersInfo.getCode() == 1) {
                    // Clearing first makes a refresh replace the list rather than add to it: 4
                    // shown items followed by a reply of 3 leave 3.
                    dataList.clear();
                    dataList.addAll(jsonMinersInfo.getData());
                    // The whole list comes in one reply, so load-more is ended at once.
                    bogoMinersAdapter.loadMoreEnd();
                    bogoMinersAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showLong(jsonMinersInfo.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * position indexes dataList and is kept final for the callback, so the item is looked up only
     * when the user confirms.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        BogoConfrimDialog dialog = new BogoConfrimDialog(getNowContext());
        dialog.setContent("确定购买矿机?");
        dialog.setCancleText(getNowContext().getString(R.string.cancel));
        dialog.setConfrimText(getNowContext().getString(R.string.agree_ok));
        dialog.getConfrimText().setTextColor(getResources().getColor(R.color.red));
        dialog.setSetOnConfrimClick(new BogoConfrimDialog.setOnConfrimClick() {
            @Override
            public void onConfrimClick() {
                // The id becomes text through string concatenation before it is sent.
                buyMiners(dataList.get(position).getId()+"");
            }
        });


        dialog.show();
    }

    /**
     * Only toasts the reply's message; the list is not reloaded after a purchase.
     */
    private void buyMiners(String minerId){
        Api.buyMiner(uId, uToken, minerId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonRequest jsonRequest = new Gson().fromJson(s, JsonRequest.class);
                ToastUtil.toastShortMessage(jsonRequest.getMsg());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }
}
