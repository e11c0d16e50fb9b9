/*
 * Inflates or wraps the activity_pwd_phone layout, a ConstraintLayout root with five required
 * children held in public final fields. Both inflate overloads hand the inflated root to bind,
 * which looks up each child by id. It returns a fully populated binding or throws at the first
 * absent one.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityPwdPhoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatEditText codeAet;
    /**
     * Plain View with no cast, so any widget type can carry the codeLine id.
     */
    public final View codeLine;
    public final RoundAppCompatButton nextAbtn;
    public final AppCompatEditText phoneAet;
    public final AppCompatTextView sendCodeAtv;

    private ActivityPwdPhoneBinding(ConstraintLayout rootView, AppCompatEditText codeAet, View codeLine, RoundAppCompatButton nextAbtn, AppCompatEditText phoneAet, AppCompatTextView sendCodeAtv) {
        this.rootView = rootView;
        this.codeAet = codeAet;
        this.codeLine = codeLine;
        this.nextAbtn = nextAbtn;
        this.phoneAet = phoneAet;
        this.sendCodeAtv = sendCodeAtv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPwdPhoneBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the root's layout_* attributes are not turned into
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ActivityPwdPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the new root rather than parent; attaching happens next and
        // needs parent non-null.
        View root = inflater.inflate(R.layout.activity_pwd_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPwdPhoneBinding bind(View rootView) {
        // i follows the lookup in progress; with codeAet and codeLine found but nextAbtn absent, i
        // is R.id.nextAbtn when the throw runs.
        int i = R.id.codeAet;
        AppCompatEditText codeAet = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.codeAet);
        if (codeAet != null) {
            i = R.id.codeLine;
            View codeLine = ViewBindings.findChildViewById(rootView, R.id.codeLine);
            if (codeLine != null) {
                i = R.id.nextAbtn;
                // A view of another class under the nextAbtn id fails this cast with
                // ClassCastException, not the missing-view exception.
                RoundAppCompatButton nextAbtn = (RoundAppCompatButton) ViewBindings.findChildViewById(rootView, R.id.nextAbtn);
                if (nextAbtn != null) {
                    i = R.id.phoneAet;
                    AppCompatEditText phoneAet = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.phoneAet);
                    if (phoneAet != null) {
                        i = R.id.sendCodeAtv;
                        AppCompatTextView sendCodeAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sendCodeAtv);
                        if (sendCodeAtv != null) {
                            // Reached only after all five checks pass; the root must be a
                            // ConstraintLayout for the cast to succeed.
                            return new ActivityPwdPhoneBinding((ConstraintLayout) rootView, codeAet, codeLine, nextAbtn, phoneAet, sendCodeAtv);
                        }
                    }
                }
            }
        }
        // Only the earliest missing id is named, in its full package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
