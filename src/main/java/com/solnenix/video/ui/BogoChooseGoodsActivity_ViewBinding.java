/*
 * Connects the goods-choosing screen to its layout. It fills the three @BindView fields and sends
 * taps on the back and search buttons to onClick through debouncing listeners. unbind clears the
 * fields and removes both listeners, and only then calls the base class unbind.
 */
package com.solnenix.video.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.huijiashop.video.R;

public class BogoChooseGoodsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BogoChooseGoodsActivity target;

  /**
   * Both button views are kept only so that unbind can detach their click listeners.
   */
  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public BogoChooseGoodsActivity_ViewBinding(BogoChooseGoodsActivity target) {
    // The window's decor view serves as the root when searching for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BogoChooseGoodsActivity_ViewBinding(final BogoChooseGoodsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sw_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
    // The back button is bound only for its click and has no field, so its error text names just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    // The search button gets its own debouncing listener, which filters rapid repeat taps before
    // calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BogoChooseGoodsActivity target = this.target;
    // A second unbind call fails here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recycleView = null;
    target.etGoods = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;

    super.unbind();
  }
}
