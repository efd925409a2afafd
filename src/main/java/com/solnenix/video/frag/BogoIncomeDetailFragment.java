/*
 * Shows a paged list of income entries, filtered by a type, a status and a time string.
 * getInstance stores the three filters as arguments, init copies them into fields, and
 * requestGetData sends them with the current page to Api.getIncomeDetail. A reply with code 1 goes
 * to the base class's onLoadDataResult; any other code or a network error just stops the refresh
 * spinner.
 */
package com.solnenix.video.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solnenix.video.adapter.BogoIncomeDetailAdapter;
import com.solnenix.video.json.IncomeDetailBean;
import com.solnenix.video.json.JsonIncomeDetail;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.base.BaseListFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

public class BogoIncomeDetailFragment extends BaseListFragment<IncomeDetailBean> {

    private int type;
    private int status;
    private String time;

    /**
     * Use this rather than the constructor, so the filters live in the arguments Bundle and come
     * back when Android recreates the fragment.
     */
    public static BogoIncomeDetailFragment getInstance(int type, int status, String time) {
        BogoIncomeDetailFragment detailFragment = new BogoIncomeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        bundle.putString("time", time);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }


    @Override
    protected void init(View view) {
        super.init(view);
        // Missing ints read as 0 and a missing time as null.
        type = getArguments().getInt("type", 0);
        status = getArguments().getInt("status", 0);
        time = getArguments().getString("time");
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManage() {
        return new LinearLayoutManager(getContext());
    }

    BogoIncomeDetailAdapter bogoIncomeDetailAdapter;

    @Override
    protected BaseQuickAdapter getBaseQuickAdapter() {
        // Kept in a field because the success callback calls setStatus on it.
        bogoIncomeDetailAdapter = new BogoIncomeDetailAdapter(dataList);
        return bogoIncomeDetailAdapter;
    }

    @Override
    protected void requestGetData(boolean is_refresh) {
        Api.getIncomeDetail(uId, uToken, type, status, page, time, new StringCallback() {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                JsonIncomeDetail jsonIncomeDetail = JsonIncomeDetail.getJsonObj(body, JsonIncomeDetail.class);
                if (jsonIncomeDetail.getCode() == 1) {
                    // setStatus runs before onLoadDataResult so the adapter already holds the
                    // status when the new rows are added.
                    bogoIncomeDetailAdapter.setStatus(status);
                    onLoadDataResult(jsonIncomeDetail.getLists());
                } else {
                    mSwRefresh.setRefreshing(false);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                mSwRefresh.setRefreshing(false);
            }

        });
    }

    /**
     * The new status and time are stored, while the fragment's own type keeps its
     * creation value. The page resets to 1 so the reload starts from the first page.
     */
    public void onRefreshData(int status, String time) {
        this.status = status;
        this.time = time;
        page = 1;
        requestGetData(false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
