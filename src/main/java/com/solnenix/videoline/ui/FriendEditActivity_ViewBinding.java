package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;
import com.jaygoo.widget.RangeSeekBar;

/**
 * Binds the photo list, the two range seek bars with their labels, and the cancel button's click.
 */
public class FriendEditActivity_ViewBinding extends BaseActivity_ViewBinding
{
  private FriendEditActivity target;
  private View view2131296365;
  
  @UiThread
  public FriendEditActivity_ViewBinding(FriendEditActivity activity)
  {
    this(activity, activity.getWindow().getDecorView());
  }
  
  @UiThread
  public FriendEditActivity_ViewBinding(final FriendEditActivity target, View view)
  {
    super(target, view);
    this.target = target;
    target.friendImageRv = Utils.findRequiredViewAsType(view, R.id.friend_add_image_rv, "field 'friendImageRv'", RecyclerView.class);
    target.locationSeekBar = Utils.findRequiredViewAsType(view, R.id.location_seek_bar, "field 'locationSeekBar'", RangeSeekBar.class);
    target.ageSeekBar = Utils.findRequiredViewAsType(view, R.id.age_seek_bar, "field 'ageSeekBar'", RangeSeekBar.class);
    target.ageTv = Utils.findRequiredViewAsType(view, R.id.friend_edit_age_tv, "field 'ageTv'", TextView.class);
    target.locationTv = Utils.findRequiredViewAsType(view, R.id.friend_edit_location_tv, "field 'locationTv'", TextView.class);
    // The root parameter is overwritten here, so any lookup placed after this line would search
    // inside the cancel button instead of the whole layout.
    view = Utils.findRequiredView(view, R.id.bast_top_bar_cancel, "method 'onClick'");
    this.view2131296365 = view;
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
    FriendEditActivity target = this.target;
    // Calling unbind twice throws rather than passing quietly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.friendImageRv = null;
    target.locationSeekBar = null;
    target.ageSeekBar = null;
    target.ageTv = null;
    target.locationTv = null;
    // Detaching the listener drops the anonymous listener's reference to the activity held by the
    // button.
    this.view2131296365.setOnClickListener(null);
    this.view2131296365 = null;
    super.unbind();
  }
}
