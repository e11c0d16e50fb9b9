/*
 * Holds typed references to the activity_perfect_mine layout: four PerfectTextView children and
 * one RoundAppCompatButton under a ConstraintLayout root. Instances come only from bind, called
 * directly or through either inflate overload. bind looks up codePtv, namePtv, phonePtv, sendAbtn
 * and typePtv in that order and stops with a NullPointerException at the first missing id.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;
import com.sollera.android.ui.text.PerfectTextView;

public final class ActivityPerfectMineBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PerfectTextView codePtv;

    @NonNull
    public final PerfectTextView namePtv;

    @NonNull
    public final PerfectTextView phonePtv;

    @NonNull
    public final RoundAppCompatButton sendAbtn;

    @NonNull
    public final PerfectTextView typePtv;

    /**
     * The arguments are positional, and four of them share the PerfectTextView type. Swapping two
     * of them in the call from bind would still compile but wire fields to the wrong views, so
     * keep the argument order in line with this parameter list.
     */
    private ActivityPerfectMineBinding(@NonNull ConstraintLayout rootView,
            @NonNull PerfectTextView codePtv, @NonNull PerfectTextView namePtv,
            @NonNull PerfectTextView phonePtv, @NonNull RoundAppCompatButton sendAbtn,
            @NonNull PerfectTextView typePtv) {
        this.rootView = rootView;
        this.codePtv = codePtv;
        this.namePtv = namePtv;
        this.phonePtv = phonePtv;
        this.sendAbtn = sendAbtn;
        this.typePtv = typePtv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPerfectMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPerfectMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false. parent only feeds layout params, and the addView call
        // below does any attaching.
        View root = inflater.inflate(R.layout.activity_perfect_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPerfectMineBinding bind(@NonNull View rootView) {
        // Set before each lookup. Example: if codePtv and namePtv exist but phonePtv does not, id
        // ends as R.id.phonePtv, and sendAbtn and typePtv are never searched for.
        int id;
        missingId: {
            id = R.id.codePtv;
            PerfectTextView codePtv = ViewBindings.findChildViewById(rootView, id);
            if (codePtv == null) {
                break missingId;
            }

            id = R.id.namePtv;
            PerfectTextView namePtv = ViewBindings.findChildViewById(rootView, id);
            if (namePtv == null) {
                break missingId;
            }

            id = R.id.phonePtv;
            PerfectTextView phonePtv = ViewBindings.findChildViewById(rootView, id);
            if (phonePtv == null) {
                break missingId;
            }

            id = R.id.sendAbtn;
            RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
            if (sendAbtn == null) {
                break missingId;
            }

            id = R.id.typePtv;
            PerfectTextView typePtv = ViewBindings.findChildViewById(rootView, id);
            if (typePtv == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires a ConstraintLayout
            // root.
            return new ActivityPerfectMineBinding((ConstraintLayout) rootView, codePtv, namePtv,
                    phonePtv, sendAbtn, typePtv);
        }
        // Turns the id of the first missing view into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
