/*
 * Binds an item layout with a ConstraintLayout root to a plain View, an image view and a text
 * view. inflate creates the view from recycle_item_recommend_view and hands it to bind, which
 * resolves the three children in order. A binding is returned only when all three exist; otherwise
 * a NullPointerException names the first absent id.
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

/**
 * RecycleItemRecommendViewBinding
 */
public final class RecycleItemRecommendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View type, so the lookup accepts any widget class with this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView selAiv;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemRecommendViewBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull AppCompatImageView selAiv, @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.line = line;
    this.selAiv = selAiv;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRecommendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item view rather than parent; attaching is done
    // manually afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycle_item_recommend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRecommendViewBinding bind(@NonNull View rootView) {
    // Holds the id being searched for so the error after the block can name it; if line and selAiv
    // are found but valueAtv is not, it ends as R.id.valueAtv.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.selAiv;
      AppCompatImageView selAiv = ViewBindings.findChildViewById(rootView, id);
      if (selAiv == null) {
        break missingId;
      }

      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecycleItemRecommendViewBinding((ConstraintLayout) rootView, line, selAiv,
          valueAtv);
    }
    // Reached only through a break; converts the missing id to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
