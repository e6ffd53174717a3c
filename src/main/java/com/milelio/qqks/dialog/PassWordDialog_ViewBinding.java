/*
 * Wires a PassWordDialog to its layout. img_diss, tv_code and btn_send are looked up, stored in
 * the dialog's fields and given click listeners that all call onViewClicked, while tv_sjx and the
 * code input are only looked up and stored. unbind reverses this by nulling the dialog's five
 * fields and removing the three listeners through references kept here. A binding can be unbound
 * only once.
 */
package com.milelio.qqks.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milelio.qqks.R;
import com.milelio.qqks.utils.VerificationCodeInput;

public class PassWordDialog_ViewBinding implements Unbinder {
  private PassWordDialog target;

  /**
   * These view references exist only so unbind can detach the listeners after the dialog's own
   * fields are already null.
   */
  private View imgDissView;
  private View tvCodeView;
  private View btnSendView;

  @UiThread
  public PassWordDialog_ViewBinding(PassWordDialog target) {
    // The decor view of the dialog's window is the root under which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordDialog_ViewBinding(final PassWordDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_diss, "field 'imgDiss' and method 'onViewClicked'");
    target.imgDiss = Utils.castView(view, R.id.img_diss, "field 'imgDiss'", ImageView.class);
    imgDissView = view;
    // Clicks pass through DebouncingOnClickListener, which ignores further clicks until a runnable
    // it posts to the view has run. A rapid double tap on tv_code therefore leads to one
    // onViewClicked call, not two starts and two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines lookup and cast. No listener is attached, because tv_sjx
    // only displays the recipient text.
    target.tvSjx = Utils.findRequiredViewAsType(source, R.id.tv_sjx, "field 'tvSjx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", Button.class);
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dialog calls this binding inside onCreateView, so the code input is stored here before
    // onCreateView attaches its completion listener.
    target.verificationCodeInput = Utils.findRequiredViewAsType(source, R.id.veri_fication_code_input, "field 'verificationCodeInput'", VerificationCodeInput.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordDialog target = this.target;
    // Throws on a second call because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDiss = null;
    target.tvSjx = null;
    target.tvCode = null;
    target.btnSend = null;
    target.verificationCodeInput = null;

    // Listeners are removed after the fields are nulled, through the views this binding kept.
    imgDissView.setOnClickListener(null);
    imgDissView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;
  }
}
