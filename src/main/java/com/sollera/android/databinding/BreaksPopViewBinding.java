/*
 * Binds a popup whose RoundConstraintLayout root carries a close image, closeAiv, and a
 * RecyclerView, jmRv. Every path to an instance, whether through the inflate overloads or a direct
 * call, runs bind. bind finds both children by id before the constructor runs, so no field of a
 * returned binding is null.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class BreaksPopViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeAiv;

  @NonNull
  public final RecyclerView jmRv;

  private BreaksPopViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView closeAiv, @NonNull RecyclerView jmRv) {
    this.rootView = rootView;
    this.closeAiv = closeAiv;
    this.jmRv = jmRv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreaksPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreaksPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps parent's layout params without attaching. A true flag then adds
    // the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.breaks_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreaksPopViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      id = R.id.closeAiv;
      // The search covers the root's children and their subtrees; a root that is not a ViewGroup
      // yields null here.
      AppCompatImageView closeAiv = ViewBindings.findChildViewById(rootView, id);
      if (closeAiv == null) {
        break missingId;
      }

      id = R.id.jmRv;
      RecyclerView jmRv = ViewBindings.findChildViewById(rootView, id);
      if (jmRv == null) {
        break missingId;
      }

      return new BreaksPopViewBinding((RoundConstraintLayout) rootView, closeAiv, jmRv);
    }
    // id still holds the id of closeAiv or jmRv, whichever lookup broke out, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
