/*
 * Looks up the item-info screen's views by ID and assigns them to GoodsInforActivity's fields. It
 * also routes clicks on the weight row to onViewClicked through a debouncing listener. The
 * one-argument constructor searches the window's decor view. unbind nulls the fields, removes the
 * click listener, and may run only once; a second call throws IllegalStateException.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.milelio.qqks.R;

public class GoodsInforActivity_ViewBinding implements Unbinder {
  private GoodsInforActivity target;

  /**
   * Keeps the weight row so unbind can detach the click listener it set.
   */
  private View view2131296595;

  @UiThread
  public GoodsInforActivity_ViewBinding(GoodsInforActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsInforActivity_ViewBinding(final GoodsInforActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_phone, "field 'recyclerPicture'", RecyclerView.class);
    // Found as a plain View first, because the same instance is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.relayout_weight, "field 'relativeLayoutWeight' and method 'onViewClicked'");
    target.relativeLayoutWeight = Utils.castView(view, R.id.relayout_weight, "field 'relativeLayoutWeight'", RelativeLayout.class);
    view2131296595 = view;
    // Butterknife's DebouncingOnClickListener drops a repeat click that arrives before the
    // previous one has been handled, so the picker is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsInforActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mFlowLayout = null;
    target.recyclerPicture = null;
    target.relativeLayoutWeight = null;
    target.tvTxt = null;
    target.edtMoney = null;

    // Removing the listener stops the row from keeping a reference to the activity through the
    // anonymous listener.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
