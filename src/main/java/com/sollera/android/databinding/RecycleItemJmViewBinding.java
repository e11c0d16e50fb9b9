/*
 * Binds recycle_item_jm_view, a ConstraintLayout root with three text views (kmAtv, priceAtv,
 * yyAtv) and a View named line. inflate creates the tree and calls bind. bind looks up the four
 * children in declaration order, casts the root and builds the binding, throwing
 * NullPointerException with the resource name of the first missing child. Fields are final and set
 * once by the private constructor.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

public final class RecycleItemJmViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView kmAtv;

  /**
   * Declared as plain View, so any widget with this ID satisfies the lookup; only its absence
   * fails.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView yyAtv;

  private RecycleItemJmViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView kmAtv, @NonNull View line, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatTextView yyAtv) {
    this.rootView = rootView;
    this.kmAtv = kmAtv;
    this.line = line;
    this.priceAtv = priceAtv;
    this.yyAtv = yyAtv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemJmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemJmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to create the root's layout params, and attaching happens separately
    // below; with attachToParent true a null parent fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_jm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemJmViewBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // Lookups go kmAtv, line, priceAtv, yyAtv; a layout lacking line and yyAtv reports line
      // only.
      AppCompatTextView kmAtv = ViewBindings.findChildViewById(rootView, R.id.kmAtv);
      if (kmAtv == null) {
        id = R.id.kmAtv;
        break missingId;
      }

      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, R.id.priceAtv);
      if (priceAtv == null) {
        id = R.id.priceAtv;
        break missingId;
      }

      AppCompatTextView yyAtv = ViewBindings.findChildViewById(rootView, R.id.yyAtv);
      if (yyAtv == null) {
        id = R.id.yyAtv;
        break missingId;
      }

      return new RecycleItemJmViewBinding((ConstraintLayout) rootView, kmAtv, line, priceAtv,
          yyAtv);
    }
    // getResourceName gives the full package:type/entry name of the missing ID, which is appended
    // to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
