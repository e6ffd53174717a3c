/*
 * Binds SecondFragment's view fields to views found in a root view and sends clicks on seven of
 * them to onViewClicked. The constructor looks up each required id, casts it to the field's type
 * and keeps the clickable views so unbind can later remove their listeners. unbind clears the
 * target first, so a second call throws.
 */
package com.milelio.qqks.frg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milelio.qqks.R;

/**
 * The constructor must run on the UI thread and unbind must be called before the views are
 * discarded, since until then the fragment's fields hold the views.
 */
public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  /**
   * These fields exist only so unbind can detach click listeners; the views that are never clicked
   * are not kept.
   */
  private View view2131296820;

  private View view2131296749;

  private View view2131296811;

  private View view2131296812;

  private View view2131296720;

  private View view2131296745;

  private View view2131296604;

  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // description string names the field in that error.
    target.rabTc = Utils.findRequiredViewAsType(source, R.id.rab_tc, "field 'rabTc'", RadioButton.class);
    target.rabKc = Utils.findRequiredViewAsType(source, R.id.rab_kc, "field 'rabKc'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_where_things, "field 'tvWhereThings' and method 'onViewClicked'");
    target.tvWhereThings = Utils.castView(view, R.id.tv_where_things, "field 'tvWhereThings'", TextView.class);
    view2131296820 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap calls onViewClicked
    // once even if the same view or another bound view is pressed again at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_where, "field 'tvGoWhere' and method 'onViewClicked'");
    target.tvGoWhere = Utils.castView(view, R.id.tv_go_where, "field 'tvGoWhere'", TextView.class);
    view2131296749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_selector, "field 'tvTimeSelector' and method 'onViewClicked'");
    target.tvTimeSelector = Utils.castView(view, R.id.tv_time_selector, "field 'tvTimeSelector'", TextView.class);
    view2131296812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_arrive, "field 'tvTimeArrive' and method 'onViewClicked'");
    target.tvTimeArrive = Utils.castView(view, R.id.tv_time_arrive, "field 'tvTimeArrive'", TextView.class);
    view2131296811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply_sjx, "field 'tvApplySjx' and method 'onViewClicked'");
    target.tvApplySjx = Utils.castView(view, R.id.tv_apply_sjx, "field 'tvApplySjx'", TextView.class);
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the two scroll views are set without a listener, because onViewClicked does not handle
    // them.
    target.nvBanner = Utils.findRequiredViewAsType(source, R.id.nv_banner, "field 'nvBanner'", NestedScrollView.class);
    target.nvSjx = Utils.findRequiredViewAsType(source, R.id.nv_sjx, "field 'nvSjx'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_favourable_wind, "field 'tvFavourableWind' and method 'onViewClicked'");
    target.tvFavourableWind = Utils.castView(view, R.id.tv_favourable_wind, "field 'tvFavourableWind'", TextView.class);
    view2131296745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tc_order, "field 'rlTcOrder' and method 'onViewClicked'");
    target.rlTcOrder = Utils.castView(view, R.id.rl_tc_order, "field 'rlTcOrder'", RelativeLayout.class);
    view2131296604 = view;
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
    SecondFragment target = this.target;
    // Guards against unbinding twice: the first call nulls target, so the next one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without holding them.
    target.rabTc = null;
    target.rabKc = null;
    target.rgGroup = null;
    target.tvWhereThings = null;
    target.tvGoWhere = null;
    target.tvTimeSelector = null;
    target.tvTimeArrive = null;
    target.tvApplySjx = null;
    target.nvBanner = null;
    target.nvSjx = null;
    target.tvFavourableWind = null;
    target.rlTcOrder = null;

    // Listeners are removed from the kept views so they no longer refer to the fragment through
    // the callbacks.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296749.setOnClickListener(null);
    view2131296749 = null;
    view2131296811.setOnClickListener(null);
    view2131296811 = null;
    view2131296812.setOnClickListener(null);
    view2131296812 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296745.setOnClickListener(null);
    view2131296745 = null;
    view2131296604.setOnClickListener(null);
    view2131296604 = null;
  }
}
