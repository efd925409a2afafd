/*
 * Shows a paged, pull-to-refresh list of videos loaded through Api.getVideoIndexList. initView
 * wires the adapter to the shared list and requests page 1. onRefresh and onLoadMoreRequested set
 * the page counter before calling requestGetData. Its callback then replaces or extends the list,
 * tells the adapter whether more pages remain, and rolls the counter back when a later page fails.
 */
package com.solnenix.videoline.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.videoline.R;
import com.solnenix.videoline.adapter.BogoCityVideoAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseFragment;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class BogoCityVideoListFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Built over the same list instance, so it shows whatever the callback puts into that list.
     */
    BogoCityVideoAdapter bogoCityVideoAdapter;
    /**
     * One-based page number to request next, moved before each request and moved back when a later
     * page fails.
     */
    private int page = 1;
    /**
     * Changed in place and never reassigned, because the adapter keeps this reference.
     */
    private List<VideoModel> list = new ArrayList<>();

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        // The layout must contain sw_refresh and recycleView, which the generated binding looks up
        // as required views.
        return inflater.inflate(R.layout.fragment_city_video, container, false);
    }

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A pull gesture calls onRefresh on this fragment.
        swipeRefreshLayout.setOnRefreshListener(this);
        bogoCityVideoAdapter = new BogoCityVideoAdapter(list);
        recyclerView.setAdapter(bogoCityVideoAdapter);
        bogoCityVideoAdapter.setOnItemClickListener(this);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        bogoCityVideoAdapter.setOnLoadMoreListener(this, recyclerView);
        bogoCityVideoAdapter.disableLoadMoreIfNotFullPage();
        // Shown while the list has no items, such as after an empty first page.
        bogoCityVideoAdapter.setEmptyView(R.layout.empt_data_layout);
        // First load, with page still at 1.
        requestGetData();
    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }


    @Override
    public void onRefresh() {
        // Going back to page 1 makes the callback clear the old items before adding the new ones.
        page = 1;
        requestGetData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves first, so the request asks for the new page, for example page 2
        // becomes 3.
        page++;
        requestGetData();
    }

    protected void requestGetData() {

        // Sends the current page, the "city" type and a fixed place string, with the other
        // arguments left blank.
        Api.getVideoIndexList(uId, uToken, "city",page, "", "", "", "", "泰安",new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonRequestsVideo jsonObj = JsonRequestsVideo.getJsonObj(s);
                if (jsonObj.getCode() == 1) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Page 1 replaces the contents and later pages append.
                    if (page == 1) {
                        list.clear();
                    }
                    list.addAll(jsonObj.getData());

                    // An empty page ends load-more, and any other page readies the adapter for the
                    // next one.
                    if (jsonObj.getData().size() == 0) {
                        bogoCityVideoAdapter.loadMoreEnd();
                    } else {
                        bogoCityVideoAdapter.loadMoreComplete();
                    }
                    // Needed because the list was changed directly, without going through the
                    // adapter.
                    bogoCityVideoAdapter.notifyDataSetChanged();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                    ToastUtils.showLong(jsonObj.getMsg());
                    // The counter rolls back, so a failed page 3 is requested again as 3 rather
                    // than 4. A failed page 1 leaves the counter unchanged.
                    if (page > 1) {
                        page--;
                        bogoCityVideoAdapter.loadMoreFail();
                    }
                }

            }

            // A failed next page is asked for again at the next scroll to the end.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

                swipeRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                    bogoCityVideoAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Clicks are received but not acted on.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
