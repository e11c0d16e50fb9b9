/*
 * Binds the activity_refund_detail layout. The two inflate overloads inflate it and pass the root
 * to bind, and bind alone can also wrap a root inflated elsewhere. bind resolves twelve children
 * by id in a fixed order and stops at the first one that is absent. Only a complete lookup yields
 * an instance, so all of its public final fields are non-null. The root is a ConstraintLayout,
 * reached through getRoot.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundConstraintLayout;
import com.sollera.android.ui.toolbar.TitleToolBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityRefundDetailBinding implements ViewBinding {
    /**
     * Private; the only accessor is getRoot, which returns this exact object.
     */
    private final ConstraintLayout rootView;
    public final TitleToolBar bar;
    public final AppCompatTextView ddKey;
    public final AppCompatTextView ddValue;
    public final AppCompatTextView formatAtv;
    /**
     * Typed as plain View, so bind stores it without a cast and the id may belong to any widget
     * class.
     */
    public final View line;
    public final AppCompatTextView nameAtv;
    public final RoundConstraintLayout progressRcl;
    public final RecyclerView progressRv;
    public final AppCompatTextView timeAtv;
    public final AppCompatTextView tkKey;
    public final AppCompatTextView tkValue;
    /**
     * RoundedImageView comes from the makeramen roundedimageview library; bind's cast requires the
     * urlRiv element to be that class or a subclass.
     */
    public final RoundedImageView urlRiv;

    private ActivityRefundDetailBinding(ConstraintLayout rootView, TitleToolBar bar, AppCompatTextView ddKey, AppCompatTextView ddValue, AppCompatTextView formatAtv, View line, AppCompatTextView nameAtv, RoundConstraintLayout progressRcl, RecyclerView progressRv, AppCompatTextView timeAtv, AppCompatTextView tkKey, AppCompatTextView tkValue, RoundedImageView urlRiv) {
        this.rootView = rootView;
        this.bar = bar;
        this.ddKey = ddKey;
        this.ddValue = ddValue;
        this.formatAtv = formatAtv;
        this.line = line;
        this.nameAtv = nameAtv;
        this.progressRcl = progressRcl;
        this.progressRv = progressRv;
        this.timeAtv = timeAtv;
        this.tkKey = tkKey;
        this.tkValue = tkValue;
        this.urlRiv = urlRiv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityRefundDetailBinding inflate(LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes get no LayoutParams from a container, and
        // the view is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityRefundDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so inflate returns the new root, which bind needs;
        // attaching it to parent is done by hand below.
        View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
        // Requires a non-null parent when true; addView on null throws NullPointerException before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityRefundDetailBinding bind(View rootView) {
        // i is reassigned before every lookup; e.g. if bar, ddKey and ddValue are found and
        // formatAtv is not, the throw reports R.id.formatAtv.
        int i = R.id.bar;
        // TitleToolBar is an app class; a view under the bar id of a different class fails this
        // cast with ClassCastException.
        TitleToolBar bar = (TitleToolBar) ViewBindings.findChildViewById(rootView, R.id.bar);
        if (bar != null) {
            i = R.id.ddKey;
            AppCompatTextView ddKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ddKey);
            if (ddKey != null) {
                i = R.id.ddValue;
                AppCompatTextView ddValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ddValue);
                if (ddValue != null) {
                    i = R.id.formatAtv;
                    AppCompatTextView formatAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.formatAtv);
                    if (formatAtv != null) {
                        i = R.id.line;
                        View line = ViewBindings.findChildViewById(rootView, R.id.line);
                        if (line != null) {
                            i = R.id.nameAtv;
                            AppCompatTextView nameAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameAtv);
                            if (nameAtv != null) {
                                i = R.id.progressRcl;
                                // When several ids are missing, only the first in this sequence is
                                // reported; progressRcl is checked before progressRv, so if both
                                // are absent the message names progressRcl.
                                RoundConstraintLayout progressRcl = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.progressRcl);
                                if (progressRcl != null) {
                                    i = R.id.progressRv;
                                    RecyclerView progressRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.progressRv);
                                    if (progressRv != null) {
                                        i = R.id.timeAtv;
                                        AppCompatTextView timeAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeAtv);
                                        if (timeAtv != null) {
                                            i = R.id.tkKey;
                                            AppCompatTextView tkKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tkKey);
                                            if (tkKey != null) {
                                                i = R.id.tkValue;
                                                AppCompatTextView tkValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tkValue);
                                                if (tkValue != null) {
                                                    i = R.id.urlRiv;
                                                    RoundedImageView urlRiv = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.urlRiv);
                                                    // Last of the twelve checks; each must pass in turn
                                                    // to reach the constructor.
                                                    if (urlRiv != null) {
                                                        // The root cast to ConstraintLayout happens only
                                                        // here, so a different root type throws
                                                        // ClassCastException even though every child exists.
                                                        return new ActivityRefundDetailBinding((ConstraintLayout) rootView, bar, ddKey, ddValue, formatAtv, line, nameAtv, progressRcl, progressRv, timeAtv, tkKey, tkValue, urlRiv);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored int back into the id's full package:type/entry name, so
        // the message names the missing view even though only the number was kept.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
