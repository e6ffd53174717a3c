/*
 * Binds OpinionActivity's title bar, input box and submit button by resource id. It routes submit
 * clicks to onViewClicked through a debouncing listener. unbind clears every reference it set.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class OpinionActivity_ViewBinding implements Unbinder {
  private OpinionActivity target;

  private View view2131296318;

  @UiThread
  public OpinionActivity_ViewBinding(OpinionActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionActivity_ViewBinding(final OpinionActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.edtOpt = Utils.findRequiredViewAsType(source, R.id.edt_opt, "field 'edtOpt'", EditText.class);
    // The button is looked up once and used both for the field and for the click listener. The
    // held reference is what lets unbind detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_post_opt, "field 'btnPostOpt' and method 'onViewClicked'");
    target.btnPostOpt = Utils.castView(view, R.id.btn_post_opt, "field 'btnPostOpt'", Button.class);
    view2131296318 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of clicks does not fire
    // several submissions.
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
    OpinionActivity target = this.target;
    // A second unbind throws rather than silently passing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtOpt = null;
    target.btnPostOpt = null;

    // Removing the listener stops the button from keeping the activity reachable after unbind.
    view2131296318.setOnClickListener(null);
    view2131296318 = null;
  }
}
