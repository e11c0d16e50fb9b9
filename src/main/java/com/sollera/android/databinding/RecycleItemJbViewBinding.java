/*
 * Binds recycle_item_jb_view, a LinearLayout root with two text views, leftAtv and rightAtv.
 * inflate creates the tree and passes it to bind. bind finds both children by ID, casts the root
 * and returns the binding, or throws NullPointerException naming the first missing ID.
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

public final class RecycleItemJbViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView leftAtv;

  @NonNull
  public final AppCompatTextView rightAtv;

  private RecycleItemJbViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView leftAtv, @NonNull AppCompatTextView rightAtv) {
    this.rootView = rootView;
    this.leftAtv = leftAtv;
    this.rightAtv = rightAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, the parent of both text views in the bound tree.
    return rootView;
  }

  @NonNull
  public static RecycleItemJbViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemJbViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching happens only below; with
    // attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_jb_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemJbViewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // If leftAtv is missing the block is left at once, so rightAtv is never searched and the
      // error names leftAtv even when both are absent.
      AppCompatTextView leftAtv = ViewBindings.findChildViewById(rootView, R.id.leftAtv);
      if (leftAtv == null) {
        id = R.id.leftAtv;
        break missingId;
      }

      AppCompatTextView rightAtv = ViewBindings.findChildViewById(rootView, R.id.rightAtv);
      if (rightAtv == null) {
        id = R.id.rightAtv;
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new RecycleItemJbViewBinding((LinearLayout) rootView, leftAtv, rightAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
