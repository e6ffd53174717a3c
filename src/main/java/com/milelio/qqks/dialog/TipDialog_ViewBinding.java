/*
 * Wires a TipDialog to its layout. The flow layout is only looked up and stored, while btn_sure is
 * stored and given a debounced click listener that calls onViewClicked. unbind clears both fields
 * and the listener, and it throws if called a second time.
 */
package com.milelio.qqks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.milelio.qqks.R;

public class TipDialog_ViewBinding implements Unbinder {
  private TipDialog target;

  private View btnSureView;

  @UiThread
  public TipDialog_ViewBinding(TipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipDialog_ViewBinding(final TipDialog target, View source) {
    this.target = target;

    View view;
    // The flow layout gets no listener here; the dialog installs its tag click listener in
    // initTable.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    TipDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.btnSure = null;

    // btnSureView outlives the cleared field, and its listener holds target, so the listener must
    // be removed explicitly.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
