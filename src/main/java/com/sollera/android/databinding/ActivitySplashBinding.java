/*
 * Ties the activity_splash view tree to its FrameLayout root and the child image view with id
 * splayAiv. The inflate overloads build the tree, attach it to the parent only on request and pass
 * the root to bind, which finds the child and constructs the binding. bind also serves trees
 * inflated elsewhere. A missing child makes bind throw a NullPointerException naming that id's
 * resource.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sollera.android.R;

/**
 * Binds R.layout.activity_splash.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView splayAiv;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView splayAiv) {
    this.rootView = rootView;
    this.splayAiv = splayAiv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding by hand rather than through the inflater keeps root pointing at the inflated view for
    // bind; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splayAiv;
      AppCompatImageView splayAiv = ViewBindings.findChildViewById(rootView, id);
      if (splayAiv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, splayAiv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
