/*
 * Finds the two views of the screenshot-description screen by id in the given root and stores them
 * in the activity's fields. unbind nulls both fields and then the target, so a second unbind call
 * throws IllegalStateException.
 */
package com.caltatro.tuanle.orienteering;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltatro.tuanle.R;

public class ScreenshotDescriptionActivity_ViewBinding<T extends ScreenshotDescriptionActivity> implements Unbinder {
  protected T target;

  public ScreenshotDescriptionActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view is not the requested type. The quoted
    // string names the field in that error.
    target.tvDescriptionTitle = Utils.findRequiredViewAsType(source, R.id.tv_description_title, "field 'tvDescriptionTitle'", TextView.class);
    target.ivSimplePicture = Utils.findRequiredViewAsType(source, R.id.iv_simple_picture, "field 'ivSimplePicture'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvDescriptionTitle = null;
    target.ivSimplePicture = null;

    this.target = null;
  }
}
