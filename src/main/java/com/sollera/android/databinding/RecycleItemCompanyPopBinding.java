/*
 * Binds the recycle_item_company_pop layout, a ConstraintLayout root with a text view and an image
 * view. Both inflate overloads pass the inflated root to bind, which finds itemAtv and then selAiv
 * by id. The private constructor is reached only once both were found.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemCompanyPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemAtv;

  @NonNull
  public final AppCompatImageView selAiv;

  private RecycleItemCompanyPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemAtv, @NonNull AppCompatImageView selAiv) {
    this.rootView = rootView;
    this.itemAtv = itemAtv;
    this.selAiv = selAiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemCompanyPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCompanyPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_company_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCompanyPopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can still read the id that
    // failed.
    int id;
    missingId: {
      id = R.id.itemAtv;
      AppCompatTextView itemAtv = ViewBindings.findChildViewById(rootView, id);
      if (itemAtv == null) {
        break missingId;
      }

      // Example: if itemAtv is found but selAiv is not, id holds R.id.selAiv when the break
      // happens, and the exception names that resource.
      id = R.id.selAiv;
      AppCompatImageView selAiv = ViewBindings.findChildViewById(rootView, id);
      if (selAiv == null) {
        break missingId;
      }

      return new RecycleItemCompanyPopBinding((ConstraintLayout) rootView, itemAtv, selAiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
