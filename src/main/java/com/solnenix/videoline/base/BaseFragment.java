package com.solnenix.videoline.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solnenix.videoline.manage.SaveData;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: builds the view, binds it, reads the signed-in user and runs the
 * init steps in order.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    protected String uId;
    protected String uToken;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        uId = SaveData.getInstance().getId();
        uToken = SaveData.getInstance().getToken();
        View view = getBaseView(inflater, container);
        if (view == null) {
            return null;
        }
        unbinder = ButterKnife.bind(this, view);
        if (isRegEvent() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initSet(view);
        initDisplayData(view);
        initDate(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (isRegEvent()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected abstract View getBaseView(LayoutInflater inflater, ViewGroup container);

    protected abstract void initView(View view);

    protected abstract void initSet(View view);

    protected abstract void initDisplayData(View view);

    protected abstract void initDate(View view);

    protected boolean isRegEvent() {
        return false;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
    }

    /**
     * Opens the given screen with the text under the extra "str".
     */
    protected void goActivity(Context context, Class<?> cls, String str) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("str", str);
        startActivity(intent);
    }

    protected void showToastMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    protected void log(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }
}
