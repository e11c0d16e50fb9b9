/*
 * Connects the four views of RealNameAuthIdCardRecognizeActivity to its fields by resource id, and
 * nulls them again on unbind. The one-argument constructor uses the activity window's decor view
 * as the source to search.
 */
package com.sollera.android.activity.realnameauth;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sollera.android.R;

public class RealNameAuthIdCardRecognizeActivity_ViewBinding implements Unbinder {
  private RealNameAuthIdCardRecognizeActivity target;

  @UiThread
  public RealNameAuthIdCardRecognizeActivity_ViewBinding(
      RealNameAuthIdCardRecognizeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthIdCardRecognizeActivity_ViewBinding(RealNameAuthIdCardRecognizeActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted field name appears in that error message.
    target.face_iv = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'face_iv'", ImageView.class);
    target.national_iv = Utils.findRequiredViewAsType(source, R.id.national_iv, "field 'national_iv'", ImageView.class);
    target.face_framelayout = Utils.findRequiredViewAsType(source, R.id.face_framelayout, "field 'face_framelayout'", FrameLayout.class);
    target.national_framelayout = Utils.findRequiredViewAsType(source, R.id.national_framelayout, "field 'national_framelayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameAuthIdCardRecognizeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.face_iv = null;
    target.national_iv = null;
    target.face_framelayout = null;
    target.national_framelayout = null;
  }
}
