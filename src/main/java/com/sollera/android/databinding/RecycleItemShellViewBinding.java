/*
 * Binds the recycle_item_shell_view layout, exposing its three text views and one list as final
 * typed fields. inflate builds the tree and forwards its root to bind. bind looks up jmAtv, jmRv,
 * jmkmAtv and jmyyAtv in that order. It then either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class RecycleItemShellViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView jmAtv;

  @NonNull
  public final RecyclerView jmRv;

  @NonNull
  public final AppCompatTextView jmkmAtv;

  @NonNull
  public final AppCompatTextView jmyyAtv;

  /**
   * Private; it is reached only from bind once all four lookups have returned views.
   */
  private RecycleItemShellViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView jmAtv, @NonNull RecyclerView jmRv,
      @NonNull AppCompatTextView jmkmAtv, @NonNull AppCompatTextView jmyyAtv) {
    this.rootView = rootView;
    this.jmAtv = jmAtv;
    this.jmRv = jmRv;
    this.jmkmAtv = jmkmAtv;
    this.jmyyAtv = jmyyAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemShellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemShellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches, so the returned view is the item root. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.recycle_item_shell_view, parent, false);
    // An attachToParent of true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemShellViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Found views are held in locals and passed to the constructor only when all four lookups
    // succeed. For example, if jmkmAtv is missing, jmAtv and jmRv are discarded and id holds
    // R.id.jmkmAtv.
    missingId: {
      id = R.id.jmAtv;
      AppCompatTextView jmAtv = ViewBindings.findChildViewById(rootView, id);
      if (jmAtv == null) {
        break missingId;
      }

      id = R.id.jmRv;
      RecyclerView jmRv = ViewBindings.findChildViewById(rootView, id);
      if (jmRv == null) {
        break missingId;
      }

      id = R.id.jmkmAtv;
      AppCompatTextView jmkmAtv = ViewBindings.findChildViewById(rootView, id);
      if (jmkmAtv == null) {
        break missingId;
      }

      id = R.id.jmyyAtv;
      AppCompatTextView jmyyAtv = ViewBindings.findChildViewById(rootView, id);
      if (jmyyAtv == null) {
        break missingId;
      }

      // rootView must be a RoundConstraintLayout, or the cast throws ClassCastException.
      return new RecycleItemShellViewBinding((RoundConstraintLayout) rootView, jmAtv, jmRv, jmkmAtv,
          jmyyAtv);
    }
    // The numeric id is resolved to its full resource name so the exception message is readable.
    // For example, it ends in "com.sollera.android:id/jmRv" when jmRv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
