/*
 * Connects NeedSecondFragment's @BindView fields and its @OnClick handler to views in the inflated
 * layout, and disconnects them again. The constructor looks up each required view by id, assigns
 * it to the fragment, and for the six clickable views installs a debouncing listener that forwards
 * to onViewClicked. It keeps its own references to those six views so that unbind can remove their
 * listeners after the fragment's fields have been cleared.
 */
package com.milelio.qqks.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milelio.qqks.R;

public class NeedSecondFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the binding as already released.
   */
  private NeedSecondFragment target;

  /**
   * Held only so that unbind can clear the click listener on each view.
   */
  private View tvWhereThingsView;
  private View tvGoWhereView;
  private View tvTimeSelectorView;
  private View tvShopSelectorView;
  private View tvCallKjView;
  private View tvTimeArriveView;

  @UiThread
  public NeedSecondFragment_ViewBinding(final NeedSecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout change fails at bind time.
    target.rabTc = Utils.findRequiredViewAsType(source, R.id.rab_tc, "field 'rabTc'", RadioButton.class);
    target.rabKc = Utils.findRequiredViewAsType(source, R.id.rab_kc, "field 'rabKc'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    // The message names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_where_things, "field 'tvWhereThings' and method 'onViewClicked'");
    target.tvWhereThings = Utils.castView(view, R.id.tv_where_things, "field 'tvWhereThings'", TextView.class);
    tvWhereThingsView = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive before the previous one has
    // been handled, and then passes the clicked view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_where, "field 'tvGoWhere' and method 'onViewClicked'");
    target.tvGoWhere = Utils.castView(view, R.id.tv_go_where, "field 'tvGoWhere'", TextView.class);
    tvGoWhereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_selector, "field 'tvTimeSelector' and method 'onViewClicked'");
    target.tvTimeSelector = Utils.castView(view, R.id.tv_time_selector, "field 'tvTimeSelector'", TextView.class);
    tvTimeSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_selector, "field 'tvShopSelector' and method 'onViewClicked'");
    target.tvShopSelector = Utils.castView(view, R.id.tv_shop_selector, "field 'tvShopSelector'", TextView.class);
    tvShopSelectorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_kj, "field 'tvCallKj' and method 'onViewClicked'");
    target.tvCallKj = Utils.castView(view, R.id.tv_call_kj, "field 'tvCallKj'", TextView.class);
    tvCallKjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_arrive, "field 'tvTimeArrive' and method 'onViewClicked'");
    target.tvTimeArrive = Utils.castView(view, R.id.tv_time_arrive, "field 'tvTimeArrive'", TextView.class);
    tvTimeArriveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NeedSecondFragment target = this.target;
    // A second call to unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so that a later call takes the exception path above.
    this.target = null;

    target.rabTc = null;
    target.rabKc = null;
    target.rgGroup = null;
    target.tvWhereThings = null;
    target.tvGoWhere = null;
    target.tvTimeSelector = null;
    target.tvShopSelector = null;
    target.tvCallKj = null;
    target.tvTimeArrive = null;

    // Removing each listener releases its reference to the fragment, and then the view reference
    // itself is dropped.
    tvWhereThingsView.setOnClickListener(null);
    tvWhereThingsView = null;
    tvGoWhereView.setOnClickListener(null);
    tvGoWhereView = null;
    tvTimeSelectorView.setOnClickListener(null);
    tvTimeSelectorView = null;
    tvShopSelectorView.setOnClickListener(null);
    tvShopSelectorView = null;
    tvCallKjView.setOnClickListener(null);
    tvCallKjView = null;
    tvTimeArriveView.setOnClickListener(null);
    tvTimeArriveView = null;
  }
}
