/*
 * Binds the activity_base layout: a LinearLayout root holding a ClickRelativeLayout container, a
 * TitleToolBar and two ViewStub placeholders. inflate produces the tree and hands it to bind. bind
 * looks up the four ids in order, returning an instance only when all are present and otherwise
 * throwing with the first missing id's name.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.layout.ClickRelativeLayout;
import com.sollera.android.ui.toolbar.TitleToolBar;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickRelativeLayout container;

  @NonNull
  public final TitleToolBar toolbar;

  /**
   * Holds the stub, not what it later inflates; after inflation the stub is no longer in the tree,
   * so the inflated view comes from the stub's inflate call.
   */
  @NonNull
  public final ViewStub vsErrorRefresh;

  @NonNull
  public final ViewStub vsLoading;

  private ActivityBaseBinding(@NonNull LinearLayout rootView,
      @NonNull ClickRelativeLayout container, @NonNull TitleToolBar toolbar,
      @NonNull ViewStub vsErrorRefresh, @NonNull ViewStub vsLoading) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.vsErrorRefresh = vsErrorRefresh;
    this.vsLoading = vsLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached by
   * parent.addView rather than by the inflater.
   */
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it identifies the missing view. The order is
    // container, toolbar, vs_error_refresh, vs_loading. Field names are camel-cased from these
    // ids, so vs_error_refresh becomes vsErrorRefresh.
    int id;
    missingId: {
      id = R.id.container;
      ClickRelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TitleToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vs_error_refresh;
      ViewStub vsErrorRefresh = ViewBindings.findChildViewById(rootView, id);
      if (vsErrorRefresh == null) {
        break missingId;
      }

      id = R.id.vs_loading;
      ViewStub vsLoading = ViewBindings.findChildViewById(rootView, id);
      if (vsLoading == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must also be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityBaseBinding((LinearLayout) rootView, container, toolbar, vsErrorRefresh,
          vsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Converts the failing id to its resource name, so the message names the view rather than
    // printing a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
