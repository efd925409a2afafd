/*
 * Binds the fragment's refresh layout and recycler view fields to views found by id in the
 * inflated layout, and clears them again on unbind.
 */
package com.solnenix.videoline.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;

public class BogoCityVideoListFragment_ViewBinding implements Unbinder {
    private BogoCityVideoListFragment target;

    @UiThread
    public BogoCityVideoListFragment_ViewBinding(BogoCityVideoListFragment target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has the wrong type, and the text names
        // the field in that error.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BogoCityVideoListFragment target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the fragment from holding the views after unbind.
        target.swipeRefreshLayout = null;
        target.recyclerView = null;
    }
}
