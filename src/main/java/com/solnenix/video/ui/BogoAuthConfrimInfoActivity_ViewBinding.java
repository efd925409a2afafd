/*
 * Connects BogoAuthConfrimInfoActivity's annotated fields to the views in its layout and routes
 * taps on the face-auth label to the activity's onClick; unbind reverses this. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoAuthConfrimInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoAuthConfrimInfoActivity target;

    private View tvFaceAuthView;

    @UiThread
    public BogoAuthConfrimInfoActivity_ViewBinding(BogoAuthConfrimInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoAuthConfrimInfoActivity_ViewBinding(BogoAuthConfrimInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws an exception naming the field when the id is absent, so a layout
        // without these ids breaks binding at once.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);


        View view = Utils.findRequiredView(source, R.id.tv_face_auth, "field 'tvFaceAuth' and method 'onClick'");
        target.tvFaceAuth = Utils.castView(view, R.id.tv_face_auth, "field 'tvFaceAuth'", TextView.class);
        // Kept so unbind can detach the listener later.
        tvFaceAuthView = view;
        // The debouncing listener drops repeated taps fired in quick succession, so a double tap
        // does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);

        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);

        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);

    }

    @Override
    public void unbind() {
        BogoAuthConfrimInfoActivity target = this.target;
        // Clearing target first marks the binding as used, so a second unbind throws. The
        // activity's fields are nulled before the superclass unbinds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvFaceAuth = null;
        target.tvName = null;
        target.tvCard = null;
        target.tvStatus = null;

        tvFaceAuthView.setOnClickListener(null);
        tvFaceAuthView = null;

        super.unbind();
    }
}
