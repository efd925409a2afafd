/*
 * Shows the user's goods income for one month as a paged list with a total. The month string in
 * time and the page counter are shared by the first load, pull-to-refresh, the month picker and
 * scroll-to-end paging. Every one of these paths ends in requestGetData, which reads both. Page 1
 * replaces the list, any later page appends to it, and a failed later page steps the counter back.
 * dataList is the same list the adapter was built with, so appending to it and notifying the
 * adapter is enough to show new rows.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoGoodsIncomeAdapter;
import com.solnenix.video.dialog.CustomTimePickDialog;
import com.solnenix.video.json.JsonShopIncomeModel;
import com.solnenix.video.json.ShopIncomeBean;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品收益
 */
public class BogoGoodsIncomeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Month sent to the server as year, dash and two-digit month; set by initDate and by the month
     * picker.
     */
    private String time;

    private List<ShopIncomeBean> dataList = new ArrayList<>();
    BogoGoodsIncomeAdapter bogoShopIncomeAdapter;

    /**
     * Starts at 1. Pull-to-refresh and a month change set it to 1 again.
     */
    private int page = 1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shop_income;
    }

    @Override
    protected void initView() {
        //透明状态栏
        QMUIStatusBarHelper.translucent(BogoGoodsIncomeActivity.this);
        //白底黑字
        QMUIStatusBarHelper.setStatusBarLightMode(BogoGoodsIncomeActivity.this);
        // initDate and initAdapter must run before requestGetData, which reads time and whose
        // callback uses the adapter.
        initToolBar();
        initDate();
        initAdapter();
        //请求数据
        requestGetData();
    }


    private void initDate() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);

        // Calendar.MONTH counts from 0, so March comes back as 2 and becomes 3 here.
        int month = calendar.get(Calendar.MONTH) + 1;


        // Months below 10 get a leading zero, so month 3 gives "-03" in time and "03" in the
        // label.
        time =year + "-" + (month < 10 ? "0" + month : month) ;
        tvTime.setText(year + "年" + (month < 10 ? "0" + month : month)+"月");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initSet() {

    }

    @Override
    protected void initPlayerDisplayData() {

    }

    @Override
    @OnClick(R.id.tv_time)
    public void onClick(View v) {
        switch (v.getId()) {

            // Reached through the top bar's back button, whose listener is the activity itself
            // rather than the @OnClick list.
            case R.id.left_btn:
                finish();
                break;

            case R.id.tv_time:
                //弹出时间控件
                CustomTimePickDialog dialog = new CustomTimePickDialog(getNowContext());
                dialog.setOnTimePickView(new CustomTimePickDialog.OnTimePickView() {
                    @Override
                    public void onTimePick(String year, String month) {
                        tvTime.setText(year + "年" + month + "月");
                        // Uses the picker's strings as given; no padding is applied here, unlike
                        // initDate.
                        time = year + "-" + month ;
                        // Resetting to page 1 makes the reply replace the old month's rows instead
                        // of appending to them.
                        page=1;
                        requestGetData();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDismiss() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
        }
    }

    private void requestGetData() {
        Api.getShopIncome(uId, uToken, time, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JsonShopIncomeModel model = new Gson().fromJson(s, JsonShopIncomeModel.class);
                if (model.getCode()==1){
                    tvIncome.setText(model.getData().getMy_earch());
                    // The refresh spinner is stopped on any answer, here and below.
                    swipeRefreshLayout.setRefreshing(false);
                    // Page 1 clears the shared list before adding, so a refresh or month change
                    // never mixes with old rows.
                    if (page == 1) {
                        dataList.clear();
                    }

                    // An empty page marks loading as ended, so the adapter stops asking for more;
                    // a non-empty page only finishes this load. An empty reply on page 1 also ends
                    // paging.
                    if (model.getData().getList().size()==0){
                        bogoShopIncomeAdapter.loadMoreEnd();
                    }else{
                        bogoShopIncomeAdapter.loadMoreComplete();
                    }
                    dataList.addAll(model.getData().getList());

                    // Page 1 hands the list to setNewData to reset the adapter's state; later
                    // pages just redraw after addAll.
                    if (page==1){
                        bogoShopIncomeAdapter.setNewData(dataList);
                    }else{
                        bogoShopIncomeAdapter.notifyDataSetChanged();
                    }
                }else{
                    ToastUtils.showLong(model.getMsg());
                    swipeRefreshLayout.setRefreshing(false);
                    // Steps back so the next scroll requests the same page: if page 3 fails, page
                    // returns to 2 and the next load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                        bogoShopIncomeAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.showLong("网络错误");
                // A failed next page is asked for again at the next scroll to the end.
                if (page > 1) {
                    page--;
                    bogoShopIncomeAdapter.loadMoreFail();
                }
            }
        });
    }

    private void initToolBar() {
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle("商品收益")
                .setTextColor(getResources().getColor(R.color.black));
    }

    private void initAdapter() {
        bogoShopIncomeAdapter = new BogoGoodsIncomeAdapter(dataList);
        recycleView.setLayoutManager(new LinearLayoutManager(getNowContext()));
        recycleView.setAdapter(bogoShopIncomeAdapter);
        bogoShopIncomeAdapter.bindToRecyclerView(recycleView);
        bogoShopIncomeAdapter.setEmptyView(R.layout.empt_data_layout);
        bogoShopIncomeAdapter.setOnLoadMoreListener(this, recycleView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestGetData();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before the request; requestGetData undoes this step on failure.
        page+=1;
        requestGetData();
    }


    @Override
    protected Context getNowContext() {
        return this;
    }
}
