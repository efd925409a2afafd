/*
 * Drives a screen showing one paged list. Subclasses supply the adapter and requestGetData, and
 * hand each fetched page to onLoadDataResult. The shared page counter starts at 1 and is reset to
 * 1 by pull-to-refresh. Each end-of-list request raises it by one, and showPage reads it to choose
 * between replacing and appending rows. A single progress dialog is kept for longer actions.
 */
package com.solnenix.videoline.base;

import android.app.ProgressDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing one paged list: pull to refresh loads page 1 again, reaching the end loads
 * the next page, and each page's rows come back through onLoadDataResult.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Rows of every page loaded so far, in load order. showPage edits this list in place and only
     * notifies the adapter, so the adapter must draw from this same list for changes to appear.
     */
    protected ArrayList<T> dataList = new ArrayList<>();
    /**
     * Page that the next reply belongs to; 1 means the reply replaces all rows.
     */
    protected int page = 1;
    protected SwipeRefreshLayout mSwRefresh;
    protected BaseQuickAdapter baseQuickAdapter;

    private ProgressDialog loadingDialog;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.base_list, container, false);
    }

    @Override
    protected void initView(View view) {
        init(view);
    }

    protected void init(View view) {
        mSwRefresh = view.findViewById(R.id.sw_refresh);
        RecyclerView recyclerView = view.findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(getLayoutManage());
        // Fetched once here and kept in baseQuickAdapter, the instance the result path later
        // notifies.
        baseQuickAdapter = getBaseQuickAdapter();
        recyclerView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnItemClickListener(this);
        // Passing the RecyclerView lets the adapter watch scrolling and call onLoadMoreRequested
        // near the end of the list.
        baseQuickAdapter.setOnLoadMoreListener(this, recyclerView);
        if (canHasEmptyLayout()) {
            baseQuickAdapter.setEmptyView(R.layout.empt_data_layout);
        }
        mSwRefresh.setOnRefreshListener(this);
    }

    @Override
    protected void initSet(View view) {
    }

    @Override
    protected void initDisplayData(View view) {
    }

    @Override
    protected void initDate(View view) {
        // First load; page is still 1, so the result replaces the empty list.
        requestGetData(false);
    }

    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    protected abstract BaseQuickAdapter getBaseQuickAdapter();

    protected abstract void requestGetData(boolean loadMore);

    public boolean canHasEmptyLayout() {
        return true;
    }

    @Override
    public void onRefresh() {
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so that the reply is appended as page 2, 3 and so on.
        page++;
        requestGetData(true);
    }

    /**
     * Shows a page of rows: page 1 replaces the list, later pages are added; an empty page ends
     * loading more.
     */
    protected void onLoadDataResult(List<T> list) {
        showPage(page, list, dataList, baseQuickAdapter, mSwRefresh);
    }

    /**
     * Shows a loaded page of a list; shared with BaseListActivity.
     */
    public static <T> void showPage(int page, List<T> list, List<T> dataList, BaseQuickAdapter adapter, SwipeRefreshLayout refresh) {
        // Stops the refresh spinner after either kind of load.
        refresh.setRefreshing(false);
        if (page == 1) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // Example: a page-3 reply with 0 rows keeps the earlier rows and tells the adapter no more
        // pages exist, while a reply with 20 rows appends them and lets loading more run again. A
        // null list on page 1 leaves the list empty.
        if (list == null || list.isEmpty()) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    protected void showLoadingDialog(String msg) {
        // Created on first use and then reused, so repeated calls only change the message of one
        // dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getContext());
        }
        loadingDialog.setMessage(msg);
        loadingDialog.show();
    }

    protected void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
