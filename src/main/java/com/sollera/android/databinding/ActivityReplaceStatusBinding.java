/*
 * Binds the activity_replace_status layout, a LinearLayout root holding an image view, a round
 * button and two text views, to typed fields. Both inflate methods funnel into bind. bind looks
 * each id up in turn and constructs the binding only once all four views are found; otherwise it
 * throws instead of returning a partial object.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityReplaceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconAiv;

  @NonNull
  public final RoundAppCompatButton nextRbtn;

  @NonNull
  public final AppCompatTextView phoneAtv;

  @NonNull
  public final AppCompatTextView statusAtv;

  private ActivityReplaceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconAiv, @NonNull RoundAppCompatButton nextRbtn,
      @NonNull AppCompatTextView phoneAtv, @NonNull AppCompatTextView statusAtv) {
    this.rootView = rootView;
    this.iconAiv = iconAiv;
    this.nextRbtn = nextRbtn;
    this.phoneAtv = phoneAtv;
    this.statusAtv = statusAtv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done by hand below, so bind always receives the
    // inflated layout's own root. With attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_replace_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iconAiv;
      AppCompatImageView iconAiv = ViewBindings.findChildViewById(rootView, id);
      if (iconAiv == null) {
        break missingId;
      }

      id = R.id.nextRbtn;
      RoundAppCompatButton nextRbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextRbtn == null) {
        break missingId;
      }

      id = R.id.phoneAtv;
      AppCompatTextView phoneAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneAtv == null) {
        break missingId;
      }

      id = R.id.statusAtv;
      AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
      if (statusAtv == null) {
        break missingId;
      }

      return new ActivityReplaceStatusBinding((LinearLayout) rootView, iconAiv, nextRbtn, phoneAtv,
          statusAtv);
    }
    // Reached only via a break, and id still holds the last id tried. For example, if iconAiv and
    // nextRbtn are found but phoneAtv is absent, the message names phoneAtv's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
