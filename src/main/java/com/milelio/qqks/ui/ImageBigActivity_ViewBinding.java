/*
 * Binds the image viewer's PhotoView, the text view and the title bar by ID into
 * ImageBigActivity's fields, and clears them on unbind. The one-argument constructor searches the
 * window's decor view. A missing or mistyped view throws during lookup, and calling unbind twice
 * throws IllegalStateException.
 */
package com.milelio.qqks.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.github.chrisbanes.photoview.PhotoView;
import com.milelio.qqks.R;

public class ImageBigActivity_ViewBinding implements Unbinder {
  private ImageBigActivity target;

  @UiThread
  public ImageBigActivity_ViewBinding(ImageBigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBigActivity_ViewBinding(ImageBigActivity target, View source) {
    this.target = target;

    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mPhotoView'", PhotoView.class);
    target.tvCurrentMatrix = Utils.findRequiredViewAsType(source, R.id.tv_current_matrix, "field 'tvCurrentMatrix'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBigActivity target = this.target;
    // A null target shows that unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoView = null;
    target.tvCurrentMatrix = null;
    target.titleBar = null;
  }
}
