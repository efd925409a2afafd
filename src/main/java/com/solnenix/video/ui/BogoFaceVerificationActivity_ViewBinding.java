/*
 * Connects the face-verification screen to its layout. It finds the top bar and two text views
 * under a root view, stores them in the activity's fields, and sends taps on both text views to
 * the activity's onClick. unbind clears the fields and listeners it set and may be called just
 * once.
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

public class BogoFaceVerificationActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoFaceVerificationActivity target;

    private View view7f08084d;
    /**
     * Kept for unbind, which needs the same view to remove its listener.
     */
    private View view7f080175;

    @UiThread
    public BogoFaceVerificationActivity_ViewBinding(BogoFaceVerificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoFaceVerificationActivity_ViewBinding(final BogoFaceVerificationActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topBar=Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);

        View view;
        // findRequiredView raises an error naming this field and method if the id is absent.
        // castView then checks that the view is a TextView before it is assigned.
        view = Utils.findRequiredView(source, R.id.tv_protocl, "field 'tv_protocl' and method 'onClick'");
        target.tv_protocl=Utils.castView(view, R.id.tv_protocl, "field 'tv_protocl'", TextView.class);
        view7f08084d = view;
        // Debouncing lets a burst of fast taps reach onClick only once, so a double tap does not
        // open two protocol dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_face_verification, "field 'tv_face_verification' and method 'onClick'");
        target.tv_face_verification=Utils.castView(view, R.id.tv_face_verification, "field 'tv_face_verification'", TextView.class);
        view7f080175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoFaceVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar=null;
        target.tv_protocl=null;
        target.tv_face_verification=null;

        // Listeners are cleared before the references are dropped, so the views no longer call
        // into the released activity.
        view7f08084d.setOnClickListener(null);
        view7f08084d = null;
        view7f080175.setOnClickListener(null);
        view7f080175 = null;

        super.unbind();
    }
}
