/*
 * Searches videos by keyword and shows the results in a two-column grid. As in the user search,
 * refreshRequestData stores the keyword and resets page when it changes before calling
 * requestGetData. That method queries the search endpoint with type 1, always stops the refresh
 * spinner, and hands successful results to the base class. Tapping a result starts the search
 * player with the loaded list, position, page and keyword.
 */
package com.solnenix.video.frag;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoSearchVideoAdapter;
import com.solnenix.video.ui.BogoSearchVideoPlayerActivity;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.solnenix.videoline.json.JsonRequestsVideo;
import com.solnenix.videoline.json.jsonmodle.VideoModel;
import com.solnenix.videoline.manage.SaveData;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoSearchVideoFragment extends BaseListFragment<VideoModel> {

    /**
     * Null until the first refreshRequestData call; requestGetData returns early while it is null
     * or empty.
     */
    private String keyWord;

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.frgmanet_video_search, container, false);
    }

    @Override
    protected void initView(View parentView) {
        super.initView(parentView);
    }

    public void refreshRequestData(String keyWord) {
        // For example, searching "a" and then "b" resets page to 1, while searching "a" twice
        // keeps the current page.
        if (this.keyWord != null && !this.keyWord.equals(keyWord)) {
            page = 1;
        }
        this.keyWord = keyWord;
        requestGetData(false);
    }

    @Override
    protected void requestGetData(boolean loadMore) {
        if (TextUtils.isEmpty(keyWord)) {
            return;
        }
        // Type 1 asks the shared search endpoint for videos rather than users.
        Api.doRequestVideoSearch(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), keyWord, 1, page, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonRequestsVideo result = JsonRequestsVideo.getJsonObj(body);
                // The spinner is stopped before the code check, so both success and server-side
                // failure end the refresh.
                mSwRefresh.setRefreshing(false);
                if (result.getCode() == 1) {
                    onLoadDataResult(result.getData());
                } else {
                    ToastUtils.showLong(result.getMsg());
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new GridLayoutManager(getContext(),2);
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoSearchVideoAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The keyword is passed on so the player can go on with the same search.
        BogoSearchVideoPlayerActivity.start(getActivity(),dataList.get(position).getUid(),"",dataList,position,page,keyWord);
    }
}
