package com.solnenix.videoline.ui;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnenix.videoline.R;
import com.solnenix.videoline.base.BaseActivity_ViewBinding;

/**
 * Binds this activity's views and click handlers; unbind() may run only once.
 */
public class InviteActivityNew_ViewBinding extends BaseActivity_ViewBinding {
  private InviteActivityNew target;

  private View view2131230851;

  private View view2131231246;

  private View view2131231572;

  @UiThread
  public InviteActivityNew_ViewBinding(InviteActivityNew target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivityNew_ViewBinding(final InviteActivityNew target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted text names the field in that error.
    target.title = Utils.findRequiredView(source, R.id.title_all, "field 'title'");
    target.ye = Utils.findRequiredViewAsType(source, R.id.ye, "field 'ye'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tgmx, "method 'click'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // tgmx and tx both call click(v), which must tell them apart by v's id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx, "method 'click'");
    view2131231572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_shared, "method 'onClick'");
    view2131230851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivityNew target = this.target;
    // A second unbind() fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ye = null;

    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131231572.setOnClickListener(null);
    view2131231572 = null;
    view2131230851.setOnClickListener(null);
    view2131230851 = null;

    // Base-class bindings are released after this class's own.
    super.unbind();
  }
}
