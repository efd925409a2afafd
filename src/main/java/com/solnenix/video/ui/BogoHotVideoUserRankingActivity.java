/*
 * Fills a user list with a ranking from the server under a top bar whose title is in white text.
 * Each data request first lets the base class run its own request, then fetches the ranking.
 * Tapping a row opens that user's page by id.
 */
package com.solnenix.video.ui;

import android.view.View;

import com.solnenix.core.base.BaseListActivity;
import com.solnenix.video.adapter.BogoVideoHotUserRankingAdapter;
import com.solnenix.video.json.JsonVideoUserRanking;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.modle.UserModel;
import com.solnenix.videoline.ui.common.Common;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.huijiashop.video.R;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoHotVideoUserRankingActivity extends BaseListActivity<UserModel> {
  @Override
  protected void initView() {
    super.initView();
    getTopBar().setTitle("人气排行").setTextColor(getResources().getColor(R.color.white));
  }

  @Override
  protected void initData() {
    super.initData();
  }

  @Override
  protected boolean hasTopBar() {
    return true;
  }

  @Override
  protected void requestGetData(boolean isRefresh) {
    // The base request runs first, then the ranking fetch. The ranking call sends no page, so it
    // always returns one list; a later page adds nothing.
    super.requestGetData(isRefresh);
    Api.doGetVideoFollowUserRanking(uId, uToken, new StringCallback() {
      @Override
      public void onSuccess(String s, Call call, Response response) {
        JsonVideoUserRanking jsonBase = JsonVideoUserRanking.getJsonObj(s, JsonVideoUserRanking.class);
        // Any code other than 1 is ignored without a message, and onLoadDataResult is not called.
        if (jsonBase.getCode() == 1) {
          // page is read when the response arrives, not when the request was sent. So if page has
          // moved past 1 by then, null is handed on even for the first request.
          onLoadDataResult(page == 1 ? jsonBase.getList() : null);
        }
      }
    });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The base class handles the tap first. position indexes dataList, the same list the adapter
    // shows.
    super.onItemClick(adapter, view, position);
    Common.jumpUserPage(getNowContext(), dataList.get(position).getId());
  }

  @Override
  protected BaseQuickAdapter getBaseQuickAdapter() {
    return new BogoVideoHotUserRankingAdapter(dataList);
  }
}
