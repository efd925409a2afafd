/*
 * Hosts the dynamic feed by putting a single DynamicFragment into the layout's fragment container
 * while the views are set up. The status bar is switched to light mode, and the activity has no
 * other behaviour of its own.
 */
package com.solnenix.video.ui;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solnenix.videoline.base.BaseActivity;
import com.solnenix.videoline.fragment.DynamicFragment;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class BogoDynamicActivity extends BaseActivity {
    private DynamicFragment dynamicFragment;


    @Override
    protected int getLayoutRes() {
        return R.layout.act_video_dynamic;
    }

    @Override
    protected void initView() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);//状态栏
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (dynamicFragment == null) {
            dynamicFragment = new DynamicFragment();
        }
        // replace removes any fragment already in the container before adding this one.
        transaction.replace(R.id.fragment, dynamicFragment);
        // commit only schedules the transaction, so the fragment attaches after the current
        // main-thread work ends.
        transaction.commit();
    }


    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }


    @Override
    protected Context getNowContext() {
        return this;
    }
}
