/*
 * Connects BeComeSjxActivity's annotated view fields to views found under a root view, and routes
 * clicks from six views to onViewClicked. Construction performs all lookups and attaches the
 * listeners. unbind clears the fields, removes the listeners and may be called only once.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

/**
 * Keeps the target until unbind, and keeps the clickable views so their listeners can be detached
 * later.
 */
public class BeComeSjxActivity_ViewBinding implements Unbinder {
  private BeComeSjxActivity target;

  private View cammer1ClickView;
  private View cammer2ClickView;
  private View tradeClickView;
  private View becomeSjxClickView;
  private View cammer3ClickView;
  private View cammer4ClickView;

  /**
   * Uses the window's decor view as the root, so every bound id must exist in the layout set by
   * onCreate.
   */
  @UiThread
  public BeComeSjxActivity_ViewBinding(BeComeSjxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception that names the field when the id is absent or the
   * view has a different type. This surfaces layout mismatches as soon as binding runs.
   */
  @UiThread
  public BeComeSjxActivity_ViewBinding(final BeComeSjxActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.edt_identity, "field 'edtIdentity'", EditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    // A clickable view is looked up once, then cast into its field and remembered for unbind. Its
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession before
    // they reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_cammer1, "field 'imgCammer' and method 'onViewClicked'");
    target.imgCammer = Utils.castView(view, R.id.img_cammer1, "field 'imgCammer'", ImageView.class);
    cammer1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdentity1 = Utils.findRequiredViewAsType(source, R.id.img_identity_1, "field 'imgIdentity1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cammer_2, "field 'imgCammer2' and method 'onViewClicked'");
    target.imgCammer2 = Utils.castView(view, R.id.img_cammer_2, "field 'imgCammer2'", ImageView.class);
    cammer2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdentity2 = Utils.findRequiredViewAsType(source, R.id.img_identity_2, "field 'imgIdentity2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edt_trade, "field 'edtrade' and method 'onViewClicked'");
    target.edtrade = Utils.castView(view, R.id.edt_trade, "field 'edtrade'", TextView.class);
    tradeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPostiton = Utils.findRequiredViewAsType(source, R.id.edt_position, "field 'edtPostiton'", EditText.class);
    target.isCheck = Utils.findRequiredViewAsType(source, R.id.is_check, "field 'isCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_become_sjx, "field 'tvBecomeSjx' and method 'onViewClicked'");
    target.tvBecomeSjx = Utils.castView(view, R.id.tv_become_sjx, "field 'tvBecomeSjx'", TextView.class);
    becomeSjxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdentity3 = Utils.findRequiredViewAsType(source, R.id.img_identity_3, "field 'imgIdentity3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cammer3, "field 'imgCammer3' and method 'onViewClicked'");
    target.imgCammer3 = Utils.castView(view, R.id.img_cammer3, "field 'imgCammer3'", ImageView.class);
    cammer3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIdentity4 = Utils.findRequiredViewAsType(source, R.id.img_identity_4, "field 'imgIdentity4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_cammer_4, "field 'imgCammer4' and method 'onViewClicked'");
    target.imgCammer4 = Utils.castView(view, R.id.img_cammer_4, "field 'imgCammer4'", ImageView.class);
    cammer4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is nulled on the first call. Clearing the
   * fields and the click listeners means the views no longer reference the activity through this
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    BeComeSjxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtName = null;
    target.edtIdentity = null;
    target.tvPhone = null;
    target.edtCode = null;
    target.tvCode = null;
    target.imgCammer = null;
    target.imgIdentity1 = null;
    target.imgCammer2 = null;
    target.imgIdentity2 = null;
    target.edtrade = null;
    target.edtPostiton = null;
    target.isCheck = null;
    target.tvBecomeSjx = null;
    target.imgIdentity3 = null;
    target.imgCammer3 = null;
    target.imgIdentity4 = null;
    target.imgCammer4 = null;

    cammer1ClickView.setOnClickListener(null);
    cammer1ClickView = null;
    cammer2ClickView.setOnClickListener(null);
    cammer2ClickView = null;
    tradeClickView.setOnClickListener(null);
    tradeClickView = null;
    becomeSjxClickView.setOnClickListener(null);
    becomeSjxClickView = null;
    cammer3ClickView.setOnClickListener(null);
    cammer3ClickView = null;
    cammer4ClickView.setOnClickListener(null);
    cammer4ClickView = null;
  }
}
