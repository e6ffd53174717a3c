/*
 * Binds the delivery activity's title bar, text views and images, and routes clicks on the phone
 * icon, info icon and tv_lan_jian view to onViewClicked. Each of the three clickable views is kept
 * in a field so unbind can detach its listener. Lookups are required and throw with the field and
 * method named if a view is missing or has another type. unbind works once, nulling every bound
 * field and listener.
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
import com.milelio.qqks.R;

public class SjxDeliveryActivity_ViewBinding implements Unbinder {
  private SjxDeliveryActivity target;

  /**
   * Holds the phone icon view so unbind can remove its click listener.
   */
  private View view2131296444;

  /**
   * Holds the info icon view for the same reason.
   */
  private View view2131296437;

  /**
   * Holds the tv_lan_jian view for the same reason.
   */
  private View view2131296755;

  @UiThread
  public SjxDeliveryActivity_ViewBinding(SjxDeliveryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjxDeliveryActivity_ViewBinding(final SjxDeliveryActivity target, View source) {
    this.target = target;

    // Reused for the three clickable views, each found once and then used both as a field value
    // and as a listener host.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPick = Utils.findRequiredViewAsType(source, R.id.tv_pick, "field 'tvPick'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    // The view is found untyped first and cast afterwards, because the same object also receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    view2131296444 = view;
    // The debouncing listener drops a second click that arrives before its reset is posted, so a
    // quick double tap produces only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three listeners call the same method, which tells them apart by the clicked view's
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info, "field 'imgInfo' and method 'onViewClicked'");
    target.imgInfo = Utils.castView(view, R.id.img_info, "field 'imgInfo'", ImageView.class);
    view2131296437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lan_jian, "field 'tvLanJian' and method 'onViewClicked'");
    target.tvLanJian = Utils.castView(view, R.id.tv_lan_jian, "field 'tvLanJian'", TextView.class);
    view2131296755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SjxDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvOrderNo = null;
    target.tvPick = null;
    target.tvAddressStart = null;
    target.tvEndAddress = null;
    target.tvTime = null;
    target.tvQuality = null;
    target.imgHead = null;
    target.tvNickName = null;
    target.imgPhone = null;
    target.imgInfo = null;
    target.tvLanJian = null;

    // Removing each listener also drops its captured target, so the views no longer refer to the
    // activity.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;
    view2131296755.setOnClickListener(null);
    view2131296755 = null;
  }
}
