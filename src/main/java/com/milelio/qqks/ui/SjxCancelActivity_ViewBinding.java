/*
 * Fills SjxCancelActivity's ten view fields from a given root, which defaults to the window's
 * decor view, and clears them again in unbind. No click listeners are attached, so no views are
 * kept here, and unbind only nulls the activity fields.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class SjxCancelActivity_ViewBinding implements Unbinder {
  private SjxCancelActivity target;

  @UiThread
  public SjxCancelActivity_ViewBinding(SjxCancelActivity target) {
    // Searches the whole decor view, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjxCancelActivity_ViewBinding(SjxCancelActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type throws here. The layout
    // therefore has to contain all ten ids with these types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvComplet = Utils.findRequiredViewAsType(source, R.id.tv_complet, "field 'tvComplet'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.tvPeiSend = Utils.findRequiredViewAsType(source, R.id.tv_pei_send, "field 'tvPeiSend'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjxCancelActivity target = this.target;
    // target doubles as the bound flag. After the first unbind it is null, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOrderNo = null;
    target.tvComplet = null;
    target.tvAddressStart = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.tvQuality = null;
    target.tvPeiSend = null;
    target.tvFinishTime = null;
    target.tvTotal = null;
  }
}
