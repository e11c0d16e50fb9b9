/*
 * Binds the activity_select_site layout, a ConstraintLayout root with eight child views: a
 * FragmentContainerView, two image views, plain and round text views, and a plain View.
 * Construction is funnelled through bind, which resolves each id in order. It builds the binding
 * only after all eight are found. The inflate overloads just create the view tree and pass its
 * root to bind.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class ActivitySelectSiteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backAiv;

  @NonNull
  public final AppCompatTextView cityAtv;

  /**
   * Only the container view is held; this class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView contentFc;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView mapAiv;

  @NonNull
  public final RoundAppCompatTextView placeAtv;

  @NonNull
  public final AppCompatTextView searchAtv;

  @NonNull
  public final RoundAppCompatTextView storesAtv;

  private ActivitySelectSiteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backAiv, @NonNull AppCompatTextView cityAtv,
      @NonNull FragmentContainerView contentFc, @NonNull View line,
      @NonNull AppCompatImageView mapAiv, @NonNull RoundAppCompatTextView placeAtv,
      @NonNull AppCompatTextView searchAtv, @NonNull RoundAppCompatTextView storesAtv) {
    this.rootView = rootView;
    this.backAiv = backAiv;
    this.cityAtv = cityAtv;
    this.contentFc = contentFc;
    this.line = line;
    this.mapAiv = mapAiv;
    this.placeAtv = placeAtv;
    this.searchAtv = searchAtv;
    this.storesAtv = storesAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, even though
    // attachment is deferred to the addView call below.
    View root = inflater.inflate(R.layout.activity_select_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backAiv;
      AppCompatImageView backAiv = ViewBindings.findChildViewById(rootView, id);
      if (backAiv == null) {
        break missingId;
      }

      id = R.id.cityAtv;
      AppCompatTextView cityAtv = ViewBindings.findChildViewById(rootView, id);
      if (cityAtv == null) {
        break missingId;
      }

      id = R.id.contentFc;
      // findChildViewById returns a generic type, so a view with this id but another class would
      // fail with a ClassCastException at this assignment.
      FragmentContainerView contentFc = ViewBindings.findChildViewById(rootView, id);
      if (contentFc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mapAiv;
      AppCompatImageView mapAiv = ViewBindings.findChildViewById(rootView, id);
      if (mapAiv == null) {
        break missingId;
      }

      id = R.id.placeAtv;
      RoundAppCompatTextView placeAtv = ViewBindings.findChildViewById(rootView, id);
      if (placeAtv == null) {
        break missingId;
      }

      id = R.id.searchAtv;
      AppCompatTextView searchAtv = ViewBindings.findChildViewById(rootView, id);
      if (searchAtv == null) {
        break missingId;
      }

      id = R.id.storesAtv;
      RoundAppCompatTextView storesAtv = ViewBindings.findChildViewById(rootView, id);
      if (storesAtv == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Past this point every field is non-null,
      // matching the annotations.
      return new ActivitySelectSiteBinding((ConstraintLayout) rootView, backAiv, cityAtv, contentFc,
          line, mapAiv, placeAtv, searchAtv, storesAtv);
    }
    // The message carries the package-qualified resource name of the first missing view, for
    // example the one for storesAtv when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
