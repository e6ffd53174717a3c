/*
 * Sets the activity's title bar and city ListView fields, from the window's decor view or a given
 * root, and clears both on unbind. A missing or mistyped view throws while binding.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class CityChoiseAcitivity_ViewBinding implements Unbinder {
  private CityChoiseAcitivity target;

  @UiThread
  public CityChoiseAcitivity_ViewBinding(CityChoiseAcitivity target) {
    // This form searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityChoiseAcitivity_ViewBinding(CityChoiseAcitivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lv_city, "field 'lvCity'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChoiseAcitivity target = this.target;
    // target is nulled next, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.lvCity = null;
  }
}
