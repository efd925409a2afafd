/*
 * Lists users matching a search keyword in a vertical list. The host pushes the keyword through
 * refreshRequestData, which resets paging when the keyword changes and triggers requestGetData.
 * That method calls the shared search endpoint with type 2 and feeds the returned users to the
 * base class. Tapping a row opens that user's page.
 */
package com.solnenix.video.frag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ToastUtils;
import com.solnenix.video.adapter.BogoVideoSearchUserAdapter;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.solnenix.videoline.json.JsonDoRequestGetSearchList;
import com.solnenix.videoline.manage.SaveData;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.common.Common;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoSearchUserFragment extends BaseListFragment<UserModel> {

    /**
     * Stays null until the first refreshRequestData call, and requestGetData does nothing while it
     * is null or empty.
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
        // Paging restarts at 1 only when an earlier keyword exists and differs; the first search
        // and a repeat of the same keyword keep the current page.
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
        // Session id and token come from SaveData here rather than from the inherited uId and
        // uToken; type 2 asks the search endpoint for users.
        Api.doRequestVideoSearch(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), keyWord, 2, page, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonDoRequestGetSearchList result = JsonDoRequestGetSearchList.getJsonObj(body, JsonDoRequestGetSearchList.class);
                if (result.getCode() == 1) {
                    onLoadDataResult(result.getList());
                } else {
                    // A non-success code only shows the server's message; no error callback is
                    // overridden.
                    ToastUtils.showLong(result.getMsg());
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        return new BogoVideoSearchUserAdapter(dataList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Common.jumpUserPage(getContext(), dataList.get(position).getId());
    }

}
