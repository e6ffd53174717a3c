/*
 * Sets the fragment's RecyclerView and SmartRefreshLayout fields from a given root view and nulls
 * them on unbind. Both lookups are required, so a missing id or mismatched view type throws while
 * binding.
 */
package com.milelio.qqks.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milelio.qqks.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SjxCancelFragment_ViewBinding implements Unbinder {
  private SjxCancelFragment target;

  @UiThread
  public SjxCancelFragment_ViewBinding(SjxCancelFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SjxCancelFragment target = this.target;
    // Because target is cleared on the first call, unbind may run only once; a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
