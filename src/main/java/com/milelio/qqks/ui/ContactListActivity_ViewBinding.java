/*
 * Finds the contact list screen's six views in a root view, casts each one, and stores it in the
 * matching field of ContactListActivity. unbind nulls those fields again. The one-argument
 * constructor uses the activity window's decor view as the root. If a view is missing or has the
 * wrong type, Utils.findRequiredViewAsType throws, so the layout must contain every ID used here.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;
import com.milelio.qqks.callphone.QuickAlphabeticBar;
import com.milelio.qqks.callphone.SlidingLinearLayout;

public class ContactListActivity_ViewBinding implements Unbinder {
  private ContactListActivity target;

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target) {
    // Delegates to the two-argument constructor, so the whole window is searched. The window must
    // already have its content view set, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactListActivity_ViewBinding(ContactListActivity target, View source) {
    this.target = target;

    target.mContactListView = Utils.findRequiredViewAsType(source, R.id.contact_listview, "field 'mContactListView'", ListView.class);
    target.mSlidingView = Utils.findRequiredViewAsType(source, R.id.sliding_view, "field 'mSlidingView'", SlidingLinearLayout.class);
    target.alphabeticBar = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'alphabeticBar'", QuickAlphabeticBar.class);
    target.mFastPosition = Utils.findRequiredViewAsType(source, R.id.fast_position, "field 'mFastPosition'", TextView.class);
    target.mContactListContent = Utils.findRequiredViewAsType(source, R.id.contact_list_content, "field 'mContactListContent'", RelativeLayout.class);
    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBarView'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactListActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity even though the activity still exists.
    this.target = null;

    target.mContactListView = null;
    target.mSlidingView = null;
    target.alphabeticBar = null;
    target.mFastPosition = null;
    target.mContactListContent = null;
    target.titleBarView = null;
  }
}
