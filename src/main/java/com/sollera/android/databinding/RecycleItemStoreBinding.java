/*
 * Binds the recycle_item_store layout, turning three text views and one button into final typed
 * fields of an object built from a single root view. inflate creates the tree and passes its root
 * to bind. bind looks up addressAtv, nameAtv, phoneAtv and xcRbtn in order. It throws a
 * NullPointerException naming the first absent id instead of returning a partial binding.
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

public final class RecycleItemStoreBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressAtv;

  @NonNull
  public final AppCompatTextView nameAtv;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final RoundAppCompatButton xcRbtn;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private RecycleItemStoreBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView addressAtv, @NonNull AppCompatTextView nameAtv,
      @NonNull AppCompatTextView phoneAtv, @NonNull RoundAppCompatButton xcRbtn) {
    this.rootView = rootView;
    this.addressAtv = addressAtv;
    this.nameAtv = nameAtv;
    this.phoneAtv = phoneAtv;
    this.xcRbtn = xcRbtn;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false. Attaching below keeps the returned view as the item root
    // that bind expects, while the parent still lends layout params.
    View root = inflater.inflate(R.layout.recycle_item_store, parent, false);
    // An attachToParent of true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only xcRbtn is missing, the three text views are found first and then discarded, and id
    // ends as R.id.xcRbtn.
    missingId: {
      id = R.id.addressAtv;
      AppCompatTextView addressAtv = ViewBindings.findChildViewById(rootView, id);
      if (addressAtv == null) {
        break missingId;
      }

      id = R.id.nameAtv;
      AppCompatTextView nameAtv = ViewBindings.findChildViewById(rootView, id);
      if (nameAtv == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.xcRbtn;
      RoundAppCompatButton xcRbtn = ViewBindings.findChildViewById(rootView, id);
      if (xcRbtn == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new RecycleItemStoreBinding((RoundConstraintLayout) rootView, addressAtv, nameAtv,
          phoneAtv, xcRbtn);
    }
    // The message ends with the full resource name, e.g. "com.sollera.android:id/phoneAtv".
    String missingId = rootView.getResources().getResourceName(id);
    // This is unchecked and nothing is returned on this path, so callers either get a complete
    // binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
