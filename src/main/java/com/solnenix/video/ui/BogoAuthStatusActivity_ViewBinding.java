/*
 * Connects BogoAuthStatusActivity's four annotated view fields to its layout and sends taps on the
 * action button to the activity's onClick; unbind undoes this. Only the button gets a listener
 * here; the toolbar back button is wired by the activity.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoAuthStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoAuthStatusActivity target;

    private View tvBtnView;

    @UiThread
    public BogoAuthStatusActivity_ViewBinding(BogoAuthStatusActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoAuthStatusActivity_ViewBinding(BogoAuthStatusActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);

        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);

        // One lookup serves both the field and the listener, and the view is also kept in
        // tvBtnView so unbind can detach it.
        View view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
        target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
        tvBtnView = view;
        // Debouncing drops rapid repeated taps, so a double tap does not send deleteInfo twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BogoAuthStatusActivity target = this.target;
        // Nulling target right after the check marks the binding as used, so a second unbind
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.ivStatus = null;
        target.tvStatus = null;
        target.tvBtn = null;

        tvBtnView.setOnClickListener(null);
        tvBtnView = null;

        super.unbind();
    }
}
