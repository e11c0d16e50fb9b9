/*
 * Binds the car-detail layout, whose NestedScrollView root contains a FlexboxLayout, a name text
 * view and two RecyclerViews, jbRv and pzRv. inflate creates the tree detached, adds it to the
 * parent only when asked, and delegates to bind. bind resolves flex, jbRv, nameAtv and pzRv in
 * that order and creates the binding only if all four are present. The first absent view ends
 * binding with a NullPointerException naming its resource.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;

public final class ActivityCarDetailBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView to match the cast in bind, and getRoot returns this same type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlexboxLayout flex;

  @NonNull
  public final RecyclerView jbRv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final RecyclerView pzRv;

  private ActivityCarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull FlexboxLayout flex, @NonNull RecyclerView jbRv, @NonNull AppCompatTextView nameAtv,
      @NonNull RecyclerView pzRv) {
    this.rootView = rootView;
    this.flex = flex;
    this.jbRv = jbRv;
    this.nameAtv = nameAtv;
    this.pzRv = pzRv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; a null parent with
    // attachToParent true would make the addView below throw.
    View root = inflater.inflate(R.layout.activity_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.flex;
      FlexboxLayout flex = ViewBindings.findChildViewById(rootView, id);
      if (flex == null) {
        break missingId;
      }

      id = R.id.jbRv;
      RecyclerView jbRv = ViewBindings.findChildViewById(rootView, id);
      if (jbRv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.pzRv;
      RecyclerView pzRv = ViewBindings.findChildViewById(rootView, id);
      if (pzRv == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with ClassCastException, even if all
      // four children were found.
      return new ActivityCarDetailBinding((NestedScrollView) rootView, flex, jbRv, nameAtv, pzRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
