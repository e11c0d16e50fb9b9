/*
 * Turns the recycle_item_bank layout, rooted in the app's RoundConstraintLayout, into a holder of
 * typed references to its six required children: five AppCompatTextViews and one
 * AppCompatImageView. The inflate overloads create the tree without attaching and optionally add
 * it to a parent, then defer to bind. bind finds each child by id in declared order and either
 * constructs the holder or throws for the first missing id. Each field is final and assigned once.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class RecycleItemBankBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView codeKey;

  @NonNull
  public final AppCompatTextView codeValue;

  /**
   * The only image view among the children; the view declared with this id must be of this type,
   * since the generic lookup casts without checking.
   */
  @NonNull
  public final AppCompatImageView deleteAiv;

  @NonNull
  public final AppCompatTextView mcKey;

  @NonNull
  public final AppCompatTextView mcValue;

  @NonNull
  public final AppCompatTextView nameAtv;

  private RecycleItemBankBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView codeKey, @NonNull AppCompatTextView codeValue,
      @NonNull AppCompatImageView deleteAiv, @NonNull AppCompatTextView mcKey,
      @NonNull AppCompatTextView mcValue, @NonNull AppCompatTextView nameAtv) {
    this.rootView = rootView;
    this.codeKey = codeKey;
    this.codeValue = codeValue;
    this.deleteAiv = deleteAiv;
    this.mcKey = mcKey;
    this.mcValue = mcValue;
    this.nameAtv = nameAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_bank, parent, false);
    // A true attachToParent needs a non-null parent because addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemBankBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its id below.
    int id;
    missingId: {
      id = R.id.codeKey;
      AppCompatTextView codeKey = ViewBindings.findChildViewById(rootView, id);
      if (codeKey == null) {
        break missingId;
      }

      id = R.id.codeValue;
      AppCompatTextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      // Reached only when both code views were found; a miss here leaves id set to the deleteAiv
      // id, skips the three remaining lookups and names deleteAiv in the exception.
      id = R.id.deleteAiv;
      AppCompatImageView deleteAiv = ViewBindings.findChildViewById(rootView, id);
      if (deleteAiv == null) {
        break missingId;
      }

      id = R.id.mcKey;
      AppCompatTextView mcKey = ViewBindings.findChildViewById(rootView, id);
      if (mcKey == null) {
        break missingId;
      }

      id = R.id.mcValue;
      AppCompatTextView mcValue = ViewBindings.findChildViewById(rootView, id);
      if (mcValue == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      // Because the root is cast rather than looked up, a root that is not a RoundConstraintLayout
      // fails with ClassCastException, not with the missing-view error.
      return new RecycleItemBankBinding((RoundConstraintLayout) rootView, codeKey, codeValue,
          deleteAiv, mcKey, mcValue, nameAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
