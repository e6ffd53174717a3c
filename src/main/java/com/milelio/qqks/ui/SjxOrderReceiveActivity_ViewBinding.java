/*
 * Binds SjxOrderReceiveActivity's title bar, three trip text views, order list and refresh layout
 * to views found by id in a source view, and releases them in unbind. The activity's handlers read
 * these fields, so they depend on binding having completed before the handlers run.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.milelio.qqks.R;

public class SjxOrderReceiveActivity_ViewBinding implements Unbinder {
  private SjxOrderReceiveActivity target;

  @UiThread
  public SjxOrderReceiveActivity_ViewBinding(SjxOrderReceiveActivity target) {
    // Uses the activity window's decor view as the search root, so ids anywhere in the content
    // layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjxOrderReceiveActivity_ViewBinding(SjxOrderReceiveActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, stops binding with an error that names the field
    // from the quoted text.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjxOrderReceiveActivity target = this.target;
    // target is set to null before the fields, so this check rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.titleBar = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
