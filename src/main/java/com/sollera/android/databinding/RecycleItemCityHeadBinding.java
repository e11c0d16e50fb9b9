/*
 * Binds the recycle_item_city_head layout, whose root element is itself the only text view. bind
 * does no id lookups; it casts the root and stores that same object twice, as the root and as
 * headAtv.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.sollera.android.R;

public final class RecycleItemCityHeadBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView headAtv;

  private RecycleItemCityHeadBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView headAtv) {
    this.rootView = rootView;
    this.headAtv = headAtv;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemCityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemCityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_city_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemCityHeadBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, the only up-front check is for a null root, reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AppCompatTextView throws ClassCastException here. Because of
    // this cast, headAtv and getRoot always return the same object.
    AppCompatTextView headAtv = (AppCompatTextView) rootView;

    return new RecycleItemCityHeadBinding((AppCompatTextView) rootView, headAtv);
  }
}
