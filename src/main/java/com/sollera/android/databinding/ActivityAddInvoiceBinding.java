/*
 * Binds the views of the activity_add_invoice layout to typed, final fields, so callers reach each
 * view without their own lookups. Both inflate overloads create the view tree and hand its root to
 * bind. bind looks up every required child id in a fixed order. It returns a fully populated
 * instance, or it throws on the first id it cannot find. An instance holds only these references,
 * all set once in the private constructor, so bind is the only way to obtain one.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

/**
 * Holds the layout root plus one field for each of 31 child ids. No field can be null, because the
 * only construction path stops with an exception before creating an instance if any lookup returns
 * null.
 */
public final class ActivityAddInvoiceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText addressAet;

  @NonNull
  public final View addressLine;

  @NonNull
  public final AppCompatEditText emailAet;

  @NonNull
  public final AppCompatTextView fsAtv;

  @NonNull
  public final AppCompatEditText khyhAet;

  @NonNull
  public final AppCompatTextView khyhKey;

  @NonNull
  public final View khyhLine;

  @NonNull
  public final AppCompatEditText moreAet;

  @NonNull
  public final AppCompatTextView moreKey;

  @NonNull
  public final AppCompatEditText nameAet;

  @NonNull
  public final AppCompatEditText phoneAet;

  @NonNull
  public final RadioButton puRbtn;

  @NonNull
  public final AppCompatTextView saveAtv;

  @NonNull
  public final SwitchCompat saveSwitch;

  /**
   * Typed as RoundAppCompatButton, so the view under R.id.sendAbtn must be of that class for bind
   * to succeed.
   */
  @NonNull
  public final RoundAppCompatButton sendAbtn;

  @NonNull
  public final AppCompatEditText shAet;

  @NonNull
  public final View shLine;

  @NonNull
  public final AppCompatEditText ttAet;

  @NonNull
  public final AppCompatTextView typeKeyAtv;

  @NonNull
  public final RadioGroup typeRg;

  @NonNull
  public final View yhLine;

  @NonNull
  public final AppCompatEditText yhzhAet;

  @NonNull
  public final AppCompatTextView yhzhKey;

  @NonNull
  public final RadioButton zRbtn;

  @NonNull
  public final AppCompatEditText zcAet;

  @NonNull
  public final AppCompatTextView zcKey;

  @NonNull
  public final View zcLine;

  @NonNull
  public final AppCompatEditText zcdhAet;

  @NonNull
  public final AppCompatTextView zcdhKey;

  @NonNull
  public final View zcdhLine;

  /**
   * A ConstraintLayout Group, which applies its own visibility to each view it references. Hiding
   * or showing zpGroup therefore changes several views at once, even though only the Group itself
   * is a field here.
   */
  @NonNull
  public final Group zpGroup;

  /**
   * Private, so every instance comes from bind with non-null arguments. Arguments are positional
   * and several share a type, for example the AppCompatEditText fields. Swapping two of them would
   * still compile and would silently bind fields to the wrong views.
   */
  private ActivityAddInvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText addressAet, @NonNull View addressLine,
      @NonNull AppCompatEditText emailAet, @NonNull AppCompatTextView fsAtv,
      @NonNull AppCompatEditText khyhAet, @NonNull AppCompatTextView khyhKey,
      @NonNull View khyhLine, @NonNull AppCompatEditText moreAet,
      @NonNull AppCompatTextView moreKey, @NonNull AppCompatEditText nameAet,
      @NonNull AppCompatEditText phoneAet, @NonNull RadioButton puRbtn,
      @NonNull AppCompatTextView saveAtv, @NonNull SwitchCompat saveSwitch,
      @NonNull RoundAppCompatButton sendAbtn, @NonNull AppCompatEditText shAet,
      @NonNull View shLine, @NonNull AppCompatEditText ttAet,
      @NonNull AppCompatTextView typeKeyAtv, @NonNull RadioGroup typeRg, @NonNull View yhLine,
      @NonNull AppCompatEditText yhzhAet, @NonNull AppCompatTextView yhzhKey,
      @NonNull RadioButton zRbtn, @NonNull AppCompatEditText zcAet, @NonNull AppCompatTextView zcKey,
      @NonNull View zcLine, @NonNull AppCompatEditText zcdhAet, @NonNull AppCompatTextView zcdhKey,
      @NonNull View zcdhLine, @NonNull Group zpGroup) {
    this.rootView = rootView;
    this.addressAet = addressAet;
    this.addressLine = addressLine;
    this.emailAet = emailAet;
    this.fsAtv = fsAtv;
    this.khyhAet = khyhAet;
    this.khyhKey = khyhKey;
    this.khyhLine = khyhLine;
    this.moreAet = moreAet;
    this.moreKey = moreKey;
    this.nameAet = nameAet;
    this.phoneAet = phoneAet;
    this.puRbtn = puRbtn;
    this.saveAtv = saveAtv;
    this.saveSwitch = saveSwitch;
    this.sendAbtn = sendAbtn;
    this.shAet = shAet;
    this.shLine = shLine;
    this.ttAet = ttAet;
    this.typeKeyAtv = typeKeyAtv;
    this.typeRg = typeRg;
    this.yhLine = yhLine;
    this.yhzhAet = yhzhAet;
    this.yhzhKey = yhzhKey;
    this.zRbtn = zRbtn;
    this.zcAet = zcAet;
    this.zcKey = zcKey;
    this.zcLine = zcLine;
    this.zcdhAet = zcdhAet;
    this.zcdhKey = zcdhKey;
    this.zcdhLine = zcdhLine;
    this.zpGroup = zpGroup;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor: the view to attach to a window or
   * parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). With no parent, the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityAddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params generated for that parent.
    // Attachment is always false here and is done by addView instead, so both paths end in the
    // same bind call.
    View root = inflater.inflate(R.layout.activity_add_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate. The root must be a
   * ConstraintLayout, since the final constructor call casts it.
   */
  @NonNull
  public static ActivityAddInvoiceBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the code after the block turns into the error message.
    int id;
    // Each step sets id, looks that id up under rootView, and breaks out of this block on null.
    // The return is reached only if all 31 lookups succeed. Lookups run in field order, so only
    // the first missing id is reported: if both shLine and zpGroup are absent, the exception names
    // shLine and the later ids are never checked.
    missingId: {
      id = R.id.addressAet;
      // The generic return type is inferred from the variable, so a view of another class under
      // this id fails here with ClassCastException rather than taking the missing-view path.
      AppCompatEditText addressAet = ViewBindings.findChildViewById(rootView, id);
      if (addressAet == null) {
        break missingId;
      }

      id = R.id.addressLine;
      View addressLine = ViewBindings.findChildViewById(rootView, id);
      if (addressLine == null) {
        break missingId;
      }

      id = R.id.emailAet;
      AppCompatEditText emailAet = ViewBindings.findChildViewById(rootView, id);
      if (emailAet == null) {
        break missingId;
      }

      id = R.id.fsAtv;
      AppCompatTextView fsAtv = ViewBindings.findChildViewById(rootView, id);
      if (fsAtv == null) {
        break missingId;
      }

      id = R.id.khyhAet;
      AppCompatEditText khyhAet = ViewBindings.findChildViewById(rootView, id);
      if (khyhAet == null) {
        break missingId;
      }

      id = R.id.khyhKey;
      AppCompatTextView khyhKey = ViewBindings.findChildViewById(rootView, id);
      if (khyhKey == null) {
        break missingId;
      }

      id = R.id.khyhLine;
      View khyhLine = ViewBindings.findChildViewById(rootView, id);
      if (khyhLine == null) {
        break missingId;
      }

      id = R.id.moreAet;
      AppCompatEditText moreAet = ViewBindings.findChildViewById(rootView, id);
      if (moreAet == null) {
        break missingId;
      }

      id = R.id.moreKey;
      AppCompatTextView moreKey = ViewBindings.findChildViewById(rootView, id);
      if (moreKey == null) {
        break missingId;
      }

      id = R.id.nameAet;
      AppCompatEditText nameAet = ViewBindings.findChildViewById(rootView, id);
      if (nameAet == null) {
        break missingId;
      }

      id = R.id.phoneAet;
      AppCompatEditText phoneAet = ViewBindings.findChildViewById(rootView, id);
      if (phoneAet == null) {
        break missingId;
      }

      id = R.id.puRbtn;
      // RadioButton and RadioGroup are platform widgets rather than AppCompat ones, so the layout
      // must declare exactly these classes for the inferred casts to succeed.
      RadioButton puRbtn = ViewBindings.findChildViewById(rootView, id);
      if (puRbtn == null) {
        break missingId;
      }

      id = R.id.saveAtv;
      AppCompatTextView saveAtv = ViewBindings.findChildViewById(rootView, id);
      if (saveAtv == null) {
        break missingId;
      }

      id = R.id.saveSwitch;
      SwitchCompat saveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      id = R.id.sendAbtn;
      RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendAbtn == null) {
        break missingId;
      }

      id = R.id.shAet;
      AppCompatEditText shAet = ViewBindings.findChildViewById(rootView, id);
      if (shAet == null) {
        break missingId;
      }

      id = R.id.shLine;
      View shLine = ViewBindings.findChildViewById(rootView, id);
      if (shLine == null) {
        break missingId;
      }

      id = R.id.ttAet;
      AppCompatEditText ttAet = ViewBindings.findChildViewById(rootView, id);
      if (ttAet == null) {
        break missingId;
      }

      id = R.id.typeKeyAtv;
      AppCompatTextView typeKeyAtv = ViewBindings.findChildViewById(rootView, id);
      if (typeKeyAtv == null) {
        break missingId;
      }

      id = R.id.typeRg;
      RadioGroup typeRg = ViewBindings.findChildViewById(rootView, id);
      if (typeRg == null) {
        break missingId;
      }

      id = R.id.yhLine;
      View yhLine = ViewBindings.findChildViewById(rootView, id);
      if (yhLine == null) {
        break missingId;
      }

      id = R.id.yhzhAet;
      AppCompatEditText yhzhAet = ViewBindings.findChildViewById(rootView, id);
      if (yhzhAet == null) {
        break missingId;
      }

      id = R.id.yhzhKey;
      AppCompatTextView yhzhKey = ViewBindings.findChildViewById(rootView, id);
      if (yhzhKey == null) {
        break missingId;
      }

      id = R.id.zRbtn;
      RadioButton zRbtn = ViewBindings.findChildViewById(rootView, id);
      if (zRbtn == null) {
        break missingId;
      }

      id = R.id.zcAet;
      AppCompatEditText zcAet = ViewBindings.findChildViewById(rootView, id);
      if (zcAet == null) {
        break missingId;
      }

      id = R.id.zcKey;
      AppCompatTextView zcKey = ViewBindings.findChildViewById(rootView, id);
      if (zcKey == null) {
        break missingId;
      }

      id = R.id.zcLine;
      View zcLine = ViewBindings.findChildViewById(rootView, id);
      if (zcLine == null) {
        break missingId;
      }

      id = R.id.zcdhAet;
      AppCompatEditText zcdhAet = ViewBindings.findChildViewById(rootView, id);
      if (zcdhAet == null) {
        break missingId;
      }

      id = R.id.zcdhKey;
      AppCompatTextView zcdhKey = ViewBindings.findChildViewById(rootView, id);
      if (zcdhKey == null) {
        break missingId;
      }

      id = R.id.zcdhLine;
      View zcdhLine = ViewBindings.findChildViewById(rootView, id);
      if (zcdhLine == null) {
        break missingId;
      }

      id = R.id.zpGroup;
      // Last check in the chain; code past it can rely on every local reference being non-null.
      Group zpGroup = ViewBindings.findChildViewById(rootView, id);
      if (zpGroup == null) {
        break missingId;
      }

      // The root's class is checked only by this cast. A root of another class with every id
      // present throws ClassCastException here, after all lookups have already succeeded.
      return new ActivityAddInvoiceBinding((ConstraintLayout) rootView, addressAet, addressLine,
          emailAet, fsAtv, khyhAet, khyhKey, khyhLine, moreAet, moreKey, nameAet, phoneAet, puRbtn,
          saveAtv, saveSwitch, sendAbtn, shAet, shLine, ttAet, typeKeyAtv, typeRg, yhLine, yhzhAet,
          yhzhKey, zRbtn, zcAet, zcKey, zcLine, zcdhAet, zcdhKey, zcdhLine, zpGroup);
    }
    // getResourceName gives the package-qualified name, e.g. "com.sollera.android:id/zpGroup", so
    // the message shows the id's name instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Because bind is also called by both inflate overloads, their
    // callers see this exception too whenever the layout and this class disagree on an id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
