/*
 * Wraps the recycle_item_schedule layout, the largest holder in this group, with fifteen required
 * child views under a ConstraintLayout root. These include two FlexboxLayout containers, two
 * RoundAppCompatButton buttons, an image view, a RoundAppCompatTextView and a set of key and value
 * text views. Both inflate overloads end in bind. bind looks up each id below the root in a fixed
 * sequence and builds the holder only if all fifteen are found. Callers therefore get fields that
 * are set once, never reassigned and never null. A missing view instead fails early with an
 * exception that names its id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class RecycleItemScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Vline and topline are separate ids, so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final View Vline;

  @NonNull
  public final AppCompatTextView contentKey;

  @NonNull
  public final AppCompatTextView contentValue;

  /**
   * file2Ll and fileLl are held as FlexboxLayout, so the views with those ids must be
   * FlexboxLayout instances.
   */
  @NonNull
  public final FlexboxLayout file2Ll;

  @NonNull
  public final AppCompatTextView fileKey;

  @NonNull
  public final FlexboxLayout fileLl;

  /**
   * noAbtn and successAbtn are held as RoundAppCompatButton, and serialAtv as
   * RoundAppCompatTextView, so the views with those ids must be of those types.
   */
  @NonNull
  public final RoundAppCompatButton noAbtn;

  @NonNull
  public final AppCompatTextView replyAtv;

  @NonNull
  public final AppCompatImageView serialAiv;

  @NonNull
  public final RoundAppCompatTextView serialAtv;

  @NonNull
  public final RoundAppCompatButton successAbtn;

  @NonNull
  public final AppCompatTextView title2Key;

  @NonNull
  public final AppCompatTextView title2Value;

  @NonNull
  public final AppCompatTextView titleAtv;

  @NonNull
  public final View topline;

  /**
   * Arguments arrive in the same order as the lookups in bind. Eight of them are
   * AppCompatTextView, so reordering the constructor call at the end of bind would compile while
   * binding the wrong views to fields.
   */
  private RecycleItemScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull View Vline,
      @NonNull AppCompatTextView contentKey, @NonNull AppCompatTextView contentValue,
      @NonNull FlexboxLayout file2Ll, @NonNull AppCompatTextView fileKey,
      @NonNull FlexboxLayout fileLl, @NonNull RoundAppCompatButton noAbtn,
      @NonNull AppCompatTextView replyAtv, @NonNull AppCompatImageView serialAiv,
      @NonNull RoundAppCompatTextView serialAtv, @NonNull RoundAppCompatButton successAbtn,
      @NonNull AppCompatTextView title2Key, @NonNull AppCompatTextView title2Value,
      @NonNull AppCompatTextView titleAtv, @NonNull View topline) {
    this.rootView = rootView;
    this.Vline = Vline;
    this.contentKey = contentKey;
    this.contentValue = contentValue;
    this.file2Ll = file2Ll;
    this.fileKey = fileKey;
    this.fileLl = fileLl;
    this.noAbtn = noAbtn;
    this.replyAtv = replyAtv;
    this.serialAiv = serialAiv;
    this.serialAtv = serialAtv;
    this.successAbtn = successAbtn;
    this.title2Key = title2Key;
    this.title2Value = title2Value;
    this.titleAtv = titleAtv;
    this.topline = topline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not applied, so the row has no layout
    // params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row root itself. Passing parent only
    // shapes the generated layout params.
    View root = inflater.inflate(R.layout.recycle_item_schedule, parent, false);
    // parent is only dereferenced on this branch, so null is allowed only when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemScheduleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Each step stores its id before the lookup, so when the block is left early id always refers
    // to the view that failed.
    missingId: {
      id = R.id.Vline;
      // findChildViewById searches the root's descendants, not the root, so the root cannot
      // satisfy any of these ids.
      View Vline = ViewBindings.findChildViewById(rootView, id);
      if (Vline == null) {
        break missingId;
      }

      id = R.id.contentKey;
      AppCompatTextView contentKey = ViewBindings.findChildViewById(rootView, id);
      if (contentKey == null) {
        break missingId;
      }

      id = R.id.contentValue;
      AppCompatTextView contentValue = ViewBindings.findChildViewById(rootView, id);
      if (contentValue == null) {
        break missingId;
      }

      id = R.id.file2Ll;
      FlexboxLayout file2Ll = ViewBindings.findChildViewById(rootView, id);
      if (file2Ll == null) {
        break missingId;
      }

      id = R.id.fileKey;
      AppCompatTextView fileKey = ViewBindings.findChildViewById(rootView, id);
      if (fileKey == null) {
        break missingId;
      }

      id = R.id.fileLl;
      FlexboxLayout fileLl = ViewBindings.findChildViewById(rootView, id);
      if (fileLl == null) {
        break missingId;
      }

      id = R.id.noAbtn;
      RoundAppCompatButton noAbtn = ViewBindings.findChildViewById(rootView, id);
      if (noAbtn == null) {
        break missingId;
      }

      id = R.id.replyAtv;
      AppCompatTextView replyAtv = ViewBindings.findChildViewById(rootView, id);
      if (replyAtv == null) {
        break missingId;
      }

      id = R.id.serialAiv;
      AppCompatImageView serialAiv = ViewBindings.findChildViewById(rootView, id);
      if (serialAiv == null) {
        break missingId;
      }

      id = R.id.serialAtv;
      RoundAppCompatTextView serialAtv = ViewBindings.findChildViewById(rootView, id);
      if (serialAtv == null) {
        break missingId;
      }

      id = R.id.successAbtn;
      RoundAppCompatButton successAbtn = ViewBindings.findChildViewById(rootView, id);
      if (successAbtn == null) {
        break missingId;
      }

      id = R.id.title2Key;
      AppCompatTextView title2Key = ViewBindings.findChildViewById(rootView, id);
      if (title2Key == null) {
        break missingId;
      }

      id = R.id.title2Value;
      AppCompatTextView title2Value = ViewBindings.findChildViewById(rootView, id);
      if (title2Value == null) {
        break missingId;
      }

      id = R.id.titleAtv;
      AppCompatTextView titleAtv = ViewBindings.findChildViewById(rootView, id);
      if (titleAtv == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; if the layout's root is another type, the
      // lookups all pass and this cast then throws ClassCastException.
      return new RecycleItemScheduleBinding((ConstraintLayout) rootView, Vline, contentKey,
          contentValue, file2Ll, fileKey, fileLl, noAbtn, replyAtv, serialAiv, serialAtv,
          successAbtn, title2Key, title2Value, titleAtv, topline);
    }
    // Example: if the first eleven lookups succeed and title2Key is absent, id is R.id.title2Key
    // here. The message then ends with that id's full resource name, and the later title2Value,
    // titleAtv and topline are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
