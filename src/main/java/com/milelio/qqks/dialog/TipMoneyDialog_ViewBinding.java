/*
 * Wires a TipMoneyDialog to its layout. The amount field is only looked up and stored, while
 * tv_cancel and tv_sure are stored and given debounced click listeners that both call
 * onViewClicked, which tells them apart by id. unbind clears the three fields and two listeners,
 * and it may run only once per binding.
 */
package com.milelio.qqks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milelio.qqks.R;

public class TipMoneyDialog_ViewBinding implements Unbinder {
  private TipMoneyDialog target;

  private View tvCancelView;
  private View tvSureView;

  @UiThread
  public TipMoneyDialog_ViewBinding(TipMoneyDialog target) {
    // Looks up views under the dialog window's decor view, so the window must already hold the
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TipMoneyDialog_ViewBinding(final TipMoneyDialog target, View source) {
    this.target = target;

    View view;
    // edt_money has no listener; its text is read only when tv_sure is clicked.
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Each accepted tap on tv_sure posts one TipEvent, so the debounce filter also limits repeated
    // events from taps in quick succession.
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
    TipMoneyDialog target = this.target;
    // Throws on a second call because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMoney = null;
    target.tvCancel = null;
    target.tvSure = null;

    // The kept view references let unbind detach both listeners even though the dialog's fields
    // were just nulled.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
