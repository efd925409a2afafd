/*
 * Shows a fixed layout with no behaviour: the view hook inflates empty_video_fragment and every
 * setup hook is left empty.
 */
package com.solnenix.videoline.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @Override
    protected View getBaseView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Passing false applies the parent's layout params but leaves attaching the view to the
        // fragment machinery.
        return layoutInflater.inflate(R.layout.empty_video_fragment, viewGroup, false);
    }

    @Override
    protected void initView(View viewMain) {

    }

    @Override
    protected void initSet(View viewMain) {

    }

    @Override
    protected void initDate(View viewMain) {

    }

    @Override
    protected void initDisplayData(View viewMain) {

    }
}
