/*
 * Binds the activity_opinion_upload layout, a LinearLayout root with seventeen required children.
 * These are five pairs of key and value text views, one further text view, two plain Views, two
 * edit fields, a rounded button and a SelectImageView. The inflate overloads build the tree and
 * delegate to bind, which searches each id in a fixed sequence and passes all seventeen views to
 * the private constructor. If any lookup returns null, bind stops at once and throws an exception
 * naming that id, so no binding is built with a field unset.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.image.SelectImageView;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatEditText;

public final class ActivityOpinionUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView codeKey;

  @NonNull
  public final AppCompatTextView codeValue;

  @NonNull
  public final RoundAppCompatEditText contentRet;

  @NonNull
  public final AppCompatTextView ipKey;

  @NonNull
  public final AppCompatTextView ipValue;

  /**
   * Typed as plain View, so any view class found under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final AppCompatEditText lxfsAet;

  @NonNull
  public final AppCompatTextView netKey;

  @NonNull
  public final AppCompatTextView netValue;

  @NonNull
  public final RoundAppCompatButton nextAbtn;

  @NonNull
  public final SelectImageView sctpImage;

  @NonNull
  public final AppCompatTextView uploadAtv;

  @NonNull
  public final AppCompatTextView xhKey;

  @NonNull
  public final AppCompatTextView xhValue;

  @NonNull
  public final AppCompatTextView xtbbKey;

  @NonNull
  public final AppCompatTextView xtbbValue;

  /**
   * Private, so instances are created only by bind once all seventeen views are found.
   */
  private ActivityOpinionUploadBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView codeKey, @NonNull AppCompatTextView codeValue,
      @NonNull RoundAppCompatEditText contentRet, @NonNull AppCompatTextView ipKey,
      @NonNull AppCompatTextView ipValue, @NonNull View line, @NonNull View line2,
      @NonNull AppCompatEditText lxfsAet, @NonNull AppCompatTextView netKey,
      @NonNull AppCompatTextView netValue, @NonNull RoundAppCompatButton nextAbtn,
      @NonNull SelectImageView sctpImage, @NonNull AppCompatTextView uploadAtv,
      @NonNull AppCompatTextView xhKey, @NonNull AppCompatTextView xhValue,
      @NonNull AppCompatTextView xtbbKey, @NonNull AppCompatTextView xtbbValue) {
    this.rootView = rootView;
    this.codeKey = codeKey;
    this.codeValue = codeValue;
    this.contentRet = contentRet;
    this.ipKey = ipKey;
    this.ipValue = ipValue;
    this.line = line;
    this.line2 = line2;
    this.lxfsAet = lxfsAet;
    this.netKey = netKey;
    this.netValue = netValue;
    this.nextAbtn = nextAbtn;
    this.sctpImage = sctpImage;
    this.uploadAtv = uploadAtv;
    this.xhKey = xhKey;
    this.xhValue = xhValue;
    this.xtbbKey = xtbbKey;
    this.xtbbValue = xtbbValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so the returned root is the layout's
    // own. addView then attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_opinion_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionUploadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step records its id before searching, so a break leaves id naming the view that failed.
    // If sctpImage and xhKey are both absent, sctpImage is checked first, so the message names
    // sctpImage and xhKey is never searched.
    missingId: {
      id = R.id.codeKey;
      // findChildViewById returns null when no descendant has the id. A found view of another
      // class fails with ClassCastException at this assignment instead of reaching the null check.
      AppCompatTextView codeKey = ViewBindings.findChildViewById(rootView, id);
      if (codeKey == null) {
        break missingId;
      }

      id = R.id.codeValue;
      AppCompatTextView codeValue = ViewBindings.findChildViewById(rootView, id);
      if (codeValue == null) {
        break missingId;
      }

      id = R.id.contentRet;
      RoundAppCompatEditText contentRet = ViewBindings.findChildViewById(rootView, id);
      if (contentRet == null) {
        break missingId;
      }

      id = R.id.ipKey;
      AppCompatTextView ipKey = ViewBindings.findChildViewById(rootView, id);
      if (ipKey == null) {
        break missingId;
      }

      id = R.id.ipValue;
      AppCompatTextView ipValue = ViewBindings.findChildViewById(rootView, id);
      if (ipValue == null) {
        break missingId;
      }

      id = R.id.line;
      // Declared as View, so for this lookup and line2 the class of the view found cannot cause an
      // error; only its absence can.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.lxfsAet;
      AppCompatEditText lxfsAet = ViewBindings.findChildViewById(rootView, id);
      if (lxfsAet == null) {
        break missingId;
      }

      id = R.id.netKey;
      AppCompatTextView netKey = ViewBindings.findChildViewById(rootView, id);
      if (netKey == null) {
        break missingId;
      }

      id = R.id.netValue;
      AppCompatTextView netValue = ViewBindings.findChildViewById(rootView, id);
      if (netValue == null) {
        break missingId;
      }

      id = R.id.nextAbtn;
      RoundAppCompatButton nextAbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextAbtn == null) {
        break missingId;
      }

      id = R.id.sctpImage;
      // Needs the view under this id to be a SelectImageView or a subclass of it.
      SelectImageView sctpImage = ViewBindings.findChildViewById(rootView, id);
      if (sctpImage == null) {
        break missingId;
      }

      id = R.id.uploadAtv;
      AppCompatTextView uploadAtv = ViewBindings.findChildViewById(rootView, id);
      if (uploadAtv == null) {
        break missingId;
      }

      id = R.id.xhKey;
      AppCompatTextView xhKey = ViewBindings.findChildViewById(rootView, id);
      if (xhKey == null) {
        break missingId;
      }

      id = R.id.xhValue;
      AppCompatTextView xhValue = ViewBindings.findChildViewById(rootView, id);
      if (xhValue == null) {
        break missingId;
      }

      id = R.id.xtbbKey;
      AppCompatTextView xtbbKey = ViewBindings.findChildViewById(rootView, id);
      if (xtbbKey == null) {
        break missingId;
      }

      id = R.id.xtbbValue;
      AppCompatTextView xtbbValue = ViewBindings.findChildViewById(rootView, id);
      if (xtbbValue == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast requires the layout root to
      // be a LinearLayout.
      return new ActivityOpinionUploadBinding((LinearLayout) rootView, codeKey, codeValue,
          contentRet, ipKey, ipValue, line, line2, lxfsAet, netKey, netValue, nextAbtn, sctpImage,
          uploadAtv, xhKey, xhValue, xtbbKey, xtbbValue);
    }
    // getResourceName turns the failing id into its resource name, so the exception identifies the
    // view as named in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view appears in the message, so fixing the layout may reveal further
    // missing ids one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
