/*
 * Binds the face-status screen to its layout. It looks up the top bar and two tappable views under
 * a root view and routes their taps to the activity's onClick. The constructor must run before the
 * activity touches topBar. unbind undoes every link it made and may run only once per binding.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoFaceStatusActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoFaceStatusActivity target;

    /**
     * Kept only so unbind can detach the listener from the reupload view.
     */
    private View view7f08010f;
    private View view7f0800d9;

    @UiThread
    public BogoFaceStatusActivity_ViewBinding(BogoFaceStatusActivity target) {
        // Uses the window's decor view as the search root, so each id may sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoFaceStatusActivity_ViewBinding(final BogoFaceStatusActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topBar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_reupload, "method 'onClick'");
        view7f08010f = view;
        // The debouncing listener lets only one of several fast taps through, so a double tap
        // reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onClick'");
        view7f0800d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoFaceStatusActivity target = this.target;
        // A second unbind fails here instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar=null;

        view7f08010f.setOnClickListener(null);
        view7f08010f = null;
        view7f0800d9.setOnClickListener(null);
        view7f0800d9 = null;

        super.unbind();
    }
}
