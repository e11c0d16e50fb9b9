/*
 * Binds the recycle_item_illegal layout, a RoundConstraintLayout root with twelve required
 * children: ten text views, a plain View named line and a RoundAppCompatButton named sendAbtn.
 * Callers either inflate, which creates the tree and then calls bind, or call bind on a view built
 * elsewhere. bind resolves the children one at a time in declaration order and constructs the
 * binding only when all twelve are present; otherwise it throws NullPointerException carrying the
 * resource name of the first absent one. The public fields are final and set once in the private
 * constructor, so they keep pointing at the same views for the binding's lifetime.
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
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class RecycleItemIllegalBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView contentAtv;

  @NonNull
  public final AppCompatTextView fkKey;

  @NonNull
  public final AppCompatTextView fkPrice;

  @NonNull
  public final AppCompatTextView kfKey;

  @NonNull
  public final AppCompatTextView kfValue;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class the layout uses for this ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView redContent;

  @NonNull
  public final AppCompatTextView redfk;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final AppCompatTextView statusAtv;

  @NonNull
  public final AppCompatTextView timeAtv;

  @NonNull
  public final AppCompatTextView titleAtv;

  private RecycleItemIllegalBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView contentAtv, @NonNull AppCompatTextView fkKey,
      @NonNull AppCompatTextView fkPrice, @NonNull AppCompatTextView kfKey,
      @NonNull AppCompatTextView kfValue, @NonNull View line, @NonNull AppCompatTextView redContent,
      @NonNull AppCompatTextView redfk, @NonNull RoundAppCompatButton sendAbtn,
      @NonNull AppCompatTextView statusAtv, @NonNull AppCompatTextView timeAtv,
      @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.contentAtv = contentAtv;
    this.fkKey = fkKey;
    this.fkPrice = fkPrice;
    this.kfKey = kfKey;
    this.kfValue = kfValue;
    this.line = line;
    this.redContent = redContent;
    this.redfk = redfk;
    this.sendAbtn = sendAbtn;
    this.statusAtv = statusAtv;
    this.timeAtv = timeAtv;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    // Returns the same view bind was given, the ancestor of every bound child.
    return rootView;
  }

  @NonNull
  public static RecycleItemIllegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemIllegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps the parent's layout
    // params while letting the caller decide about attaching; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.recycle_item_illegal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemIllegalBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the ID of the first child view that is absent.
    int id;
    missingId: {
      // Twelve lookups follow in a fixed order; a layout missing both redfk and titleAtv reports
      // redfk, because the labelled block is left at the first null.
      AppCompatTextView contentAtv = ViewBindings.findChildViewById(rootView, R.id.contentAtv);
      if (contentAtv == null) {
        id = R.id.contentAtv;
        break missingId;
      }

      AppCompatTextView fkKey = ViewBindings.findChildViewById(rootView, R.id.fkKey);
      if (fkKey == null) {
        id = R.id.fkKey;
        break missingId;
      }

      AppCompatTextView fkPrice = ViewBindings.findChildViewById(rootView, R.id.fkPrice);
      if (fkPrice == null) {
        id = R.id.fkPrice;
        break missingId;
      }

      AppCompatTextView kfKey = ViewBindings.findChildViewById(rootView, R.id.kfKey);
      if (kfKey == null) {
        id = R.id.kfKey;
        break missingId;
      }

      AppCompatTextView kfValue = ViewBindings.findChildViewById(rootView, R.id.kfValue);
      if (kfValue == null) {
        id = R.id.kfValue;
        break missingId;
      }

      // Because line is declared as View, any view carrying this ID passes; only its absence
      // fails.
      View line = ViewBindings.findChildViewById(rootView, R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      AppCompatTextView redContent = ViewBindings.findChildViewById(rootView, R.id.redContent);
      if (redContent == null) {
        id = R.id.redContent;
        break missingId;
      }

      AppCompatTextView redfk = ViewBindings.findChildViewById(rootView, R.id.redfk);
      if (redfk == null) {
        id = R.id.redfk;
        break missingId;
      }

      // The lookup's result type is inferred from the variable, so a view with this ID that is not
      // a RoundAppCompatButton fails with ClassCastException here rather than at the null check.
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, R.id.sendAbtn);
      if (sendAbtn == null) {
        id = R.id.sendAbtn;
        break missingId;
      }

      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, R.id.statusAtv);
      if (statusAtv == null) {
        id = R.id.statusAtv;
        break missingId;
      }

      AppCompatTextView timeAtv = ViewBindings.findChildViewById(rootView, R.id.timeAtv);
      if (timeAtv == null) {
        id = R.id.timeAtv;
        break missingId;
      }

      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, R.id.titleAtv);
      if (titleAtv == null) {
        id = R.id.titleAtv;
        break missingId;
      }

      return new RecycleItemIllegalBinding((RoundConstraintLayout) rootView, contentAtv, fkKey,
          fkPrice, kfKey, kfValue, line, redContent, redfk, sendAbtn, statusAtv, timeAtv, titleAtv);
    }
    // getResourceName yields the full name in the form package:type/entry, which is appended to
    // the fixed message so the failure shows which ID was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
