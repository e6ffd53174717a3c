/*
 * Binds SettingActivity's title bar, six rows and logout button to views found in a given root,
 * which defaults to the window's decor view. Each clickable view goes through the same three
 * steps: it is found as a required view, cast into the activity field, and given a debouncing
 * listener that forwards to onViewClicked. Each one is also kept in one of the view10b4 to
 * view10ba fields so that unbind can detach the listeners. unbind clears the activity fields
 * first, then the listeners, and throws if it is called a second time.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here is how a second unbind is detected.
   */
  private SettingActivity target;

  private View view10b5;

  private View view10b6;

  private View view10b7;

  private View view10b4;

  private View view10ba;

  private View view10b8;

  private View view10b9;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    // The description string only appears in the exception message when the id is missing or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.relayout_account, "field 'relayoutAccount' and method 'onViewClicked'");
    target.relayoutAccount = Utils.castView(view, R.id.relayout_account, "field 'relayoutAccount'", RelativeLayout.class);
    view10b5 = view;
    // All seven listeners call the same onViewClicked, which tells the rows apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayout_address, "field 'relayoutAddress' and method 'onViewClicked'");
    target.relayoutAddress = Utils.castView(view, R.id.relayout_address, "field 'relayoutAddress'", RelativeLayout.class);
    view10b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayout_contract, "field 'relayoutContract' and method 'onViewClicked'");
    target.relayoutContract = Utils.castView(view, R.id.relayout_contract, "field 'relayoutContract'", RelativeLayout.class);
    view10b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayout_account_guide, "field 'relayoutAccountGuide' and method 'onViewClicked'");
    target.relayoutAccountGuide = Utils.castView(view, R.id.relayout_account_guide, "field 'relayoutAccountGuide'", RelativeLayout.class);
    view10b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayout_law, "field 'relayoutLaw' and method 'onViewClicked'");
    target.relayoutLaw = Utils.castView(view, R.id.relayout_law, "field 'relayoutLaw'", RelativeLayout.class);
    view10ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relayout_quick_run, "field 'relayoutQuickRun' and method 'onViewClicked'");
    target.relayoutQuickRun = Utils.castView(view, R.id.relayout_quick_run, "field 'relayoutQuickRun'", RelativeLayout.class);
    view10b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    // btnLoginOut is cast to Button; any other view type under this id makes castView throw.
    target.btnLoginOut = Utils.castView(view, R.id.btn_login_out, "field 'btnLoginOut'", Button.class);
    view10b9 = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference view fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.relayoutAccount = null;
    target.relayoutAddress = null;
    target.relayoutContract = null;
    target.relayoutAccountGuide = null;
    target.relayoutLaw = null;
    target.relayoutQuickRun = null;
    target.btnLoginOut = null;

    // Removing each listener drops its reference to the activity, so a view that outlives the
    // activity no longer holds it.
    view10b5.setOnClickListener(null);
    view10b5 = null;
    view10b6.setOnClickListener(null);
    view10b6 = null;
    view10b7.setOnClickListener(null);
    view10b7 = null;
    view10b4.setOnClickListener(null);
    view10b4 = null;
    view10ba.setOnClickListener(null);
    view10ba = null;
    view10b8.setOnClickListener(null);
    view10b8 = null;
    view10b9.setOnClickListener(null);
    view10b9 = null;
  }
}
