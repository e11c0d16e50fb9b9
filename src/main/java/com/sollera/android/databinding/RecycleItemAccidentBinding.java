/*
 * Exposes the recycle_item_accident layout, rooted in the app's RoundConstraintLayout, as an
 * object with one final field per required child view. The children mix AppCompatTextView, plain
 * TextView and the app's RoundAppCompatTextView. inflate builds the tree without attaching and
 * optionally adds it to a parent. bind then finds all seven children by id in a fixed order, and
 * either returns a binding holding every one or throws naming the first one absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatTextView;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class RecycleItemAccidentBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bhKey;

  /**
   * Declared as a plain TextView, unlike bhKey, so the layout may use any TextView subclass for
   * this id.
   */
  @NonNull
  public final TextView bhValue;

  @NonNull
  public final RoundAppCompatTextView codeAtv;

  @NonNull
  public final AppCompatTextView paiAtv;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView timeKey;

  @NonNull
  public final TextView timeValue;

  private RecycleItemAccidentBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView bhKey, @NonNull TextView bhValue,
      @NonNull RoundAppCompatTextView codeAtv, @NonNull AppCompatTextView paiAtv,
      @NonNull AppCompatTextView statusAtv, @NonNull AppCompatTextView timeKey,
      @NonNull TextView timeValue) {
    this.rootView = rootView;
    this.bhKey = bhKey;
    this.bhValue = bhValue;
    this.codeAtv = codeAtv;
    this.paiAtv = paiAtv;
    this.statusAtv = statusAtv;
    this.timeKey = timeKey;
    this.timeValue = timeValue;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemAccidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemAccidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params for that parent
    // type from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.recycle_item_accident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemAccidentBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss: if bhKey through statusAtv are
      // found but timeKey is not, id holds the timeKey id, timeValue is never searched and the
      // exception names timeKey.
      id = R.id.bhKey;
      AppCompatTextView bhKey = ViewBindings.findChildViewById(rootView, id);
      if (bhKey == null) {
        break missingId;
      }

      id = R.id.bhValue;
      TextView bhValue = ViewBindings.findChildViewById(rootView, id);
      if (bhValue == null) {
        break missingId;
      }

      id = R.id.codeAtv;
      RoundAppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, id);
      if (codeAtv == null) {
        break missingId;
      }

      id = R.id.paiAtv;
      AppCompatTextView paiAtv = ViewBindings.findChildViewById(rootView, id);
      if (paiAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      id = R.id.timeKey;
      AppCompatTextView timeKey = ViewBindings.findChildViewById(rootView, id);
      if (timeKey == null) {
        break missingId;
      }

      id = R.id.timeValue;
      TextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      // The root cast succeeds only when the layout root is a RoundConstraintLayout or a subclass;
      // otherwise ClassCastException is thrown even though all children were found.
      return new RecycleItemAccidentBinding((RoundConstraintLayout) rootView, bhKey, bhValue,
          codeAtv, paiAtv, statusAtv, timeKey, timeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
