/*
 * Connects a CancelDialog to its layout. The constructor looks up tv_yes and tv_cancel, stores
 * them in the dialog's fields and routes clicks on either to the dialog's onViewClicked, and
 * unbind later undoes all of it. The binding keeps its own references to the two views so it can
 * still remove their listeners after the dialog's fields are cleared.
 */
package com.milelio.qqks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milelio.qqks.R;

public class CancelDialog_ViewBinding implements Unbinder {
  private CancelDialog target;

  private View tvYesView;
  private View tvCancelView;

  @UiThread
  public CancelDialog_ViewBinding(CancelDialog target) {
    // Uses the dialog window's decor view as the search root, so the window must already hold its
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelDialog_ViewBinding(final CancelDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without tv_yes or tv_cancel
    // cannot be bound.
    view = Utils.findRequiredView(source, R.id.tv_yes, "field 'tvYes' and method 'onViewClicked'");
    target.tvYes = Utils.castView(view, R.id.tv_yes, "field 'tvYes'", TextView.class);
    tvYesView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the view has
    // run, so taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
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
    CancelDialog target = this.target;
    // A second unbind throws instead of silently doing nothing, because target has already been
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYes = null;
    target.tvCancel = null;

    // Removing the listeners drops the anonymous listeners' hold on target, so the views no longer
    // keep the dialog reachable.
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
