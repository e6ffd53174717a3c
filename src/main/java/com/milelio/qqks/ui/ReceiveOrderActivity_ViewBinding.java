/*
 * Binds six views of ReceiveOrderActivity to its fields, starting from a root view. The
 * one-argument constructor uses the window's decor view as that root. unbind sets every field back
 * to null and throws IllegalStateException if called again.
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

public class ReceiveOrderActivity_ViewBinding implements Unbinder {
  private ReceiveOrderActivity target;

  @UiThread
  public ReceiveOrderActivity_ViewBinding(ReceiveOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReceiveOrderActivity_ViewBinding(ReceiveOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // message names the field that could not be bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveOrderActivity target = this.target;
    // A null target means unbind already ran once; calling it twice is treated as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    target.titleBar = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.tvQuality = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
