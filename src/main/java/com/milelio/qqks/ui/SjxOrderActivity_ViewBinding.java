/*
 * Binds SjxOrderActivity's title bar, tab strip and pager fields to views found by id in a source
 * view, and clears those fields again in unbind.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.milelio.qqks.R;

public class SjxOrderActivity_ViewBinding implements Unbinder {
  private SjxOrderActivity target;

  @UiThread
  public SjxOrderActivity_ViewBinding(SjxOrderActivity target) {
    // The one-argument form searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SjxOrderActivity_ViewBinding(SjxOrderActivity target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The quoted field description names the
    // field in the error raised when the view is missing.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.stlData = Utils.findRequiredViewAsType(source, R.id.stl_data, "field 'stlData'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjxOrderActivity target = this.target;
    // target is cleared before the fields, so a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.stlData = null;
    target.vpContent = null;
  }
}
