/*
 * Binds the activity_im_message layout, whose root must be a LinearLayout, to an object exposing
 * its one ConversationLayout child; the inflate methods inflate the layout detached and pass the
 * root to bind, which throws if that child is missing.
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
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class ActivityImMessageBinding implements ViewBinding {
  
  private final LinearLayout rootView;
  
  /**
   * Typed as ConversationLayout from the imported conversation UI module; a view of another class
   * with this id fails the cast in bind.
   */
  public final ConversationLayout imLayout;
  
  private ActivityImMessageBinding(LinearLayout rootView, ConversationLayout imLayout) {
    this.rootView = rootView;
    this.imLayout = imLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root that bind expects; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_im_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImMessageBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.imLayout;
      ConversationLayout imLayout = ViewBindings.findChildViewById(rootView, id);
      if (imLayout == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's root element to be one, otherwise
      // ClassCastException is thrown here.
      return new ActivityImMessageBinding((LinearLayout) rootView, imLayout);
    }
    // Reached only through the break, so the message always names imLayout's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
