/*
 * Binds BogoUpdatePassActivity's top bar and three password fields by id. Clicks on the confirm
 * view are routed to the activity's onClick through a DebouncingOnClickListener, which ignores
 * repeat taps that arrive too quickly. The confirm view is kept so unbind can detach that
 * listener. unbind also clears the fields and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoUpdatePassActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BogoUpdatePassActivity target;
    /**
     * Held only so unbind can remove the click listener it set on the confirm view.
     */
    private View viewComfrim;

    @UiThread
    public BogoUpdatePassActivity_ViewBinding(BogoUpdatePassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoUpdatePassActivity_ViewBinding(BogoUpdatePassActivity target, View source) {
        super(target, source);
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
        target.tvOldPass = Utils.findRequiredViewAsType(source, R.id.tv_old_pass, "field 'tvOldPass'", EditText.class);
        target.tvNewPass = Utils.findRequiredViewAsType(source, R.id.tv_new_pass, "field 'tvNewPass'", EditText.class);
        target.tvComfrimPass = Utils.findRequiredViewAsType(source, R.id.tv_comfrim_pass, "field 'tvComfrimPass'", EditText.class);

        View view = Utils.findRequiredView(source, R.id.tv_comfrim, "method 'onClick'");
        viewComfrim = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }


    @Override
    public void unbind() {
        BogoUpdatePassActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvOldPass = null;
        target.tvNewPass = null;
        target.tvComfrimPass = null;

        // Removing the listener stops a click from reaching the activity after unbinding.
        viewComfrim.setOnClickListener(null);
        viewComfrim = null;

        super.unbind();
    }
}
