/*
 * Binds the welfare_fragment layout: a LinearLayout root holding a TitleToolBar and a nested
 * section that gets its own RecycleBaseViewBinding. bind finds bar, then finds the icBase view and
 * binds it through RecycleBaseViewBinding.bind, so the nested section is resolved while this
 * binding is built. A missing bar or icBase stops bind with a NullPointerException naming that id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.toolbar.TitleToolBar;

public final class WelfareFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleToolBar bar;

  /**
   * A binding of the nested section rather than a View, built from the view found under the icBase
   * id.
   */
  @NonNull
  public final RecycleBaseViewBinding icBase;

  private WelfareFragmentBinding(@NonNull LinearLayout rootView, @NonNull TitleToolBar bar,
      @NonNull RecycleBaseViewBinding icBase) {
    this.rootView = rootView;
    this.bar = bar;
    this.icBase = icBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelfareFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.welfare_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelfareFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bar;
      TitleToolBar bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.icBase;
      // Looked up as a plain View because it is only needed as the input to the nested bind below.
      View icBase = ViewBindings.findChildViewById(rootView, id);
      if (icBase == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out directly; it does not go through
      // the missingId path, so its message comes from that call rather than naming icBase here.
      RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

      return new WelfareFragmentBinding((LinearLayout) rootView, bar, binding_icBase);
    }
    // Only a null bar or icBase lookup lands here, so the message names one of those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
