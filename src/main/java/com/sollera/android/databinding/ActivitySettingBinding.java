/*
 * Wraps the activity_setting layout, rooted in a LinearLayout, keeping a logout button and twelve
 * text views in final fields. Callers either inflate, which reaches bind after an optional attach
 * to a parent, or call bind directly on a view tree they already hold. bind resolves the ids in
 * declaration order. The first missing one aborts the binding with an exception that names it, so
 * a partly filled holder never exists.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView aboutAtv;

  @NonNull
  public final AppCompatTextView bindKey;

  /**
   * The app's own RoundAppCompatButton class; bind only checks that a view with this id exists and
   * casts it to this type.
   */
  @NonNull
  public final RoundAppCompatButton logoutRbtn;

  @NonNull
  public final AppCompatTextView outAtv;

  @NonNull
  public final AppCompatTextView pfAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final AppCompatTextView phoneKey;

  @NonNull
  public final AppCompatTextView pwdAtv;

  @NonNull
  public final AppCompatTextView pwdStatus;

  @NonNull
  public final AppCompatTextView uploadAtv;

  @NonNull
  public final AppCompatTextView uploadKey;

  @NonNull
  public final AppCompatTextView yhxyKey;

  @NonNull
  public final AppCompatTextView ysKey;

  /**
   * Only assigns fields and sets no listeners or text, so all behaviour of these views is left to
   * the caller.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView aboutAtv, @NonNull AppCompatTextView bindKey,
      @NonNull RoundAppCompatButton logoutRbtn, @NonNull AppCompatTextView outAtv,
      @NonNull AppCompatTextView pfAtv, @NonNull AppCompatTextView phoneAtv,
      @NonNull AppCompatTextView phoneKey, @NonNull AppCompatTextView pwdAtv,
      @NonNull AppCompatTextView pwdStatus, @NonNull AppCompatTextView uploadAtv,
      @NonNull AppCompatTextView uploadKey, @NonNull AppCompatTextView yhxyKey,
      @NonNull AppCompatTextView ysKey) {
    this.rootView = rootView;
    this.aboutAtv = aboutAtv;
    this.bindKey = bindKey;
    this.logoutRbtn = logoutRbtn;
    this.outAtv = outAtv;
    this.pfAtv = pfAtv;
    this.phoneAtv = phoneAtv;
    this.phoneKey = phoneKey;
    this.pwdAtv = pwdAtv;
    this.pwdStatus = pwdStatus;
    this.uploadAtv = uploadAtv;
    this.uploadKey = uploadKey;
    this.yhxyKey = yhxyKey;
    this.ysKey = ysKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, and its layout_
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for that parent
    // while still returning the inflated root, which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its root is a LinearLayout and it carries
   * every id below.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed check break straight to the error path. Setting id before every
    // lookup keeps the message pointing at the view that failed.
    missingId: {
      id = R.id.aboutAtv;
      AppCompatTextView aboutAtv = ViewBindings.findChildViewById(rootView, id);
      if (aboutAtv == null) {
        break missingId;
      }

      id = R.id.bindKey;
      AppCompatTextView bindKey = ViewBindings.findChildViewById(rootView, id);
      if (bindKey == null) {
        break missingId;
      }

      id = R.id.logoutRbtn;
      RoundAppCompatButton logoutRbtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutRbtn == null) {
        break missingId;
      }

      id = R.id.outAtv;
      AppCompatTextView outAtv = ViewBindings.findChildViewById(rootView, id);
      if (outAtv == null) {
        break missingId;
      }

      id = R.id.pfAtv;
      AppCompatTextView pfAtv = ViewBindings.findChildViewById(rootView, id);
      if (pfAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.phoneKey;
      AppCompatTextView phoneKey = ViewBindings.findChildViewById(rootView, id);
      if (phoneKey == null) {
        break missingId;
      }

      id = R.id.pwdAtv;
      AppCompatTextView pwdAtv = ViewBindings.findChildViewById(rootView, id);
      if (pwdAtv == null) {
        break missingId;
      }

      id = R.id.pwdStatus;
      AppCompatTextView pwdStatus = ViewBindings.findChildViewById(rootView, id);
      if (pwdStatus == null) {
        break missingId;
      }

      id = R.id.uploadAtv;
      AppCompatTextView uploadAtv = ViewBindings.findChildViewById(rootView, id);
      if (uploadAtv == null) {
        break missingId;
      }

      id = R.id.uploadKey;
      AppCompatTextView uploadKey = ViewBindings.findChildViewById(rootView, id);
      if (uploadKey == null) {
        break missingId;
      }

      id = R.id.yhxyKey;
      AppCompatTextView yhxyKey = ViewBindings.findChildViewById(rootView, id);
      if (yhxyKey == null) {
        break missingId;
      }

      id = R.id.ysKey;
      AppCompatTextView ysKey = ViewBindings.findChildViewById(rootView, id);
      if (ysKey == null) {
        break missingId;
      }

      // The cast matches the rootView field type; a different root element fails here with
      // ClassCastException.
      return new ActivitySettingBinding((LinearLayout) rootView, aboutAtv, bindKey, logoutRbtn,
          outAtv, pfAtv, phoneAtv, phoneKey, pwdAtv, pwdStatus, uploadAtv, uploadKey, yhxyKey,
          ysKey);
    }
    // Example: if the layout lacked pwdStatus, the first eight lookups succeed and the ninth
    // breaks out with id equal to R.id.pwdStatus. getResourceName then returns a name ending in
    // "id/pwdStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
