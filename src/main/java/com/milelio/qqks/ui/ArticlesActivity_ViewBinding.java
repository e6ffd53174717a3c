/*
 * Connects the views in ArticlesActivity's layout to its fields by id and routes clicks on the
 * city text and the contacts text to onViewClicked through debounced listeners. Lookups are
 * required, so every id must be present in the layout when the constructor runs. unbind reverses
 * the binding once, clearing every field and both listeners.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class ArticlesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null marks the bindings as already cleared.
   */
  private ArticlesActivity target;

  /**
   * Held so unbind can remove the click listener from the city text.
   */
  private View view2131296729;

  /**
   * Held so unbind can remove the click listener from the contacts text.
   */
  private View view2131296772;

  @UiThread
  public ArticlesActivity_ViewBinding(ArticlesActivity target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticlesActivity_ViewBinding(final ArticlesActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    // A single lookup serves both the field and the click handler, so the failure message names
    // both.
    view = Utils.findRequiredView(source, R.id.tv_chose_city, "field 'tvChoseCity' and method 'onViewClicked'");
    target.tvChoseCity = Utils.castView(view, R.id.tv_chose_city, "field 'tvChoseCity'", TextView.class);
    view2131296729 = view;
    // The debouncing listener drops repeated clicks that arrive together, so one tap opens the
    // picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", TabLayout.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    target.edt_street = Utils.findRequiredViewAsType(source, R.id.edt_street, "field 'edt_street'", EditText.class);
    target.recyclerviewNear = Utils.findRequiredViewAsType(source, R.id.recyclerview_near, "field 'recyclerviewNear'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_lu, "field 'tvPhoneLu' and method 'onViewClicked'");
    target.tvPhoneLu = Utils.castView(view, R.id.tv_phone_lu, "field 'tvPhoneLu'", TextView.class);
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'tvName'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'tvPhone'", EditText.class);
    target.realAuth = Utils.findRequiredViewAsType(source, R.id.real_auth, "field 'realAuth'", RelativeLayout.class);
    target.edtAuth = Utils.findRequiredViewAsType(source, R.id.edt_auth, "field 'edtAuth'", EditText.class);
    target.lyTongXunLu = Utils.findRequiredViewAsType(source, R.id.ly_tong_xun_lu, "field 'lyTongXunLu'", LinearLayout.class);
    target.recyclerView_history = Utils.findRequiredViewAsType(source, R.id.recyclerview_history, "field 'recyclerView_history'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.titleBar = null;
    target.tvChoseCity = null;
    target.tabBar = null;
    target.edtAddress = null;
    target.edt_street = null;
    target.recyclerviewNear = null;
    target.tvPhoneLu = null;
    target.tvName = null;
    target.tvPhone = null;
    target.realAuth = null;
    target.edtAuth = null;
    target.lyTongXunLu = null;
    target.recyclerView_history = null;

    // Removing the listeners cuts the link from the views back to the activity.
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
