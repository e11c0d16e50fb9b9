/*
 * Inflates or wraps an item layout whose root is a FrameLayout and keeps a reference to its one
 * required text view. Both inflate overloads end in bind, which looks up the child by id and
 * either returns a finished binding or throws, naming the view it could not find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;

/**
 * RecycleItemPinyinViewBinding
 */
public final class RecycleItemPinyinViewBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView valueAtv;

  private RecycleItemPinyinViewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView valueAtv) {
    this.rootView = rootView;
    this.valueAtv = valueAtv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemPinyinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemPinyinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the item view itself rather than
    // the parent, which bind needs; a non-null parent still supplies layout params, and attaching
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycle_item_pinyin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemPinyinViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.valueAtv;
      AppCompatTextView valueAtv = ViewBindings.findChildViewById(rootView, id);
      if (valueAtv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a FrameLayout.
      return new RecycleItemPinyinViewBinding((FrameLayout) rootView, valueAtv);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
