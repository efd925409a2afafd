package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;

/**
 * Binds this activity's title, list and tab views from the given root, wires their clicks, and
 * undoes all of it in unbind.
 */
public class ExtensionInfoActvity_ViewBinding extends BaseActivity_ViewBinding
{
  private ExtensionInfoActvity target;
  private View view2131297827;
  private View view2131297828;
  private View view2131297946;
  
  @UiThread
  public ExtensionInfoActvity_ViewBinding(ExtensionInfoActvity actvity)
  {
    // The window's decor view is used as the root so any id in the activity's layout can be found.
    this(actvity, actvity.getWindow().getDecorView());
  }
  
  @UiThread
  public ExtensionInfoActvity_ViewBinding(final ExtensionInfoActvity target, View view)
  {
    super(target, view);
    this.target = target;
    target.title = Utils.findRequiredView(view, R.id.title_all, "field 'title'");
    target.swip = Utils.findRequiredViewAsType(view, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.recy = Utils.findRequiredViewAsType(view, R.id.recy, "field 'recy'", RecyclerView.class);
    // One lookup serves both the field and the listener. The message names both, so a missing id
    // reports each use.
    View clickView = Utils.findRequiredView(view, R.id.tab1, "field 'tab1' and method 'onC'");
    target.tab1 = Utils.castView(clickView, R.id.tab1, "field 'tab1'", TextView.class);
    // Kept so unbind can detach the listener, since target.tab1 is nulled before that.
    this.view2131297827 = clickView;
    // Both tabs route to onC, which must tell them apart by the clicked view.
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onC(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.tab2, "field 'tab2' and method 'onC'");
    target.tab2 = Utils.castView(clickView, R.id.tab2, "field 'tab2'", TextView.class);
    this.view2131297828 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onC(clicked);
      }
    });
    // The back button is bound only for its click and no field of the target holds it.
    clickView = Utils.findRequiredView(view, R.id.title_back, "method 'onBackPressed'");
    this.view2131297946 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onBackPressed();
      }
    });
  }
  
  public void unbind()
  {
    ExtensionInfoActvity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.title = null;
    target.swip = null;
    target.recy = null;
    target.tab1 = null;
    target.tab2 = null;
    this.view2131297827.setOnClickListener(null);
    this.view2131297827 = null;
    this.view2131297828.setOnClickListener(null);
    this.view2131297828 = null;
    this.view2131297946.setOnClickListener(null);
    this.view2131297946 = null;
    // The base class's bindings are released only after this class's own.
    super.unbind();
  }
}
