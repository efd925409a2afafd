package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.solnenix.videoline.widget.swipe.SwipeFlingAdapterView;

/**
 * Binds the swipe card container and seven clickable controls, all routed to one handler.
 */
public class FriendsActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private FriendsActivity target;
  private View view2131296776;
  private View view2131296777;
  private View view2131296775;
  private View view2131296778;
  private View view2131296790;
  private View view2131296789;
  private View view2131296792;
  
  @UiThread
  public FriendsActivity_ViewBinding(FriendsActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public FriendsActivity_ViewBinding(final FriendsActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.flingContainer = Utils.findRequiredViewAsType(view, R.id.friend_center_swf, "field 'flingContainer'", SwipeFlingAdapterView.class);
    // Return, skip, like, VIP, news, edit and back all call target.onClick. That method must tell
    // them apart by the clicked view's id, so a new button here needs a matching case there.
    View clickView = Utils.findRequiredView(view, R.id.friend_bottom_btn_return, "method 'onClick'");
    // Each clickable view is stored in its own field so unbind can remove exactly the listeners
    // set here.
    this.view2131296776 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.friend_bottom_btn_skip, "method 'onClick'");
    this.view2131296777 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.friend_bottom_btn_like, "method 'onClick'");
    this.view2131296775 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.friend_bottom_btn_vip, "method 'onClick'");
    this.view2131296778 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.friend_title_news, "method 'onClick'");
    this.view2131296790 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.friend_title_edit, "method 'onClick'");
    this.view2131296789 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The root parameter is overwritten by the back button. This works only because it is the last
    // lookup, and a binding added below it would search the wrong view.
    view = Utils.findRequiredView(view, R.id.friend_top_bar_back, "method 'onClick'");
    this.view2131296792 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  public void unbind()
  {
    FriendsActivity target = this.target;
    // Unbinding twice throws, so callers must unbind exactly once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a later unbind call hits the check above even if a step
    // below fails.
    this.target = null;
    target.flingContainer = null;
    // Listeners are removed in the order they were set. Each field is nulled right after its
    // listener is detached.
    this.view2131296776.setOnClickListener(null);
    this.view2131296776 = null;
    this.view2131296777.setOnClickListener(null);
    this.view2131296777 = null;
    this.view2131296775.setOnClickListener(null);
    this.view2131296775 = null;
    this.view2131296778.setOnClickListener(null);
    this.view2131296778 = null;
    this.view2131296790.setOnClickListener(null);
    this.view2131296790 = null;
    this.view2131296789.setOnClickListener(null);
    this.view2131296789 = null;
    this.view2131296792.setOnClickListener(null);
    this.view2131296792 = null;
    super.unbind();
  }
}
