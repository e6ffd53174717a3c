/*
 * Connects the activity's bound fields and click handler to its layout. The constructor looks up
 * each view by id and assigns it to the target, and the code and submit views forward their clicks
 * to onViewClicked. unbind reverses this and may run only once.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class CollectMaterialsActivity_ViewBinding implements Unbinder {
  private CollectMaterialsActivity target;

  private View tvCodeView;

  private View tvSummitView;

  @UiThread
  public CollectMaterialsActivity_ViewBinding(CollectMaterialsActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectMaterialsActivity_ViewBinding(final CollectMaterialsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    // Kept so that unbind can detach the listener later.
    tvCodeView = view;
    // The debouncing listener ignores further clicks until the main looper runs again, so a quick
    // double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_summit, "field 'tvSummit' and method 'onViewClicked'");
    target.tvSummit = Utils.castView(view, R.id.tv_summit, "field 'tvSummit'", TextView.class);
    tvSummitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFjxNumber = Utils.findRequiredViewAsType(source, R.id.tv_fjx_number, "field 'tvFjxNumber'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectMaterialsActivity target = this.target;
    // A second call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerPicture = null;
    target.tvCode = null;
    target.tvSummit = null;
    target.tvFjxNumber = null;
    target.radioGroup = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSummitView.setOnClickListener(null);
    tvSummitView = null;
  }
}
