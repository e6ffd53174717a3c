/*
 * Wires a PersonCentreHolder's annotated view fields to views found by id in a source view, and
 * clears them again on unbind. Each lookup is required, so a missing id, or a view of another type
 * under that id, fails when the binding is built instead of leaving a null field.
 */
package com.milelio.qqks.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milelio.qqks.R;

public class PersonCentreHolder_ViewBinding implements Unbinder {
  private PersonCentreHolder target;

  @UiThread
  public PersonCentreHolder_ViewBinding(PersonCentreHolder target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recycler_tab_one = Utils.findRequiredViewAsType(source, R.id.recycler_tab_one, "field 'recycler_tab_one'", RecyclerView.class);
    target.recyclerView_tab_two = Utils.findRequiredViewAsType(source, R.id.recyclerview_tab_second, "field 'recyclerView_tab_two'", RecyclerView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonCentreHolder target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.recycler_tab_one = null;
    target.recyclerView_tab_two = null;
    target.tvOrderInfo = null;
  }
}
