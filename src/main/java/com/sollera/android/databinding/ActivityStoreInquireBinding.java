/*
 * Binds the children of the activity_store_inquire layout, whose root is a ConstraintLayout, along
 * the same path: an inflate overload builds the tree, bind finds each of the four children by ID,
 * and only then is the private constructor called.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class ActivityStoreInquireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView cityAtv;

  /**
   * Found by ID only; this binding places no fragment in the container.
   */
  @NonNull
  public final FragmentContainerView contentFc;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView searchAtv;

  private ActivityStoreInquireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView cityAtv, @NonNull FragmentContainerView contentFc,
      @NonNull View line, @NonNull AppCompatTextView searchAtv) {
    this.rootView = rootView;
    this.cityAtv = cityAtv;
    this.contentFc = contentFc;
    this.line = line;
    this.searchAtv = searchAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreInquireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreInquireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent's layout params but returns the
    // root itself; attaching, if asked for, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_store_inquire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreInquireBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // A break leaves this block with id set to the lookup that failed; for example, if only
    // searchAtv is missing, the three earlier lookups pass and the message names searchAtv.
    missingId: {
      id = R.id.cityAtv;
      AppCompatTextView cityAtv = ViewBindings.findChildViewById(rootView, id);
      if (cityAtv == null) {
        break missingId;
      }

      id = R.id.contentFc;
      FragmentContainerView contentFc = ViewBindings.findChildViewById(rootView, id);
      if (contentFc == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.searchAtv;
      AppCompatTextView searchAtv = ViewBindings.findChildViewById(rootView, id);
      if (searchAtv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed; any other root type
      // throws ClassCastException here.
      return new ActivityStoreInquireBinding((ConstraintLayout) rootView, cityAtv, contentFc, line,
          searchAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
