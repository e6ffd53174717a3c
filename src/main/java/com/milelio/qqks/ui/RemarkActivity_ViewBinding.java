/*
 * Connects RemarkActivity's annotated fields to views found in a given root, which defaults to the
 * window's decor view, and routes taps on the advice view to onViewClicked. The advice view is
 * also kept in view1008 so unbind can detach its listener; unbind may run only once.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View view1008;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    // findRequiredView throws if the id is absent, and castView throws if the found view is not a
    // TextView, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.tv_advice, "field 'tvAdvice' and method 'onViewClicked'");
    target.tvAdvice = Utils.castView(view, R.id.tv_advice, "field 'tvAdvice'", TextView.class);
    view1008 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled.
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
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtRemark = null;
    target.tvAdvice = null;

    // Clearing the listener drops the anonymous listener's reference to the activity.
    view1008.setOnClickListener(null);
    view1008 = null;
  }
}
