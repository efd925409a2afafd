/*
 * Wires BogoPushVideoActivity's views to its fields and routes taps on the thumbnail, topic row,
 * price row, edit row and push button to its onClick. The constructor looks up each view under a
 * root view and keeps the clickable ones in fields. unbind later clears both the activity's fields
 * and these listeners, and it may run only once.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoPushVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BogoPushVideoActivity target;

    private View btnPushView;
    private View selPriceView;
    private View editView;
    private View thumbView;
    private View selTopicView;

    @UiThread
    public BogoPushVideoActivity_ViewBinding(BogoPushVideoActivity target) {
        // Uses the window's decor view as the root, so each view id is searched across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoPushVideoActivity_ViewBinding(final BogoPushVideoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, so every bound view must
        // exist. The thumbnail is both a field and a click target, so one lookup serves both.
        view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'iv_thumb' and method 'onClick'");
        target.iv_thumb = Utils.castView(view, R.id.iv_thumb, "field 'iv_thumb'", ImageView.class);
        thumbView = view;
        // DebouncingOnClickListener drops repeated taps that arrive before the previous one has
        // been handled, then forwards to onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_topic_name = Utils.findRequiredViewAsType(source, R.id.tv_topic_name, "field 'tv_topic_name'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.tv_video_price = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tv_video_price'", TextView.class);
        // Rows bound only for clicks are kept in fields so that unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.rl_sel_topic, "method 'onClick'");
        selTopicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sel_price, "method 'onClick'");
        selPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onClick'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_push, "method 'onClick'");
        btnPushView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BogoPushVideoActivity target = this.target;
        // Clearing target first makes a second unbind fail at once instead of nulling the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_thumb = null;
        target.tv_topic_name = null;
        target.et_title = null;
        target.tv_video_price = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // listener classes.
        thumbView.setOnClickListener(null);
        thumbView = null;
        selTopicView.setOnClickListener(null);
        selTopicView = null;
        selPriceView.setOnClickListener(null);
        selPriceView = null;
        editView.setOnClickListener(null);
        editView = null;
        btnPushView.setOnClickListener(null);
        btnPushView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
