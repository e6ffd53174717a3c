/*
 * Sets the activity's title bar field, from the window's decor view or a given root, and clears it
 * on unbind. A missing or mistyped view throws while binding.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class LawAgreeActivity_ViewBinding implements Unbinder {
  private LawAgreeActivity target;

  @UiThread
  public LawAgreeActivity_ViewBinding(LawAgreeActivity target) {
    // This form searches the whole window, so it needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LawAgreeActivity_ViewBinding(LawAgreeActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LawAgreeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
