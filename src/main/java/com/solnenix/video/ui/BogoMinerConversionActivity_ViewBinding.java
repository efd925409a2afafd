/*
 * Binds the views that BogoMinerConversionActivity declares and routes submit-button clicks to its
 * onClick, then undoes both on unbind. The submit button is looked up once, kept in viewTvSubmit
 * and given a debouncing listener, so unbind can detach the listener from that same view. The
 * other three fields are only assigned.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoMinerConversionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoMinerConversionActivity target;

    /**
     * Kept so unbind can still remove the click listener after the target's tvSubmit field has
     * been nulled.
     */
    private View viewTvSubmit;

    @UiThread
    public BogoMinerConversionActivity_ViewBinding(BogoMinerConversionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoMinerConversionActivity_ViewBinding(final BogoMinerConversionActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
        target.etMiners = Utils.findRequiredViewAsType(source, R.id.et_miners, "field 'etMiners'", EditText.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Looked up as a plain View first because it serves both the tvSubmit field and the click
        // listener; castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        viewTvSubmit = view;
        // DebouncingOnClickListener drops rapid repeated taps, which limits duplicate submit
        // requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoMinerConversionActivity target = this.target;
        // A second unbind call fails fast instead of touching cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.etMiners = null;
        target.tvMoney = null;
        target.tvSubmit = null;

        // Detaching the listener drops the anonymous listener's reference to the activity.
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;

        super.unbind();
    }
}
