/*
 * Binds the titleBar view into QuickRunActivity. The one-argument constructor searches the
 * window's decor view. unbind clears the field and throws IllegalStateException if called a second
 * time.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class QuickRunActivity_ViewBinding implements Unbinder {
  private QuickRunActivity target;

  @UiThread
  public QuickRunActivity_ViewBinding(QuickRunActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuickRunActivity_ViewBinding(QuickRunActivity target, View source) {
    this.target = target;

    // Fails immediately if the layout has no titleBar view, or if that view is not a TitleBarView.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickRunActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
  }
}
