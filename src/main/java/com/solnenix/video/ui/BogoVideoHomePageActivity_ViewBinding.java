/*
 * Wires the home-page activity's views and click handlers from a view tree, and releases them in
 * unbind. The constructor finds each required view by id and stores it in the activity's fields.
 * The five clickable views get debounced listeners that all forward to the activity's single
 * onClick, and each clickable view is also kept here. unbind then detaches those listeners, clears
 * every field it set, and finally delegates to the base binding.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.solnenix.videoline.widget.NoScrollViewPager;
import com.huijiashop.video.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;

import de.hdodenhof.circleimageview.CircleImageView;

public class BogoVideoHomePageActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
     * detected.
     */
    private BogoVideoHomePageActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners later, including views that
     * have no field on the activity.
     */
    private View ivBackView;
    private View tvFollowView;
    private View llShopView;
    private View ivMoreView;
    private View tvChatView;

    @UiThread
    public BogoVideoHomePageActivity_ViewBinding(BogoVideoHomePageActivity target) {
        // Binds against the activity window's decor view, so every id below must exist somewhere
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoVideoHomePageActivity_ViewBinding(final BogoVideoHomePageActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, so a
        // layout change that drops or retypes one of these views fails here at bind time.
        target.tv_user_nickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tv_user_nickname'", TextView.class);
        target.tv_more_info = Utils.findRequiredViewAsType(source, R.id.tv_more_info, "field 'tv_more_info'", TextView.class);
        target.tv_user_sign = Utils.findRequiredViewAsType(source, R.id.tv_user_sign, "field 'tv_user_sign'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
        target.tv_fans_count = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'tv_fans_count'", TextView.class);
        target.tv_follow_count = Utils.findRequiredViewAsType(source, R.id.tv_follow_count, "field 'tv_follow_count'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
        target.rollTabSegment = Utils.findRequiredViewAsType(source, R.id.tab, "field 'rollTabSegment'", QMUITabSegment.class);
        // The view is looked up once and used both as the activity's field (after the cast) and as
        // the click source; the description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tv_follow' and method 'onClick'");
        target.tv_follow = Utils.castView(view, R.id.tv_follow, "field 'tv_follow'", TextView.class);
        tvFollowView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset, then forwards to the activity's onClick, which must switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onClick'");
        target.llShop = Utils.castView(view, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        llShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
        target.ivMore = Utils.castView(view, R.id.iv_more, "field 'ivMore'", ImageView.class);
        ivMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The chat and back views get only a click handler and no activity field, so they are
        // reachable only through the saved tvChatView and ivBackView.
        view = Utils.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        final BogoVideoHomePageActivity target = this.target;
        // Calling unbind a second time fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below so the binding never refers to the activity again, even if
        // a later step throws.
        this.target = null;

        target.tv_user_nickname = null;
        target.tv_more_info = null;
        target.tv_user_sign = null;
        target.iv_avatar = null;
        target.tv_fans_count = null;
        target.tv_follow_count = null;
        target.viewPager = null;
        target.rollTabSegment = null;
        target.tv_follow = null;
        target.llShop = null;
        target.ivVip = null;
        target.ivMore = null;

        // Detaching listeners stops the anonymous listeners, which capture the activity, from
        // keeping it reachable through the views.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        llShopView.setOnClickListener(null);
        llShopView = null;
        ivMoreView.setOnClickListener(null);
        ivMoreView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        // Runs last, after this subclass has released everything it bound itself.
        super.unbind();
    }
}
