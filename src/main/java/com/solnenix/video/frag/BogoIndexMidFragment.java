/*
 * Placeholder fragment: getBaseView returns null instead of inflating a layout, and the initView,
 * initDate, initSet and initDisplayData hooks all do nothing.
 */
package com.solnenix.video.frag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnenix.videoline.base.BaseFragment;

public class BogoIndexMidFragment extends BaseFragment {

    @Override
    protected View getBaseView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected void initView(View view) {

    }

    @Override
    protected void initDate(View view) {

    }

    @Override
    protected void initSet(View view) {

    }

    @Override
    protected void initDisplayData(View view) {

    }
}
