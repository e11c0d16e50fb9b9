/*
 * Binds the recycle_item_verify_car_child_view layout, a LinearLayout root with a RecyclerView and
 * a text view, to the fields imageRv and nameAtv. inflate builds the tree and hands its root to
 * bind, which finds imageRv and then nameAtv and throws NullPointerException with the resource
 * name of the first one absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemVerifyCarChildViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only exposed here; nothing in this binding sets an adapter or layout manager on the
   * RecyclerView.
   */
  @NonNull
  public final RecyclerView imageRv;

  @NonNull
  public final AppCompatTextView nameAtv;

  private RecycleItemVerifyCarChildViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView imageRv, @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.imageRv = imageRv;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemVerifyCarChildViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemVerifyCarChildViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params without attaching, and keeps
    // the returned view the root rather than the parent; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.recycle_item_verify_car_child_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemVerifyCarChildViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    missingId: {
      id = R.id.imageRv;
      RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
      if (imageRv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only after both children are found.
      return new RecycleItemVerifyCarChildViewBinding((LinearLayout) rootView, imageRv, nameAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
