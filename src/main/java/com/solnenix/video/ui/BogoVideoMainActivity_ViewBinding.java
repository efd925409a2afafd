/*
 * Binds the main activity's pager and bottom tab bar from its view tree, and routes the record
 * button's debounced clicks to the activity's onClick. unbind clears those fields, detaches the
 * click listener and then delegates to the base binding.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.solnenix.videoline.widget.NoScrollViewPager;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

public class BogoVideoMainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoVideoMainActivity target;

    private View ivRecordView;

    @UiThread
    public BogoVideoMainActivity_ViewBinding(BogoVideoMainActivity target) {
        // Looks up the views in the window's decor view, so their ids must be in the inflated
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoVideoMainActivity_ViewBinding(final BogoVideoMainActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mainViewPage = Utils.findRequiredViewAsType(source, R.id.main_view_page, "field 'mainViewPage'", NoScrollViewPager.class);
        target.mainTabSegment = Utils.findRequiredViewAsType(source, R.id.main_tab_segment, "field 'mainTabSegment'", QMUITabSegment.class);
        View view;
        // The record button has no activity field; it is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_record, "method 'onClick'");
        ivRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final BogoVideoMainActivity target = this.target;
        // A second unbind throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainViewPage = null;
        target.mainTabSegment = null;

        // Removing the listener stops the anonymous listener, which captures the activity, from
        // staying reachable through the view.
        ivRecordView.setOnClickListener(null);
        ivRecordView = null;

        super.unbind();
    }
}
