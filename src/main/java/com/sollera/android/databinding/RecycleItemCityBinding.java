/*
 * Binds the recycle_item_city layout, whose root is a RoundLinearLayout holding a single text
 * view. inflate creates the tree and hands it to bind, which finds the text view by id and keeps
 * it together with the root.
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
import com.sollera.android.ui.round.RoundLinearLayout;

public final class RecycleItemCityBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final AppCompatTextView cityNameAtv;

  private RecycleItemCityBinding(@NonNull RoundLinearLayout rootView,
      @NonNull AppCompatTextView cityNameAtv) {
    this.rootView = rootView;
    this.cityNameAtv = cityNameAtv;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cityNameAtv;
      AppCompatTextView cityNameAtv = ViewBindings.findChildViewById(rootView, id);
      if (cityNameAtv == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RoundLinearLayout; any other root type
      // ends in a ClassCastException here.
      return new RecycleItemCityBinding((RoundLinearLayout) rootView, cityNameAtv);
    }
    // This line is reached only when the lookup above broke out, so the message carries the
    // resource name of cityNameAtv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
