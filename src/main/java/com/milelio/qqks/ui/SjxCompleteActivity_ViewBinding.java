/*
 * Looks up the completed-order activity's title bar and ten text views in a view hierarchy and
 * stores them in the activity's fields, then clears them again in unbind. Every lookup is
 * required, so a missing id or a view of the wrong type throws at bind time with a message naming
 * the field. unbind works once per binding, because it clears its target reference before touching
 * any field.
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

public class SjxCompleteActivity_ViewBinding implements Unbinder {
  private SjxCompleteActivity target;

  @UiThread
  public SjxCompleteActivity_ViewBinding(SjxCompleteActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjxCompleteActivity_ViewBinding(SjxCompleteActivity target, View source) {
    this.target = target;

    // The quoted field name is only used in the exception message when the view is missing or has
    // another type.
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
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjxCompleteActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently nulling fields
    // twice.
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
    target.tvTip = null;
  }
}
