/*
 * Binds OrderCompleActivity's title bar, order detail text views, avatar, star rating, tag layout
 * and submit text by resource id. It routes submit clicks to onViewClicked through a debouncing
 * listener. unbind clears every field and detaches the listener.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.idlestar.ratingstar.RatingStarView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.milelio.qqks.R;

public class OrderCompleActivity_ViewBinding implements Unbinder {
  private OrderCompleActivity target;

  private View view2131296776;

  @UiThread
  public OrderCompleActivity_ViewBinding(OrderCompleActivity target) {
    // With no explicit root, lookups run under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCompleActivity_ViewBinding(final OrderCompleActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails in the constructor
    // rather than later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvComplet = Utils.findRequiredViewAsType(source, R.id.tv_complet, "field 'tvComplet'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvPj = Utils.findRequiredViewAsType(source, R.id.tv_pj, "field 'tvPj'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.star_view, "field 'starView'", RatingStarView.class);
    target.tvPeiSend = Utils.findRequiredViewAsType(source, R.id.tv_pei_send, "field 'tvPeiSend'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    // The tag layout's resource id is tab_layout even though the field holds a TagFlowLayout, so a
    // layout change must keep that id.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mFlowLayout'", TagFlowLayout.class);
    // The submit view is looked up once and kept. It serves as the field value, carries the click
    // listener, and is held for unbind.
    view = Utils.findRequiredView(source, R.id.tv_post_value, "field 'tvPostValue' and method 'onViewClicked'");
    target.tvPostValue = Utils.castView(view, R.id.tv_post_value, "field 'tvPostValue'", TextView.class);
    view2131296776 = view;
    // The debouncing listener drops rapid repeat taps, which limits duplicate rating submissions
    // from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCompleActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is set back to null, so the activity no longer holds
    // the views.
    target.titleBar = null;
    target.tvOrderNo = null;
    target.tvComplet = null;
    target.tvAddressStart = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.tvQuality = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.tvPj = null;
    target.starView = null;
    target.tvPeiSend = null;
    target.tvFinishTime = null;
    target.tvTotal = null;
    target.mFlowLayout = null;
    target.tvPostValue = null;

    // Detaching the listener removes the last link from the view back to the activity.
    view2131296776.setOnClickListener(null);
    view2131296776 = null;
  }
}
