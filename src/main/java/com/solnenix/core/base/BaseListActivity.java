/*
 * An abstract activity for one paged list. initView wires the RecyclerView, the subclass's adapter
 * and the pull-to-refresh layout, with this activity as the listener for item taps, refresh and
 * load-more. The page field is set first, by onRefresh (to 1) or onLoadMoreRequested (plus 1), and
 * then requestGetData is called; whatever loads that page hands its rows back through
 * onLoadDataResult.
 */
package com.solnenix.core.base;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen showing one paged list: pull to refresh loads page 1 again, reaching the end loads the
 * next page, and each page's rows come back through onLoadDataResult.
 */
public abstract class BaseListActivity<T> extends BaseActivity implements BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected ArrayList<T> dataList = new ArrayList<>();
    /**
     * The page number that requestGetData should load. It is 1 at start and after a refresh, and
     * one higher for each load-more request.
     */
    protected int page = 1;
    protected SwipeRefreshLayout mSwRefresh;
    protected BaseQuickAdapter baseQuickAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.base_list;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        mSwRefresh = findViewById(R.id.sw_refresh);
        RecyclerView recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(getLayoutManage());
        baseQuickAdapter = getBaseQuickAdapter();
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        // The RecyclerView is passed along with the listener so the adapter can raise
        // onLoadMoreRequested when the list is scrolled to its end.
        baseQuickAdapter.setOnLoadMoreListener(this, recyclerView);
        baseQuickAdapter.setEmptyView(R.layout.empt_data_layout);
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
        // The first load asks for page 1 with isRefresh false, because no pull-to-refresh gesture
        // started it.
        requestGetData(false);
    }

    @Override
    protected void initPlayerDisplayData() {
    }

    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(this);
    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    /**
     * Does nothing here, so a screen that does not override it never fetches any rows. An override
     * should read page and then call onLoadDataResult with that page's rows.
     */
    protected void requestGetData(boolean isRefresh) {
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // page is raised before the request, so requestGetData already sees the next page number.
        // From page 2, it asks for page 3.
        page++;
        requestGetData(false);
    }

    /**
     * Shows a page of rows: page 1 replaces the list, later pages are added; an empty page ends
     * loading more.
     */
    protected void onLoadDataResult(List<T> list) {
        BaseListFragment.showPage(page, list, dataList, baseQuickAdapter, mSwRefresh);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
