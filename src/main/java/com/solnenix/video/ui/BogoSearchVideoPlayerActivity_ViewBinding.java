/*
 * Connects BogoSearchVideoPlayerActivity to its layout. The constructor finds the vertical pager
 * by id in the given view, which defaults to the window's decor view, and stores it in the
 * activity's field. Lookup fails if the view is missing or is the wrong type. unbind clears that
 * field and the stored target, and a second call throws IllegalStateException.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class BogoSearchVideoPlayerActivity_ViewBinding extends BaseActivity_ViewBinding {

    private BogoSearchVideoPlayerActivity target;

    @UiThread
    public BogoSearchVideoPlayerActivity_ViewBinding(BogoSearchVideoPlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BogoSearchVideoPlayerActivity_ViewBinding(BogoSearchVideoPlayerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.vertical_view_page = Utils.findRequiredViewAsType(source, R.id.vertical_view_page, "field 'vertical_view_page'", VerticalViewPager.class);

    }


    @Override
    public void unbind() {
        BogoSearchVideoPlayerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vertical_view_page = null;


        super.unbind();
    }
}
