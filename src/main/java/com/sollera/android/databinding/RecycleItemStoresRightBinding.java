/*
 * Gives typed access to the four text views of the recycle_item_stores_right layout under a
 * ConstraintLayout root. inflate creates the view tree and forwards its root to bind, which must
 * find addressAtv, distanceAtv, nameAtv and phoneAtv, in that order, before it builds the binding;
 * the first one absent is named in the NullPointerException it throws. All fields are final and
 * set once by the private constructor, so a binding always refers to one inflated tree.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemStoresRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  @NonNull
  public final AppCompatTextView distanceAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  /**
   * Only bind calls this, and it passes each view after a null check.
   */
  private RecycleItemStoresRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull AppCompatTextView distanceAtv,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView phoneAtv) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.distanceAtv = distanceAtv;
    this.nameAtv = nameAtv;
    this.phoneAtv = phoneAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemStoresRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemStoresRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below so the method always binds the layout root; with
    // attachToParent true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recycle_item_stores_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemStoresRightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.addressAtv;
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
        break missingId;
      }

      // Example: if distanceAtv and phoneAtv are both absent, the block exits here with id set to
      // distanceAtv, so the message names only that one.
      id = R.id.distanceAtv;
      AppCompatTextView distanceAtv = ViewBindings.findChildViewById(rootView, id);
      if (distanceAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      return new RecycleItemStoresRightBinding((ConstraintLayout) rootView, addressAtv, distanceAtv,
          nameAtv, phoneAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
