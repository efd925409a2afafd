/*
 * Binds the three views that BogoMinelikeActivity declares with @BindView to the layout, and
 * clears them again on unbind. The one-argument constructor uses the window's decor view as the
 * search root. A view id missing from that tree makes the lookup throw.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoMinelikeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoMinelikeActivity target;

    @UiThread
    public BogoMinelikeActivity_ViewBinding(BogoMinelikeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoMinelikeActivity_ViewBinding(BogoMinelikeActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
        target.swRefresh = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swRefresh'", SwipeRefreshLayout.class);
        target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BogoMinelikeActivity target = this.target;
        // unbind works once: the target is detached first, so a second call throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.swRefresh = null;
        target.recycleView = null;

        // Subclass fields are cleared before the base class releases its own bindings.
        super.unbind();
    }
}
