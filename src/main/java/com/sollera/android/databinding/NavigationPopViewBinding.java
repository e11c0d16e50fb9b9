/*
 * Holds the two child views of the navigation_pop_view layout, whose root is a
 * RoundConstraintLayout. inflate builds the layout and hands the root to bind. bind finds
 * cancelAtv and then itemRv, and throws a NullPointerException that names the first of them it
 * cannot find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class NavigationPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cancelAtv;

  @NonNull
  public final RecyclerView itemRv;

  /**
   * Private, so instances exist only after bind has confirmed that both children are present.
   */
  private NavigationPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView cancelAtv, @NonNull RecyclerView itemRv) {
    this.rootView = rootView;
    this.cancelAtv = cancelAtv;
    this.itemRv = itemRv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to work out LayoutParams, and attaching happens separately below.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.navigation_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationPopViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    // If cancelAtv is missing, the break comes before itemRv is searched, so the exception names
    // cancelAtv even if itemRv is also absent.
    missingId: {
      id = R.id.cancelAtv;
      AppCompatTextView cancelAtv = ViewBindings.findChildViewById(rootView, id);
      if (cancelAtv == null) {
        break missingId;
      }

      id = R.id.itemRv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      // Casting to RoundConstraintLayout requires the layout root to be that class, otherwise
      // ClassCastException is thrown.
      return new NavigationPopViewBinding((RoundConstraintLayout) rootView, cancelAtv, itemRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
