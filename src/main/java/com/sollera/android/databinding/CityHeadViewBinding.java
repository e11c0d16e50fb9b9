/*
 * Gives typed, non-null access to the seven child views of the tree inflated from
 * R.layout.city_head_view, plus its LinearLayout root. Both inflate overloads end in bind, and
 * callers can also call bind on a tree they already hold. bind finds every child by id and builds
 * the binding only if all of them exist; otherwise it throws. All references are final, so a
 * binding stays tied to the one tree it was built from.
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

public final class CityHeadViewBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView historyRv;

  @NonNull
  public final AppCompatTextView historyTitleAtv;

  @NonNull
  public final RecyclerView hotRv;

  @NonNull
  public final AppCompatTextView hotTitleAtv;

  @NonNull
  public final AppCompatImageView moreAiv;

  @NonNull
  public final AppCompatTextView moreAtv;

  @NonNull
  public final LinearLayout moreLl;

  private CityHeadViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView historyRv,
      @NonNull AppCompatTextView historyTitleAtv, @NonNull RecyclerView hotRv,
      @NonNull AppCompatTextView hotTitleAtv, @NonNull AppCompatImageView moreAiv,
      @NonNull AppCompatTextView moreAtv, @NonNull LinearLayout moreLl) {
    this.rootView = rootView;
    this.historyRv = historyRv;
    this.historyTitleAtv = historyTitleAtv;
    this.hotRv = hotRv;
    this.hotTitleAtv = hotTitleAtv;
    this.moreAiv = moreAiv;
    this.moreAtv = moreAtv;
    this.moreLl = moreLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching
    // separately keeps the returned view the layout root rather than the parent. attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.city_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityHeadViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the missing view's id,
    // so only the first gap in this order is reported. For example, if historyRv is found but
    // historyTitleAtv is not, the message names historyTitleAtv.
    missingId: {
      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.historyTitleAtv;
      AppCompatTextView historyTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleAtv == null) {
        break missingId;
      }

      id = R.id.hotRv;
      RecyclerView hotRv = ViewBindings.findChildViewById(rootView, id);
      if (hotRv == null) {
        break missingId;
      }

      id = R.id.hotTitleAtv;
      AppCompatTextView hotTitleAtv = ViewBindings.findChildViewById(rootView, id);
      if (hotTitleAtv == null) {
        break missingId;
      }

      id = R.id.moreAiv;
      AppCompatImageView moreAiv = ViewBindings.findChildViewById(rootView, id);
      if (moreAiv == null) {
        break missingId;
      }

      id = R.id.moreAtv;
      AppCompatTextView moreAtv = ViewBindings.findChildViewById(rootView, id);
      if (moreAtv == null) {
        break missingId;
      }

      id = R.id.moreLl;
      LinearLayout moreLl = ViewBindings.findChildViewById(rootView, id);
      if (moreLl == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CityHeadViewBinding((LinearLayout) rootView, historyRv, historyTitleAtv, hotRv,
          hotTitleAtv, moreAiv, moreAtv, moreLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
