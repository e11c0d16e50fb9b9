/*
 * Binds the recycle_item_complaint_record layout, a RoundConstraintLayout root with nine children:
 * seven text views, a plain View and a RecyclerView. inflate builds the tree from the layout
 * resource, and bind finds every child by id, in alphabetical order of the id names. Only then
 * does the private constructor store them all with the root. If any one child is not found,
 * binding stops with a NullPointerException whose message names the first missing id, so a partial
 * binding is never returned.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class RecycleItemComplaintRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ddhAtv;

  @NonNull
  public final AppCompatTextView hfAtv;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView mdAtv;

  @NonNull
  public final AppCompatTextView phoneKey;

  @NonNull
  public final AppCompatTextView phoneValueAtv;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scheduleRv;

  @NonNull
  public final AppCompatTextView tsrKey;

  @NonNull
  public final AppCompatTextView tsrValueAtv;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null.
   */
  private RecycleItemComplaintRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatTextView ddhAtv, @NonNull AppCompatTextView hfAtv, @NonNull View line,
      @NonNull AppCompatTextView mdAtv, @NonNull AppCompatTextView phoneKey,
      @NonNull AppCompatTextView phoneValueAtv, @NonNull RecyclerView scheduleRv,
      @NonNull AppCompatTextView tsrKey, @NonNull AppCompatTextView tsrValueAtv) {
    this.rootView = rootView;
    this.ddhAtv = ddhAtv;
    this.hfAtv = hfAtv;
    this.line = line;
    this.mdAtv = mdAtv;
    this.phoneKey = phoneKey;
    this.phoneValueAtv = phoneValueAtv;
    this.scheduleRv = scheduleRv;
    this.tsrKey = tsrKey;
    this.tsrValueAtv = tsrValueAtv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecycleItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecycleItemComplaintRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so here the parent only supplies layout
    // parameters. With attachToParent true and a null parent, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycle_item_complaint_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecycleItemComplaintRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ddhAtv;
      AppCompatTextView ddhAtv = ViewBindings.findChildViewById(rootView, id);
      if (ddhAtv == null) {
        break missingId;
      }

      id = R.id.hfAtv;
      AppCompatTextView hfAtv = ViewBindings.findChildViewById(rootView, id);
      if (hfAtv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mdAtv;
      AppCompatTextView mdAtv = ViewBindings.findChildViewById(rootView, id);
      if (mdAtv == null) {
        break missingId;
      }

      id = R.id.phoneKey;
      AppCompatTextView phoneKey = ViewBindings.findChildViewById(rootView, id);
      if (phoneKey == null) {
        break missingId;
      }

      id = R.id.phoneValueAtv;
      AppCompatTextView phoneValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (phoneValueAtv == null) {
        break missingId;
      }

      // scheduleRv is found with the same generic helper as the text views. The assignment to the
      // RecyclerView type is the only type check, so a view of another type under this id fails
      // with ClassCastException.
      id = R.id.scheduleRv;
      RecyclerView scheduleRv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleRv == null) {
        break missingId;
      }

      id = R.id.tsrKey;
      AppCompatTextView tsrKey = ViewBindings.findChildViewById(rootView, id);
      if (tsrKey == null) {
        break missingId;
      }

      id = R.id.tsrValueAtv;
      AppCompatTextView tsrValueAtv = ViewBindings.findChildViewById(rootView, id);
      if (tsrValueAtv == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The root cast requires the layout's root
      // element to be a RoundConstraintLayout.
      return new RecycleItemComplaintRecordBinding((RoundConstraintLayout) rootView, ddhAtv, hfAtv,
          line, mdAtv, phoneKey, phoneValueAtv, scheduleRv, tsrKey, tsrValueAtv);
    }
    // Example: if ddhAtv through phoneValueAtv exist but scheduleRv does not, id is
    // R.id.scheduleRv here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
