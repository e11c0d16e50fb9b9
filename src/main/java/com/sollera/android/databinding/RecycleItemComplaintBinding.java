/*
 * Binds the recycle_item_complaint layout, a ConstraintLayout root with an image view, a plain
 * View and a text view. inflate turns the layout resource into a tree, detached or attached to a
 * parent, and passes it to bind. bind finds the three children by id in the order checkAiv, line,
 * nameAtv. The binding keeps the root and all three children, and a missing child stops
 * construction with an exception naming it.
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

public final class RecycleItemComplaintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkAiv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  private RecycleItemComplaintBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkAiv, @NonNull View line, @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.checkAiv = checkAiv;
    this.line = line;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot stays false sizes the root with the parent's layout
    // parameters without adding it. The addView call below attaches it only when asked to.
    View root = inflater.inflate(R.layout.recycle_item_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemComplaintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkAiv;
      AppCompatImageView checkAiv = ViewBindings.findChildViewById(rootView, id);
      if (checkAiv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Example: with checkAiv and line present but nameAtv absent, the break leaves id at
      // R.id.nameAtv, and the exception message ends with that name.
      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      return new RecycleItemComplaintBinding((ConstraintLayout) rootView, checkAiv, line, nameAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
