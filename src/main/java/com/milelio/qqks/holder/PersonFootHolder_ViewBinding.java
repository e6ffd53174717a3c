/*
 * Sets the holder's one RecyclerView field from its item view and nulls it on unbind. A missing id
 * or wrong view type throws while binding.
 */
package com.milelio.qqks.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milelio.qqks.R;

public class PersonFootHolder_ViewBinding implements Unbinder {
  private PersonFootHolder target;

  @UiThread
  public PersonFootHolder_ViewBinding(PersonFootHolder target, View source) {
    this.target = target;

    // The field name recyclerView differs from the layout id recyclerview_setvice_foot. The
    // description string names the field, so errors point to recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_setvice_foot, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFootHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
