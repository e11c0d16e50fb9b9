/*
 * Looks up the single chat view in activity_chat and exposes it, together with the FrameLayout
 * root, through ViewBinding. The inflate overloads inflate the layout and route the result through
 * bind, which throws if the chat id is absent.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.sollera.android.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Binds R.layout.activity_chat.
 */
public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ChatLayout chat;

  private ActivityChatBinding(@NonNull FrameLayout rootView, @NonNull ChatLayout chat) {
    this.rootView = rootView;
    this.chat = chat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup break out to the shared error path below.
    missingId: {
      id = R.id.chat;
      ChatLayout chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ActivityChatBinding((FrameLayout) rootView, chat);
    }
    // Reports the missing view by its full resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
