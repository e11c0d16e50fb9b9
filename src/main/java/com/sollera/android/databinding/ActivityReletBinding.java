/*
 * Binds the activity_relet layout, whose root is a LinearLayout, to twenty-nine typed child view
 * references held in public final fields. Both inflate overloads finish in bind. bind resolves
 * every child by id in one fixed sequence and builds the binding only when all are present;
 * otherwise it throws and no instance exists. Callers therefore get a complete set of non-null
 * views or an exception, never a partly filled object. getRoot returns the same LinearLayout that
 * bind received.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.round.RoundConstraintLayout;

public final class ActivityReletBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout; bind casts the root to this type only after every child
     * lookup has passed, so a wrong root type shows up as ClassCastException, not as a
     * missing-view error.
     */
    private final LinearLayout rootView;
    /**
     * Declared as plain View, so bind needs no cast and any widget class with the car id is
     * accepted; the same holds for line, yhLine and zcfyLine.
     */
    public final View car;
    public final AppCompatTextView dayAtv;
    public final AppCompatImageView editTimeAiv;
    public final AppCompatTextView endDataAtv;
    public final AppCompatTextView endTimeAtv;
    public final AppCompatTextView formatAtv;
    public final AppCompatImageView iconLeftAiv;
    public final AppCompatImageView iconRightAiv;
    public final AppCompatTextView jeKey;
    public final AppCompatTextView jePriceAtv;
    public final AppCompatTextView lastAtv;
    /**
     * RoundConstraintLayout is an app class; the element with id lastRcl must be that class or a
     * subclass, or the cast in bind throws.
     */
    public final RoundConstraintLayout lastRcl;
    public final View line;
    public final AppCompatImageView moreAiv;
    public final AppCompatTextView nameAtv;
    public final AppCompatTextView reletKey;
    /**
     * Held as RoundAppCompatButton; this class attaches no listeners, so whatever owns the binding
     * must set them after bind returns.
     */
    public final RoundAppCompatButton sendAbtn;
    public final AppCompatTextView startDataAtv;
    public final AppCompatTextView startTimeAtv;
    public final AppCompatTextView timeKey;
    public final AppCompatTextView tipAtv;
    /**
     * Only the reference is kept; no image is loaded into it by this class.
     */
    public final AppCompatImageView urlAiv;
    public final AppCompatTextView yhAtv;
    public final View yhLine;
    public final AppCompatTextView yhTitleAtv;
    public final AppCompatTextView yhValueAtv;
    public final View zcfyLine;
    /**
     * Only the reference is stored; this class sets no adapter or layout manager on it.
     */
    public final RecyclerView zcfyRv;
    public final AppCompatTextView zcfyTitleAtv;

    /**
     * Private, so instances come only from bind, which passes non-null views. Parameters run in
     * field order, and since many share a type, swapping two arguments would still compile but
     * leave fields pointing at the wrong views.
     */
    private ActivityReletBinding(LinearLayout rootView, View car, AppCompatTextView dayAtv, AppCompatImageView editTimeAiv, AppCompatTextView endDataAtv, AppCompatTextView endTimeAtv, AppCompatTextView formatAtv, AppCompatImageView iconLeftAiv, AppCompatImageView iconRightAiv, AppCompatTextView jeKey, AppCompatTextView jePriceAtv, AppCompatTextView lastAtv, RoundConstraintLayout lastRcl, View line, AppCompatImageView moreAiv, AppCompatTextView nameAtv, AppCompatTextView reletKey, RoundAppCompatButton sendAbtn, AppCompatTextView startDataAtv, AppCompatTextView startTimeAtv, AppCompatTextView timeKey, AppCompatTextView tipAtv, AppCompatImageView urlAiv, AppCompatTextView yhAtv, View yhLine, AppCompatTextView yhTitleAtv, AppCompatTextView yhValueAtv, View zcfyLine, RecyclerView zcfyRv, AppCompatTextView zcfyTitleAtv) {
        this.rootView = rootView;
        this.car = car;
        this.dayAtv = dayAtv;
        this.editTimeAiv = editTimeAiv;
        this.endDataAtv = endDataAtv;
        this.endTimeAtv = endTimeAtv;
        this.formatAtv = formatAtv;
        this.iconLeftAiv = iconLeftAiv;
        this.iconRightAiv = iconRightAiv;
        this.jeKey = jeKey;
        this.jePriceAtv = jePriceAtv;
        this.lastAtv = lastAtv;
        this.lastRcl = lastRcl;
        this.line = line;
        this.moreAiv = moreAiv;
        this.nameAtv = nameAtv;
        this.reletKey = reletKey;
        this.sendAbtn = sendAbtn;
        this.startDataAtv = startDataAtv;
        this.startTimeAtv = startTimeAtv;
        this.timeKey = timeKey;
        this.tipAtv = tipAtv;
        this.urlAiv = urlAiv;
        this.yhAtv = yhAtv;
        this.yhLine = yhLine;
        this.yhTitleAtv = yhTitleAtv;
        this.yhValueAtv = yhValueAtv;
        this.zcfyLine = zcfyLine;
        this.zcfyRv = zcfyRv;
        this.zcfyTitleAtv = zcfyTitleAtv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityReletBinding inflate(LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root is built without a parent, so its
        // layout_* attributes that need a parent's LayoutParams are not resolved, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityReletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps LayoutInflater returning the inflated root itself; with true it
        // would return parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_relet, parent, false);
        // Attachment happens here instead, after inflation; a null parent with attachToParent true
        // throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the root stays inside parent, because addView has already run before any
        // lookup.
        return bind(root);
    }

    public static ActivityReletBinding bind(View rootView) {
        // i tracks the id of the lookup in progress and is updated just before each one. At the
        // throw it names the first absent id; e.g. with car, dayAtv and editTimeAiv found but
        // endDataAtv missing, the nesting stops at the fourth test and i equals R.id.endDataAtv.
        int i = R.id.car;
        // findChildViewById searches the descendants of rootView and returns null when none
        // carries the id, which sends control straight to the throw.
        View car = ViewBindings.findChildViewById(rootView, R.id.car);
        if (car != null) {
            i = R.id.dayAtv;
            AppCompatTextView dayAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dayAtv);
            if (dayAtv != null) {
                i = R.id.editTimeAiv;
                // A view that exists under this id but is not an AppCompatImageView throws
                // ClassCastException here rather than the missing-view exception.
                AppCompatImageView editTimeAiv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.editTimeAiv);
                if (editTimeAiv != null) {
                    i = R.id.endDataAtv;
                    AppCompatTextView endDataAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.endDataAtv);
                    if (endDataAtv != null) {
                        i = R.id.endTimeAtv;
                        AppCompatTextView endTimeAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.endTimeAtv);
                        if (endTimeAtv != null) {
                            i = R.id.formatAtv;
                            AppCompatTextView formatAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.formatAtv);
                            if (formatAtv != null) {
                                i = R.id.iconLeftAiv;
                                AppCompatImageView iconLeftAiv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconLeftAiv);
                                if (iconLeftAiv != null) {
                                    i = R.id.iconRightAiv;
                                    AppCompatImageView iconRightAiv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconRightAiv);
                                    if (iconRightAiv != null) {
                                        i = R.id.jeKey;
                                        // Text views follow the same pattern of lookup, cast to
                                        // AppCompatTextView and null test; their text is not
                                        // touched here.
                                        AppCompatTextView jeKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.jeKey);
                                        if (jeKey != null) {
                                            i = R.id.jePriceAtv;
                                            AppCompatTextView jePriceAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.jePriceAtv);
                                            if (jePriceAtv != null) {
                                                i = R.id.lastAtv;
                                                AppCompatTextView lastAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.lastAtv);
                                                if (lastAtv != null) {
                                                    i = R.id.lastRcl;
                                                    // Lookup order is set by this nesting, not by
                                                    // position in the layout; when several ids are
                                                    // absent only the earliest in this sequence is
                                                    // reported, so fixing it may surface the next.
                                                    RoundConstraintLayout lastRcl = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.lastRcl);
                                                    if (lastRcl != null) {
                                                        i = R.id.line;
                                                        // Needs no cast, like car; it only has to exist
                                                        // somewhere under rootView.
                                                        View line = ViewBindings.findChildViewById(rootView, R.id.line);
                                                        if (line != null) {
                                                            i = R.id.moreAiv;
                                                            AppCompatImageView moreAiv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.moreAiv);
                                                            if (moreAiv != null) {
                                                                i = R.id.nameAtv;
                                                                AppCompatTextView nameAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameAtv);
                                                                if (nameAtv != null) {
                                                                    i = R.id.reletKey;
                                                                    AppCompatTextView reletKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.reletKey);
                                                                    if (reletKey != null) {
                                                                        i = R.id.sendAbtn;
                                                                        // Every id checked here must stay in the layout:
                                                                        // removing sendAbtn from it would make every bind of
                                                                        // this layout throw.
                                                                        RoundAppCompatButton sendAbtn = (RoundAppCompatButton) ViewBindings.findChildViewById(rootView, R.id.sendAbtn);
                                                                        if (sendAbtn != null) {
                                                                            i = R.id.startDataAtv;
                                                                            AppCompatTextView startDataAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.startDataAtv);
                                                                            if (startDataAtv != null) {
                                                                                i = R.id.startTimeAtv;
                                                                                AppCompatTextView startTimeAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.startTimeAtv);
                                                                                if (startTimeAtv != null) {
                                                                                    i = R.id.timeKey;
                                                                                    AppCompatTextView timeKey = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeKey);
                                                                                    if (timeKey != null) {
                                                                                        i = R.id.tipAtv;
                                                                                        AppCompatTextView tipAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tipAtv);
                                                                                        if (tipAtv != null) {
                                                                                            i = R.id.urlAiv;
                                                                                            AppCompatImageView urlAiv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.urlAiv);
                                                                                            if (urlAiv != null) {
                                                                                                i = R.id.yhAtv;
                                                                                                AppCompatTextView yhAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.yhAtv);
                                                                                                if (yhAtv != null) {
                                                                                                    i = R.id.yhLine;
                                                                                                    // yhLine, like zcfyLine below, is required too; a
                                                                                                    // layout variant that leaves out either one cannot
                                                                                                    // be bound by this class.
                                                                                                    View yhLine = ViewBindings.findChildViewById(rootView, R.id.yhLine);
                                                                                                    if (yhLine != null) {
                                                                                                        i = R.id.yhTitleAtv;
                                                                                                        AppCompatTextView yhTitleAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.yhTitleAtv);
                                                                                                        if (yhTitleAtv != null) {
                                                                                                            i = R.id.yhValueAtv;
                                                                                                            AppCompatTextView yhValueAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.yhValueAtv);
                                                                                                            if (yhValueAtv != null) {
                                                                                                                i = R.id.zcfyLine;
                                                                                                                View zcfyLine = ViewBindings.findChildViewById(rootView, R.id.zcfyLine);
                                                                                                                if (zcfyLine != null) {
                                                                                                                    i = R.id.zcfyRv;
                                                                                                                    // The cast also accepts any RecyclerView subclass
                                                                                                                    // placed under this id.
                                                                                                                    RecyclerView zcfyRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.zcfyRv);
                                                                                                                    if (zcfyRv != null) {
                                                                                                                        i = R.id.zcfyTitleAtv;
                                                                                                                        // Twenty-ninth and final lookup; only when it
                                                                                                                        // succeeds does control reach the constructor.
                                                                                                                        AppCompatTextView zcfyTitleAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.zcfyTitleAtv);
                                                                                                                        if (zcfyTitleAtv != null) {
                                                                                                                            // The root cast comes last, after all children are
                                                                                                                            // known to exist; the argument order must match the
                                                                                                                            // constructor's parameter list exactly.
                                                                                                                            return new ActivityReletBinding((LinearLayout) rootView, car, dayAtv, editTimeAiv, endDataAtv, endTimeAtv, formatAtv, iconLeftAiv, iconRightAiv, jeKey, jePriceAtv, lastAtv, lastRcl, line, moreAiv, nameAtv, reletKey, sendAbtn, startDataAtv, startTimeAtv, timeKey, tipAtv, urlAiv, yhAtv, yhLine, yhTitleAtv, yhValueAtv, zcfyLine, zcfyRv, zcfyTitleAtv);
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
                        }
                    }
                }
            }
        }
        // Reached from any failed check; getResourceName gives the full package:type/entry name,
        // so the message identifies the id even though only its int was kept.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
