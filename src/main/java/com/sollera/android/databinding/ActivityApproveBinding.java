/*
 * Binds the child views of the activity_approve layout, including three ViewStub placeholders, to
 * final fields on an object rooted at a LinearLayout. inflate creates the tree and passes it to
 * bind. bind checks each of the 16 required ids in order and either builds the instance or throws,
 * naming the first absent id. Nothing is reassigned after construction; the fields only reference
 * views owned by the tree.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityApproveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ViewStub field keeps pointing at the stub itself. Inflating a stub replaces it in its
   * parent, so the inflated content must be taken from the view returned by the stub's inflate
   * call, not from this field.
   */
  @NonNull
  public final ViewStub failVs;

  @NonNull
  public final AppCompatTextView jjlxrKey;

  /**
   * jjlxrValue and phoneValue are AppCompatEditText, while the other Value fields are
   * AppCompatTextView. Each declared type must match the view in the layout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatEditText jjlxrValue;

  @NonNull
  public final AppCompatTextView nameKey;

  @NonNull
  public final AppCompatTextView nameValue;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final AppCompatTextView phoneKey;

  @NonNull
  public final AppCompatEditText phoneValue;

  @NonNull
  public final ViewStub successVs;

  @NonNull
  public final ViewStub uploadVs;

  @NonNull
  public final AppCompatTextView yxqKey;

  @NonNull
  public final AppCompatTextView yxqValue;

  @NonNull
  public final AppCompatTextView zjKey;

  @NonNull
  public final AppCompatTextView zjValue;

  @NonNull
  public final AppCompatTextView zjhmKey;

  @NonNull
  public final AppCompatTextView zjhmValue;

  /**
   * Positional, and many neighbouring parameters share the type AppCompatTextView. A reordered
   * argument list would compile and bind fields to the wrong views.
   */
  private ActivityApproveBinding(@NonNull LinearLayout rootView, @NonNull ViewStub failVs,
      @NonNull AppCompatTextView jjlxrKey, @NonNull AppCompatEditText jjlxrValue,
      @NonNull AppCompatTextView nameKey, @NonNull AppCompatTextView nameValue,
      @NonNull RoundAppCompatButton nextAbtn, @NonNull AppCompatTextView phoneKey,
      @NonNull AppCompatEditText phoneValue, @NonNull ViewStub successVs,
      @NonNull ViewStub uploadVs, @NonNull AppCompatTextView yxqKey,
      @NonNull AppCompatTextView yxqValue, @NonNull AppCompatTextView zjKey,
      @NonNull AppCompatTextView zjValue, @NonNull AppCompatTextView zjhmKey,
      @NonNull AppCompatTextView zjhmValue) {
    this.rootView = rootView;
    this.failVs = failVs;
    this.jjlxrKey = jjlxrKey;
    this.jjlxrValue = jjlxrValue;
    this.nameKey = nameKey;
    this.nameValue = nameValue;
    this.nextAbtn = nextAbtn;
    this.phoneKey = phoneKey;
    this.phoneValue = phoneValue;
    this.successVs = successVs;
    this.uploadVs = uploadVs;
    this.yxqKey = yxqKey;
    this.yxqValue = yxqValue;
    this.zjKey = zjKey;
    this.zjValue = zjValue;
    this.zjhmKey = zjhmKey;
    this.zjhmValue = zjhmValue;
  }

  /**
   * Returns the LinearLayout that bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached, with no layout params
   * derived from a parent.
   */
  @NonNull
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the cast in the return. The three stub ids are found only
   * while those stubs are still in the tree, that is, before any of them has been inflated.
   */
  @NonNull
  public static ActivityApproveBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it names the view that was not found.
    int id;
    // Checks run from failVs to zjhmValue, and the first null lookup ends the block. With both
    // uploadVs and zjKey absent, only uploadVs is reported.
    missingId: {
      id = R.id.failVs;
      ViewStub failVs = ViewBindings.findChildViewById(rootView, id);
      if (failVs == null) {
        break missingId;
      }

      id = R.id.jjlxrKey;
      AppCompatTextView jjlxrKey = ViewBindings.findChildViewById(rootView, id);
      if (jjlxrKey == null) {
        break missingId;
      }

      id = R.id.jjlxrValue;
      AppCompatEditText jjlxrValue = ViewBindings.findChildViewById(rootView, id);
      if (jjlxrValue == null) {
        break missingId;
      }

      id = R.id.nameKey;
      AppCompatTextView nameKey = ViewBindings.findChildViewById(rootView, id);
      if (nameKey == null) {
        break missingId;
      }

      id = R.id.nameValue;
      AppCompatTextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.nextAbtn;
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
        break missingId;
      }

      id = R.id.phoneKey;
      AppCompatTextView phoneKey = ViewBindings.findChildViewById(rootView, id);
      if (phoneKey == null) {
        break missingId;
      }

      id = R.id.phoneValue;
      AppCompatEditText phoneValue = ViewBindings.findChildViewById(rootView, id);
      if (phoneValue == null) {
        break missingId;
      }

      id = R.id.successVs;
      ViewStub successVs = ViewBindings.findChildViewById(rootView, id);
      if (successVs == null) {
        break missingId;
      }

      id = R.id.uploadVs;
      ViewStub uploadVs = ViewBindings.findChildViewById(rootView, id);
      if (uploadVs == null) {
        break missingId;
      }

      id = R.id.yxqKey;
      AppCompatTextView yxqKey = ViewBindings.findChildViewById(rootView, id);
      if (yxqKey == null) {
        break missingId;
      }

      id = R.id.yxqValue;
      AppCompatTextView yxqValue = ViewBindings.findChildViewById(rootView, id);
      if (yxqValue == null) {
        break missingId;
      }

      id = R.id.zjKey;
      AppCompatTextView zjKey = ViewBindings.findChildViewById(rootView, id);
      if (zjKey == null) {
        break missingId;
      }

      id = R.id.zjValue;
      AppCompatTextView zjValue = ViewBindings.findChildViewById(rootView, id);
      if (zjValue == null) {
        break missingId;
      }

      id = R.id.zjhmKey;
      AppCompatTextView zjhmKey = ViewBindings.findChildViewById(rootView, id);
      if (zjhmKey == null) {
        break missingId;
      }

      id = R.id.zjhmValue;
      AppCompatTextView zjhmValue = ViewBindings.findChildViewById(rootView, id);
      if (zjhmValue == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned views; the cast then checks the root's class.
      return new ActivityApproveBinding((LinearLayout) rootView, failVs, jjlxrKey, jjlxrValue,
          nameKey, nameValue, nextAbtn, phoneKey, phoneValue, successVs, uploadVs, yxqKey, yxqValue,
          zjKey, zjValue, zjhmKey, zjhmValue);
    }
    // Reports the id by name, e.g. "com.sollera.android:id/uploadVs".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only through a break, carrying the resource name of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
