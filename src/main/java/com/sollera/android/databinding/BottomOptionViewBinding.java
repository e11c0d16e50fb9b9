/*
 * Binds a bottom option picker: a RoundConstraintLayout root with cancel and confirm text views, a
 * RoundFrameLayout top background and a WheelView. Creation always goes through bind, directly or
 * after one of the inflate overloads. bind requires all four children before it builds the object.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.sollera.android.ui.round.RoundFrameLayout;

public final class BottomOptionViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final RoundFrameLayout vTopBg;

  @NonNull
  public final WheelView wheelOption;

  private BottomOptionViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSuccess, @NonNull RoundFrameLayout vTopBg,
      @NonNull WheelView wheelOption) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSuccess = tvSuccess;
    this.vTopBg = vTopBg;
    this.wheelOption = wheelOption;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent for layout params only. With attachToParent true the root is
    // added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomOptionViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still set.
    int id;
    missingId: {
      // The four lookups run in field order and stop at the first miss. So with both v_top_bg and
      // wheel_option absent, the message names v_top_bg.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.v_top_bg;
      RoundFrameLayout vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      id = R.id.wheel_option;
      WheelView wheelOption = ViewBindings.findChildViewById(rootView, id);
      if (wheelOption == null) {
        break missingId;
      }

      return new BottomOptionViewBinding((RoundConstraintLayout) rootView, tvCancel, tvSuccess,
          vTopBg, wheelOption);
    }
    // Only reached through a break, so id holds the resource whose lookup returned null, and its
    // full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
