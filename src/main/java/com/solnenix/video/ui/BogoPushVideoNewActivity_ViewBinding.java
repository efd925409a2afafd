/*
 * Connects the push-video screen's layout views to fields of BogoPushVideoNewActivity and routes
 * clicks on four of them to its single onClick method. The constructor looks up each view by id in
 * the source view and casts it to the field's type. For each clickable view it also keeps the view
 * in a private field, so unbind can later detach its listener. unbind may run only once after
 * construction; a second call throws, and both constructors are marked for the UI thread.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class BogoPushVideoNewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoPushVideoNewActivity target;

    private View viewChooseGoods;
    private View viewThumb;
    private View viewAddress;
    private View viewPush;

    @UiThread
    public BogoPushVideoNewActivity_ViewBinding(BogoPushVideoNewActivity target) {
        // Binding against the window's decor view lets every lookup reach any view in the
        // activity's content hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoPushVideoNewActivity_ViewBinding(final BogoPushVideoNewActivity target, View source) {
        super(target, source);

        this.target = target;

        // view is reused for each clickable lookup, so one raw reference can be cast into the
        // target field and also kept for unbinding.
        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'topBar'", QMUITopBar.class);
        view = Utils.findRequiredView(source, R.id.ll_choose_goods, "field 'llChooseGoods' and method 'onClick'");
        target.llChooseGoods = Utils.castView(view, R.id.ll_choose_goods, "field 'llChooseGoods'", LinearLayout.class);
        viewChooseGoods = view;
        // Debouncing listeners drop rapid repeat taps. All four listeners pass the tapped view to
        // the same onClick, which must tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb' and method 'onClick'");
        target.iv_thumb = Utils.castView(view, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        viewThumb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // tv_push has no matching field, only a click handler, so just its view reference is kept.
        view = Utils.findRequiredView(source, R.id.tv_push, "method 'onClick'");
        viewPush = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        BogoPushVideoNewActivity target = this.target;
        // Clearing target first makes a second unbind fail fast here instead of calling methods on
        // view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.llChooseGoods = null;
        target.iv_thumb = null;
        target.et_title = null;
        target.tvAddress = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // anonymous listeners that capture the activity.
        viewChooseGoods.setOnClickListener(null);
        viewChooseGoods = null;
        viewThumb.setOnClickListener(null);
        viewThumb = null;
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewPush.setOnClickListener(null);
        viewPush = null;

        super.unbind();
    }
}
