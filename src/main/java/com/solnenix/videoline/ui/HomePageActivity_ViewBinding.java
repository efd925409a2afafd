package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;

/**
 * Binds the evaluation list and the chat, video and gift areas, whose clicks all go to onClick.
 */
public class HomePageActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private HomePageActivity target;
  private View view2131296873;
  private View view2131296881;
  private View view2131296874;
  
  @UiThread
  public HomePageActivity_ViewBinding(HomePageActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public HomePageActivity_ViewBinding(final HomePageActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.rv_evaluate = Utils.findRequiredViewAsType(view, R.id.rv_evaluate, "field 'rv_evaluate'", RecyclerView.class);
    // All three areas share target.onClick, which has to switch on the clicked view.
    View clickView = Utils.findRequiredView(view, R.id.home_page_chat_layout, "method 'onClick'");
    this.view2131296873 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.home_page_video_layout, "method 'onClick'");
    this.view2131296881 = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The root parameter is replaced here by the gift area. Any lookup added after this line would
    // search inside that view rather than the layout.
    view = Utils.findRequiredView(view, R.id.home_page_gift_layout, "method 'onClick'");
    this.view2131296874 = view;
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
    HomePageActivity target = this.target;
    // A second unbind fails fast with an IllegalStateException.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.rv_evaluate = null;
    // Detaching each listener releases the views' hold on the activity through the anonymous
    // listener.
    this.view2131296873.setOnClickListener(null);
    this.view2131296873 = null;
    this.view2131296881.setOnClickListener(null);
    this.view2131296881 = null;
    this.view2131296874.setOnClickListener(null);
    this.view2131296874 = null;
    super.unbind();
  }
}
