/*
 * Ties the fragment_base view tree to its RelativeLayout root and the child with id rlContent,
 * typed as ClickRelativeLayout. inflate builds the tree unattached, adds it to parent only on
 * request and passes the root to bind. bind throws a NullPointerException naming the resource when
 * rlContent is absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sollera.android.R;
import com.sollera.android.ui.layout.ClickRelativeLayout;

/**
 * Binds R.layout.fragment_base.
 */
public final class FragmentBaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClickRelativeLayout rlContent;

  private FragmentBaseBinding(@NonNull RelativeLayout rootView, @NonNull ClickRelativeLayout rlContent) {
    this.rootView = rootView;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false and attaching is done by hand below, so root stays the inflated view
    // rather than the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rlContent;
      ClickRelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The cast assumes fragment_base's root is a RelativeLayout; any other root throws
      // ClassCastException.
      return new FragmentBaseBinding((RelativeLayout) rootView, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
