/*
 * Shows a two-column, paged grid of the signed-in user's videos. The list holds either liked
 * videos or the user's own, depending on the "title" extra in the starting intent. initView picks
 * the request type from that title, wires the adapter and swipe-refresh, then loads page 1.
 * Pull-to-refresh resets page to 1 and load-more increments it, and both then call getVideoList.
 * The response callback reads the shared page counter and list to decide whether to replace or
 * append, and a tap hands both to the player screen.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.videoline.CuckooApplication;
import com.solnenix.videoline.adapter.BogoCityVideoAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class BogoMinelikeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set from the intent in initView and used both for the top bar text and to choose type.
     */
    private String title = "";
    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    BogoCityVideoAdapter bogoCityVideoAdapter;
    private ArrayList<VideoModel> list = new ArrayList<>();
    /**
     * 1-based page number shared by refresh, load-more, the response handler and the player
     * launch.
     */
    private int page = 1;
    /**
     * Request type sent to the server and forwarded to the player: "like" when the title is
     * exactly "喜欢", otherwise "m_user_video", which also covers a missing extra where title is
     * null.
     */
    String type = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mine_like_video;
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
        title = getIntent().getStringExtra("title");
        if ("喜欢".equals(title)) {
            type = "like";
        } else {
            type = "m_user_video";
        }
        initToolBar();
        initVideoAdapter();
        getVideoList();
    }

    private void initVideoAdapter() {
        // The adapter is handed this activity's list, which the response handler later clears and
        // refills.
        recycleView.setLayoutManager(new GridLayoutManager(getNowContext(), 2));
        bogoCityVideoAdapter = new BogoCityVideoAdapter(list);
        recycleView.setAdapter(bogoCityVideoAdapter);
        bogoCityVideoAdapter.setOnLoadMoreListener(this, recycleView);
        bogoCityVideoAdapter.setOnItemClickListener(this);
        bogoCityVideoAdapter.disableLoadMoreIfNotFullPage();
        bogoCityVideoAdapter.setEmptyView(R.layout.empt_data_layout);
        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getVideoList();
            }
        });
    }

    private void getVideoList() {
        // The city is read from the application's location map; uId is passed
        // twice.
        Api.getVideoNewList(uId, uToken, type, CuckooApplication.getInstances().getLocation().get("city"), page, uId, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                swRefresh.setRefreshing(false);
                //解析视频列表
                JsonRequestsVideo jsonRequest = JsonRequestsVideo.getJsonObj(s);
                if (jsonRequest.getCode() == 1) {
                    // Page 1 replaces the list: a refresh returning 6 items leaves exactly those
                    // 6, while page 3 with 6 items appends them after the earlier ones.
                    if (page == 1) {
                        list.clear();
                    }
                    // Only an empty page marks the end, so load-more stops firing; any non-empty
                    // page, even a short one, allows another request.
                    if (jsonRequest.getData().size() == 0) {
                        bogoCityVideoAdapter.loadMoreEnd();
                    } else {
                        bogoCityVideoAdapter.loadMoreComplete();
                    }
                    list.addAll(jsonRequest.getData());
                    // setNewData is used for page 1 and a plain redraw for later pages.
                    if (page == 1) {
                        bogoCityVideoAdapter.setNewData(list);
                    } else {
                        bogoCityVideoAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A non-1 code only shows the server message; page keeps the value
                    // onLoadMoreRequested gave it.
                    ToastUtils.showLong(jsonRequest.getMsg());
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                swRefresh.setRefreshing(false);
                // Undoes the increment from onLoadMoreRequested so the same page is requested
                // again on retry; a failed page 1 has nothing to roll back.
                if (page > 1) {
                    page--;
                    bogoCityVideoAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Along with the loaded list and the tapped position, the current page and type are
        // passed, so the player starts from the state this screen reached.
        BogoVideoPlayerActivity.start(getNowContext(), uId, "", list, position, page, type);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; onError steps it back for pages above 1.
        page++;
        getVideoList();
    }

    @Override
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn: {
                finish();
            }
            break;
            default:
                break;
        }
    }

    private void initToolBar() {
        // The back button gets R.id.left_btn as its id, which onClick matches to close the screen.
        topBar.addLeftImageButton(R.mipmap.icon_back_black, R.id.left_btn).setOnClickListener(this);
        topBar.setTitle(title).setTextColor(getResources().getColor(R.color.black));
    }


    @Override
    protected void initSet() {

    }

    @Override
    protected void initData() {

    }

}
