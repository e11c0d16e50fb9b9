/*
 * Binds the complaint layout: a NestedScrollView root with a RoundAppCompatEditText, four text
 * views, a SelectImageView, a RecyclerView and a RoundAppCompatButton. The inflate overloads
 * create the tree without attaching it, add it to the parent on request, and pass it to bind,
 * which resolves all eight children by id in a fixed order. An instance exists only when every
 * lookup succeeds, so its public fields are never null. Otherwise bind throws a
 * NullPointerException naming the first missing resource.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.image.SelectImageView;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatEditText;

/**
 * Holds direct references to the views, so they stay reachable for as long as the binding itself
 * is held.
 */
public final class ActivityComplaintBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RoundAppCompatEditText bcAet;

  @NonNull
  public final AppCompatTextView bcKey;

  @NonNull
  public final AppCompatTextView bcNumAtv;

  @NonNull
  public final SelectImageView jtImage;

  @NonNull
  public final AppCompatTextView jtKey;

  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final RecyclerView wtRv;

  @NonNull
  public final AppCompatTextView wtdKey;

  /**
   * Private; bind is its only caller, and it calls it only after checking every argument for null.
   */
  private ActivityComplaintBinding(@NonNull NestedScrollView rootView,
      @NonNull RoundAppCompatEditText bcAet, @NonNull AppCompatTextView bcKey,
      @NonNull AppCompatTextView bcNumAtv, @NonNull SelectImageView jtImage,
      @NonNull AppCompatTextView jtKey, @NonNull RoundAppCompatButton sendAbtn,
      @NonNull RecyclerView wtRv, @NonNull AppCompatTextView wtdKey) {
    this.rootView = rootView;
    this.bcAet = bcAet;
    this.bcKey = bcKey;
    this.bcNumAtv = bcNumAtv;
    this.jtImage = jtImage;
    this.jtKey = jtKey;
    this.sendAbtn = sendAbtn;
    this.wtRv = wtRv;
    this.wtdKey = wtdKey;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment.
   */
  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment is done by hand below and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_complaint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityComplaintBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The break targets this block, so the code after it runs only when a lookup fails.
    missingId: {
      id = R.id.bcAet;
      RoundAppCompatEditText bcAet = ViewBindings.findChildViewById(rootView, id);
      if (bcAet == null) {
        break missingId;
      }

      id = R.id.bcKey;
      AppCompatTextView bcKey = ViewBindings.findChildViewById(rootView, id);
      if (bcKey == null) {
        break missingId;
      }

      id = R.id.bcNumAtv;
      AppCompatTextView bcNumAtv = ViewBindings.findChildViewById(rootView, id);
      if (bcNumAtv == null) {
        break missingId;
      }

      // If the view with this id is of a class other than SelectImageView, the assignment throws
      // ClassCastException instead of taking the missing-view path.
      id = R.id.jtImage;
      SelectImageView jtImage = ViewBindings.findChildViewById(rootView, id);
      if (jtImage == null) {
        break missingId;
      }

      id = R.id.jtKey;
      AppCompatTextView jtKey = ViewBindings.findChildViewById(rootView, id);
      if (jtKey == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.wtRv;
      RecyclerView wtRv = ViewBindings.findChildViewById(rootView, id);
      if (wtRv == null) {
        break missingId;
      }

      id = R.id.wtdKey;
      AppCompatTextView wtdKey = ViewBindings.findChildViewById(rootView, id);
      if (wtdKey == null) {
        break missingId;
      }

      return new ActivityComplaintBinding((NestedScrollView) rootView, bcAet, bcKey, bcNumAtv,
          jtImage, jtKey, sendAbtn, wtRv, wtdKey);
    }
    // For example, when wtRv is absent but the six earlier views exist, the message ends in
    // id/wtRv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
