/*
 * Screen with a titled top bar over its layout and no behaviour of its own; the setup hooks that
 * BaseActivity calls are left empty.
 */
package com.solnenix.videoline.ui;

import android.content.Context;

import com.huijiashop.video.R;
import com.solnenix.videoline.base.BaseActivity;

/**
 * Contact settings, opened by the Settings row of that name, which the list never shows.
 */
public class ContactSettingActivity extends BaseActivity {

    @Override
    protected boolean hasTopBar() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_contact_setting;
    }

    @Override
    protected Context getNowContext() {
        return this;
    }

    @Override
    protected void initView() {
        getTopBar().setTitle("设置联系方式");
    }

    /**
     * There is nothing to set up, load or display here, so the layout shows as defined.
     */
    @Override
    protected void initSet() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initPlayerDisplayData() {
    }
}
