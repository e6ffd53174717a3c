/*
 * Connects UnderwayActivity's annotated fields to views found under a root view and sends clicks
 * on the phone and message icons to its onViewClicked. Constructing the binder does all the
 * lookups and listener setup at once. unbind undoes them, and it may run only once per binder.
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

public class UnderwayActivity_ViewBinding implements Unbinder {
  private UnderwayActivity target;

  private View imgPhoneView;
  private View imgInfoView;

  @UiThread
  public UnderwayActivity_ViewBinding(UnderwayActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnderwayActivity_ViewBinding(final UnderwayActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail immediately if a view id is missing or has the wrong type, rather than
    // leaving a null field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvPick = Utils.findRequiredViewAsType(source, R.id.tv_pick, "field 'tvPick'", TextView.class);
    target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQuality = Utils.findRequiredViewAsType(source, R.id.tv_quality, "field 'tvQuality'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onViewClicked'");
    target.imgPhone = Utils.castView(view, R.id.img_phone, "field 'imgPhone'", ImageView.class);
    // The raw views are kept so unbind can detach their listeners later.
    imgPhoneView = view;
    // The debouncing listener ignores repeated clicks until it resets, so a fast double tap starts
    // only one dial or message intent.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_info, "field 'imgInfo' and method 'onViewClicked'");
    target.imgInfo = Utils.castView(view, R.id.img_info, "field 'imgInfo'", ImageView.class);
    imgInfoView = view;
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
    UnderwayActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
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

    // Detaching the listeners drops their references to the activity once it is being torn down.
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    imgInfoView.setOnClickListener(null);
    imgInfoView = null;
  }
}
