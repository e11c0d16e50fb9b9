/*
 * Binds recycle_item_message_location, a RelativeLayout root containing the text view tipAtv and
 * the image view urlAiv. inflate creates the tree and calls bind, which finds both children by ID,
 * casts the root and constructs the binding. A missing child makes bind throw NullPointerException
 * with that child's resource name.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemMessageLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tipAtv;

  @NonNull
  public final AppCompatImageView urlAiv;

  private RecycleItemMessageLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView tipAtv, @NonNull AppCompatImageView urlAiv) {
    this.rootView = rootView;
    this.tipAtv = tipAtv;
    this.urlAiv = urlAiv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemMessageLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not generated from a container, and the caller
    // attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemMessageLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is done by the check below;
    // with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_message_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemMessageLocationBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // tipAtv is checked first, so if both children are missing the error names tipAtv.
      AppCompatTextView tipAtv = ViewBindings.findChildViewById(rootView, R.id.tipAtv);
      if (tipAtv == null) {
        id = R.id.tipAtv;
        break missingId;
      }

      AppCompatImageView urlAiv = ViewBindings.findChildViewById(rootView, R.id.urlAiv);
      if (urlAiv == null) {
        id = R.id.urlAiv;
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a RelativeLayout.
      return new RecycleItemMessageLocationBinding((RelativeLayout) rootView, tipAtv, urlAiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
