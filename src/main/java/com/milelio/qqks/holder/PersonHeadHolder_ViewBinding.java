/*
 * Connects the six annotated view fields of a PersonHeadHolder to views looked up by id in the
 * source view, and nulls them on unbind. Each lookup is required, so a layout lacking one of these
 * ids, or holding a view of another type there, fails when the binding is built.
 */
package com.milelio.qqks.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

public class PersonHeadHolder_ViewBinding implements Unbinder {
  private PersonHeadHolder target;

  @UiThread
  public PersonHeadHolder_ViewBinding(PersonHeadHolder target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
    target.imghead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imghead'", ImageView.class);
    target.lyMineMoney = Utils.findRequiredViewAsType(source, R.id.ly_mine_money, "field 'lyMineMoney'", LinearLayout.class);
    target.tvIntergrity = Utils.findRequiredViewAsType(source, R.id.tv_integrity, "field 'tvIntergrity'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonHeadHolder target = this.target;
    // Unbinding twice throws, because target is cleared right after this check and later calls see
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field references are dropped, so the holder no longer keeps these views reachable
    // through them.
    target.titleBarView = null;
    target.imghead = null;
    target.lyMineMoney = null;
    target.tvIntergrity = null;
    target.tvMoney = null;
    target.tvNickName = null;
  }
}
