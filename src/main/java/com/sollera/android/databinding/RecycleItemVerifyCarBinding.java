/*
 * Provides typed fields for the seventeen required child views of the recycle_item_verify_car
 * layout, whose root is a LinearLayout. They include text views, plain Views, two rounded
 * containers from the ui.round package, a nested LinearLayout, a RecyclerView, an image view and a
 * RoundedImageView. inflate builds the tree and passes the root to bind; bind looks up each id in
 * declaration order and either returns a fully populated binding or throws NullPointerException
 * naming the first id it could not find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.sollera.android.ui.round.RoundLinearLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemVerifyCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView alsoAtv;

  @NonNull
  public final View alsoLine;

  @NonNull
  public final RoundLinearLayout carRcl;

  @NonNull
  public final RoundConstraintLayout contentRcl;

  @NonNull
  public final LinearLayout itemLl;

  /**
   * This binding sets no adapter or layout manager on the RecyclerView; it only exposes the
   * reference.
   */
  @NonNull
  public final RecyclerView itemRv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView pickAtv;

  @NonNull
  public final View pickLine;

  @NonNull
  public final AppCompatTextView qsglsAtv;

  @NonNull
  public final AppCompatTextView qsglsValueAtv;

  @NonNull
  public final AppCompatTextView qtbzAtv;

  @NonNull
  public final AppCompatImageView towardsAiv;

  @NonNull
  public final AppCompatTextView ybpAtv;

  @NonNull
  public final AppCompatTextView ybpNumAtv;

  /**
   * RoundedImageView comes from an imported library; it is looked up like the others and must be
   * of that class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedImageView ybpRiv;

  /**
   * Private; bind is the only caller, passing all seventeen views in the order the fields are
   * declared.
   */
  private RecycleItemVerifyCarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView alsoAtv, @NonNull View alsoLine,
      @NonNull RoundLinearLayout carRcl, @NonNull RoundConstraintLayout contentRcl,
      @NonNull LinearLayout itemLl, @NonNull RecyclerView itemRv, @NonNull View line,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView pickAtv,
      @NonNull View pickLine, @NonNull AppCompatTextView qsglsAtv,
      @NonNull AppCompatTextView qsglsValueAtv, @NonNull AppCompatTextView qtbzAtv,
      @NonNull AppCompatImageView towardsAiv, @NonNull AppCompatTextView ybpAtv,
      @NonNull AppCompatTextView ybpNumAtv, @NonNull RoundedImageView ybpRiv) {
    this.rootView = rootView;
    this.alsoAtv = alsoAtv;
    this.alsoLine = alsoLine;
    this.carRcl = carRcl;
    this.contentRcl = contentRcl;
    this.itemLl = itemLl;
    this.itemRv = itemRv;
    this.line = line;
    this.nameAtv = nameAtv;
    this.pickAtv = pickAtv;
    this.pickLine = pickLine;
    this.qsglsAtv = qsglsAtv;
    this.qsglsValueAtv = qsglsValueAtv;
    this.qtbzAtv = qtbzAtv;
    this.towardsAiv = towardsAiv;
    this.ybpAtv = ybpAtv;
    this.ybpNumAtv = ybpNumAtv;
    this.ybpRiv = ybpRiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemVerifyCarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root LinearLayout's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemVerifyCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means bind always receives the LinearLayout
    // root, which an attaching inflate would replace with the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.recycle_item_verify_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemVerifyCarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call; lookups
    // for ids later in the list are never made.
    missingId: {
      id = R.id.alsoAtv;
      AppCompatTextView alsoAtv = ViewBindings.findChildViewById(rootView, id);
      if (alsoAtv == null) {
        break missingId;
      }

      id = R.id.alsoLine;
      View alsoLine = ViewBindings.findChildViewById(rootView, id);
      if (alsoLine == null) {
        break missingId;
      }

      id = R.id.carRcl;
      RoundLinearLayout carRcl = ViewBindings.findChildViewById(rootView, id);
      if (carRcl == null) {
        break missingId;
      }

      id = R.id.contentRcl;
      RoundConstraintLayout contentRcl = ViewBindings.findChildViewById(rootView, id);
      if (contentRcl == null) {
        break missingId;
      }

      id = R.id.itemLl;
      LinearLayout itemLl = ViewBindings.findChildViewById(rootView, id);
      if (itemLl == null) {
        break missingId;
      }

      // Example: if itemRv and ybpRiv are both absent, the block exits here and only itemRv
      // appears in the message.
      id = R.id.itemRv;
      RecyclerView itemRv = ViewBindings.findChildViewById(rootView, id);
      if (itemRv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.pickAtv;
      AppCompatTextView pickAtv = ViewBindings.findChildViewById(rootView, id);
      if (pickAtv == null) {
        break missingId;
      }

      id = R.id.pickLine;
      View pickLine = ViewBindings.findChildViewById(rootView, id);
      if (pickLine == null) {
        break missingId;
      }

      id = R.id.qsglsAtv;
      AppCompatTextView qsglsAtv = ViewBindings.findChildViewById(rootView, id);
      if (qsglsAtv == null) {
        break missingId;
      }

      id = R.id.qsglsValueAtv;
      AppCompatTextView qsglsValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (qsglsValueAtv == null) {
        break missingId;
      }

      id = R.id.qtbzAtv;
      AppCompatTextView qtbzAtv = ViewBindings.findChildViewById(rootView, id);
      if (qtbzAtv == null) {
        break missingId;
      }

      id = R.id.towardsAiv;
      AppCompatImageView towardsAiv = ViewBindings.findChildViewById(rootView, id);
      if (towardsAiv == null) {
        break missingId;
      }

      id = R.id.ybpAtv;
      AppCompatTextView ybpAtv = ViewBindings.findChildViewById(rootView, id);
      if (ybpAtv == null) {
        break missingId;
      }

      id = R.id.ybpNumAtv;
      AppCompatTextView ybpNumAtv = ViewBindings.findChildViewById(rootView, id);
      if (ybpNumAtv == null) {
        break missingId;
      }

      id = R.id.ybpRiv;
      RoundedImageView ybpRiv = ViewBindings.findChildViewById(rootView, id);
      if (ybpRiv == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new RecycleItemVerifyCarBinding((LinearLayout) rootView, alsoAtv, alsoLine, carRcl,
          contentRcl, itemLl, itemRv, line, nameAtv, pickAtv, pickLine, qsglsAtv, qsglsValueAtv,
          qtbzAtv, towardsAiv, ybpAtv, ybpNumAtv, ybpRiv);
    }
    // Converts the failing id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
