/*
 * Connects WaitePayActivity's annotated fields and click handler to the views of its layout, and
 * disconnects them again. The constructor looks up each required view by id, casts it to the
 * field's type and assigns it, and fails with the quoted field name if a view is missing or of the
 * wrong type. Three views also get a debouncing click listener that forwards to onViewClicked.
 * References to those views are kept so that unbind can remove the listeners, and unbind may be
 * called at most once.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class WaitePayActivity_ViewBinding implements Unbinder {
  private WaitePayActivity target;

  /**
   * Kept only so that unbind can clear the listeners on these three views.
   */
  private View lyToPayClickView;
  private View relativeLayBeiZhuClickView;
  private View tvXiaoFeiClickView;

  /**
   * Binds against the activity's decor view, so every id is searched for in the whole window.
   */
  @UiThread
  public WaitePayActivity_ViewBinding(WaitePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitePayActivity_ViewBinding(final WaitePayActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
    target.tvFAddress = Utils.findRequiredViewAsType(source, R.id.tv_f_address, "field 'tvFAddress'", TextView.class);
    target.tvNamePhoneTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_phone_two, "field 'tvNamePhoneTwo'", TextView.class);
    target.tvSAddress = Utils.findRequiredViewAsType(source, R.id.tv_s_address, "field 'tvSAddress'", TextView.class);
    // Uses findRequiredView and then castView instead of a single call, because the raw view is
    // also needed for the click listener.
    view = Utils.findRequiredView(source, R.id.ly_to_pay, "field 'lyToPay' and method 'onViewClicked'");
    target.lyToPay = Utils.castView(view, R.id.ly_to_pay, "field 'lyToPay'", LinearLayout.class);
    lyToPayClickView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvQuJianTime = Utils.findRequiredViewAsType(source, R.id.tv_qu_jian_time, "field 'tvQuJianTime'", TextView.class);
    target.tvArriveTime = Utils.findRequiredViewAsType(source, R.id.tv_arrive_time, "field 'tvArriveTime'", TextView.class);
    target.tvInforMation = Utils.findRequiredViewAsType(source, R.id.tv_infor_mation, "field 'tvInforMation'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvPsMoney = Utils.findRequiredViewAsType(source, R.id.tv_ps_money, "field 'tvPsMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bei_zhu, "field 'relativeLayBeiZhu' and method 'onViewClicked'");
    target.relativeLayBeiZhu = Utils.castView(view, R.id.rl_bei_zhu, "field 'relativeLayBeiZhu'", RelativeLayout.class);
    relativeLayBeiZhuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_bei_zhu, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xf, "field 'tvXiaoFei' and method 'onViewClicked'");
    target.tvXiaoFei = Utils.castView(view, R.id.tv_xf, "field 'tvXiaoFei'", TextView.class);
    tvXiaoFeiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitePayActivity target = this.target;
    // A second call throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its old views.
    target.titleBar = null;
    target.tvNamePhone = null;
    target.tvFAddress = null;
    target.tvNamePhoneTwo = null;
    target.tvSAddress = null;
    target.lyToPay = null;
    target.tvQuJianTime = null;
    target.tvArriveTime = null;
    target.tvInforMation = null;
    target.tvTotal = null;
    target.tvPsMoney = null;
    target.relativeLayBeiZhu = null;
    target.tvRemark = null;
    target.tvXiaoFei = null;
    target.isCheck = null;

    // The listeners are removed too, because they capture target and would otherwise still call
    // onViewClicked.
    lyToPayClickView.setOnClickListener(null);
    lyToPayClickView = null;
    relativeLayBeiZhuClickView.setOnClickListener(null);
    relativeLayBeiZhuClickView = null;
    tvXiaoFeiClickView.setOnClickListener(null);
    tvXiaoFeiClickView = null;
  }
}
