/*
 * Holds typed references to the views of the activity_upload_drive layout, rooted in a
 * LinearLayout. The inflate overloads build the tree and pass its root to bind. bind requires
 * seventeen children, three of them ViewStub placeholders, and calls the private constructor once
 * all are found. Twelve children are text views whose names end in Key or Value; the binding only
 * stores them and sets no text. Because a ViewStub leaves the hierarchy once inflated, bind has to
 * run before any of the three stubs is inflated, or their lookups fail.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityUploadDriveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView jsrqKey;

  @NonNull
  public final AppCompatTextView jsrqValue;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView lzrqKey;

  @NonNull
  public final AppCompatTextView lzrqValue;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final AppCompatTextView qsrqKey;

  @NonNull
  public final AppCompatTextView qsrqValue;

  /**
   * The field keeps pointing at the stub after it is inflated, but the stub is then detached, so
   * the shown content is the view its inflate() returns, not this field.
   */
  @NonNull
  public final ViewStub vsFail;

  @NonNull
  public final ViewStub vsSuccess;

  @NonNull
  public final ViewStub vsUpload;

  @NonNull
  public final AppCompatTextView xmKey;

  @NonNull
  public final AppCompatTextView xmValue;

  @NonNull
  public final AppCompatTextView zjcxKey;

  @NonNull
  public final AppCompatTextView zjcxValue;

  @NonNull
  public final AppCompatTextView zjhmKey;

  @NonNull
  public final AppCompatTextView zmhmValue;

  /**
   * Stores references only; the parameter order must match the argument order in bind, since many
   * neighbours share the AppCompatTextView type and a swap would still compile.
   */
  private ActivityUploadDriveBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView jsrqKey, @NonNull AppCompatTextView jsrqValue, @NonNull View line,
      @NonNull AppCompatTextView lzrqKey, @NonNull AppCompatTextView lzrqValue,
      @NonNull RoundAppCompatButton nextAbtn, @NonNull AppCompatTextView qsrqKey,
      @NonNull AppCompatTextView qsrqValue, @NonNull ViewStub vsFail, @NonNull ViewStub vsSuccess,
      @NonNull ViewStub vsUpload, @NonNull AppCompatTextView xmKey,
      @NonNull AppCompatTextView xmValue, @NonNull AppCompatTextView zjcxKey,
      @NonNull AppCompatTextView zjcxValue, @NonNull AppCompatTextView zjhmKey,
      @NonNull AppCompatTextView zmhmValue) {
    this.rootView = rootView;
    this.jsrqKey = jsrqKey;
    this.jsrqValue = jsrqValue;
    this.line = line;
    this.lzrqKey = lzrqKey;
    this.lzrqValue = lzrqValue;
    this.nextAbtn = nextAbtn;
    this.qsrqKey = qsrqKey;
    this.qsrqValue = qsrqValue;
    this.vsFail = vsFail;
    this.vsSuccess = vsSuccess;
    this.vsUpload = vsUpload;
    this.xmKey = xmKey;
    this.xmValue = xmValue;
    this.zjcxKey = zjcxKey;
    this.zjcxValue = zjcxValue;
    this.zjhmKey = zjhmKey;
    this.zmhmValue = zmhmValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadDriveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDriveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_upload_drive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadDriveBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the failed lookup; for example, if vsSuccess was already inflated
    // and so removed, the lookups up to vsFail pass and the exception names vsSuccess.
    missingId: {
      id = R.id.jsrqKey;
      AppCompatTextView jsrqKey = ViewBindings.findChildViewById(rootView, id);
      if (jsrqKey == null) {
        break missingId;
      }

      id = R.id.jsrqValue;
      AppCompatTextView jsrqValue = ViewBindings.findChildViewById(rootView, id);
      if (jsrqValue == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lzrqKey;
      AppCompatTextView lzrqKey = ViewBindings.findChildViewById(rootView, id);
      if (lzrqKey == null) {
        break missingId;
      }

      id = R.id.lzrqValue;
      AppCompatTextView lzrqValue = ViewBindings.findChildViewById(rootView, id);
      if (lzrqValue == null) {
        break missingId;
      }

      id = R.id.nextAbtn;
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
        break missingId;
      }

      id = R.id.qsrqKey;
      AppCompatTextView qsrqKey = ViewBindings.findChildViewById(rootView, id);
      if (qsrqKey == null) {
        break missingId;
      }

      id = R.id.qsrqValue;
      AppCompatTextView qsrqValue = ViewBindings.findChildViewById(rootView, id);
      if (qsrqValue == null) {
        break missingId;
      }

      // ViewStub lookups match the stub's own ID, not an inflatedId its content may receive, so
      // they succeed only while the stubs are still in the tree.
      id = R.id.vsFail;
      ViewStub vsFail = ViewBindings.findChildViewById(rootView, id);
      if (vsFail == null) {
        break missingId;
      }

      id = R.id.vsSuccess;
      ViewStub vsSuccess = ViewBindings.findChildViewById(rootView, id);
      if (vsSuccess == null) {
        break missingId;
      }

      id = R.id.vsUpload;
      ViewStub vsUpload = ViewBindings.findChildViewById(rootView, id);
      if (vsUpload == null) {
        break missingId;
      }

      id = R.id.xmKey;
      AppCompatTextView xmKey = ViewBindings.findChildViewById(rootView, id);
      if (xmKey == null) {
        break missingId;
      }

      id = R.id.xmValue;
      AppCompatTextView xmValue = ViewBindings.findChildViewById(rootView, id);
      if (xmValue == null) {
        break missingId;
      }

      id = R.id.zjcxKey;
      AppCompatTextView zjcxKey = ViewBindings.findChildViewById(rootView, id);
      if (zjcxKey == null) {
        break missingId;
      }

      id = R.id.zjcxValue;
      AppCompatTextView zjcxValue = ViewBindings.findChildViewById(rootView, id);
      if (zjcxValue == null) {
        break missingId;
      }

      id = R.id.zjhmKey;
      AppCompatTextView zjhmKey = ViewBindings.findChildViewById(rootView, id);
      if (zjhmKey == null) {
        break missingId;
      }

      id = R.id.zmhmValue;
      AppCompatTextView zmhmValue = ViewBindings.findChildViewById(rootView, id);
      if (zmhmValue == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all seventeen lookups pass, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new ActivityUploadDriveBinding((LinearLayout) rootView, jsrqKey, jsrqValue, line,
          lzrqKey, lzrqValue, nextAbtn, qsrqKey, qsrqValue, vsFail, vsSuccess, vsUpload, xmKey,
          xmValue, zjcxKey, zjcxValue, zjhmKey, zmhmValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, with package, type and entry, of the first ID in
    // lookup order that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
