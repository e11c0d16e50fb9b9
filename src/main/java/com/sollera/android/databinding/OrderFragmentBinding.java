/*
 * Binds the order_fragment layout, whose root is a LinearLayout. It exposes a MagicIndicator, a
 * ViewPager2 and a title text view as final fields. inflate creates the view tree and delegates to
 * bind. bind looks up the three children in order and either builds the binding or throws, naming
 * the first id it could not find.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.sollera.android.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class OrderFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the spelling of its resource id, R.id.indocator. Changing the id in the layout
   * without changing the lookup in bind makes bind throw.
   */
  @NonNull
  public final MagicIndicator indocator;

  @NonNull
  public final ViewPager2 orderVp;

  @NonNull
  public final AppCompatTextView titleAtv;

  /**
   * Private, so callers get instances only from bind, which checks each argument before calling.
   */
  private OrderFragmentBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator indocator,
      @NonNull ViewPager2 orderVp, @NonNull AppCompatTextView titleAtv) {
    this.rootView = rootView;
    this.indocator = indocator;
    this.orderVp = orderVp;
    this.titleAtv = titleAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching resolves the root's layout_ attributes for that
    // parent. Attaching is left to the check below.
    View root = inflater.inflate(R.layout.order_fragment, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by name.
    int id;
    // Lookups run as indocator, orderVp, titleAtv. For example, if orderVp is absent, id equals
    // R.id.orderVp at the break and titleAtv is never searched.
    missingId: {
      id = R.id.indocator;
      MagicIndicator indocator = ViewBindings.findChildViewById(rootView, id);
      if (indocator == null) {
        break missingId;
      }

      id = R.id.orderVp;
      ViewPager2 orderVp = ViewBindings.findChildViewById(rootView, id);
      if (orderVp == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new OrderFragmentBinding((LinearLayout) rootView, indocator, orderVp, titleAtv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
