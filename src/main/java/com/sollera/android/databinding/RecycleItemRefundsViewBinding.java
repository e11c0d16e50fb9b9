/*
 * Binds the child views of the recycle_item_refunds_view layout to typed fields: seven text views,
 * a divider view and a RoundedImageView, under a RoundConstraintLayout root. Callers either
 * inflate the layout through one of the two inflate methods or pass an already inflated row to
 * bind. bind checks the eight ids in a fixed order and stops at the first one it cannot find.
 * Because construction happens only after every check passes, each public field can be used
 * without a null check for as long as the holder lives.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecycleItemRefundsViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView codeAtv;

  @NonNull
  public final AppCompatTextView ggAtv;

  @NonNull
  public final View lineV;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView priceAtv;

  @NonNull
  public final AppCompatTextView startAtv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final RoundedImageView urlRiv;

  /**
   * The parameter order matches the order of the lookups in bind. Five parameters share the
   * AppCompatTextView type, so a swap in the call below would still compile while wiring the wrong
   * views to fields.
   */
  private RecycleItemRefundsViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView codeAtv, @NonNull AppCompatTextView ggAtv, @NonNull View lineV,
      @NonNull AppCompatTextView nameAtv, @NonNull AppCompatTextView priceAtv,
      @NonNull AppCompatTextView startAtv, @NonNull AppCompatTextView timeAtv,
      @NonNull RoundedImageView urlRiv) {
    this.rootView = rootView;
    this.codeAtv = codeAtv;
    this.ggAtv = ggAtv;
    this.lineV = lineV;
    this.nameAtv = nameAtv;
    this.priceAtv = priceAtv;
    this.startAtv = startAtv;
    this.timeAtv = timeAtv;
    this.urlRiv = urlRiv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemRefundsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so any layout_ sizes declared on the root are dropped until the
    // caller sets params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemRefundsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build matching layout params and
    // still return the inflated root rather than parent.
    View root = inflater.inflate(R.layout.recycle_item_refunds_view, parent, false);
    // A true flag with a null parent fails on addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemRefundsViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // The lookups are ordered, so when several ids are absent only the earliest in this sequence
    // is reported.
    missingId: {
      id = R.id.codeAtv;
      AppCompatTextView codeAtv = ViewBindings.findChildViewById(rootView, id);
      if (codeAtv == null) {
        break missingId;
      }

      id = R.id.ggAtv;
      AppCompatTextView ggAtv = ViewBindings.findChildViewById(rootView, id);
      if (ggAtv == null) {
        break missingId;
      }

      id = R.id.lineV;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.priceAtv;
      AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
      if (priceAtv == null) {
        break missingId;
      }

      id = R.id.startAtv;
      AppCompatTextView startAtv = ViewBindings.findChildViewById(rootView, id);
      if (startAtv == null) {
        break missingId;
      }

      id = R.id.timeAtv;
      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, id);
      if (timeAtv == null) {
        break missingId;
      }

      id = R.id.urlRiv;
      RoundedImageView urlRiv = ViewBindings.findChildViewById(rootView, id);
      if (urlRiv == null) {
        break missingId;
      }

      // The root must really be a RoundConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new RecycleItemRefundsViewBinding((RoundConstraintLayout) rootView, codeAtv, ggAtv,
          lineV, nameAtv, priceAtv, startAtv, timeAtv, urlRiv);
    }
    // Example: with codeAtv, ggAtv, lineV and nameAtv present but priceAtv absent, id is
    // R.id.priceAtv here, and the exception text names that id resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
