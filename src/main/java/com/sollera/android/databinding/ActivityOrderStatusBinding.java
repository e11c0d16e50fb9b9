/*
 * Binds the activity_order_status layout: a ConstraintLayout root with four required children.
 * Those are one AppCompatImageView, one RoundAppCompatButton and two AppCompatTextView fields. The
 * inflate overloads build the root and pass it to bind. bind resolves iconAiv, lookAbtn, priceAtv
 * and statusAtv in that order and throws a NullPointerException naming the first one that is
 * absent.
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

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityOrderStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconAiv;

    @NonNull
    public final RoundAppCompatButton lookAbtn;

    @NonNull
    public final AppCompatTextView priceAtv;

    @NonNull
    public final AppCompatTextView statusAtv;

    /**
     * Only bind constructs this type, so none of the four fields is ever null.
     */
    private ActivityOrderStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconAiv, @NonNull RoundAppCompatButton lookAbtn,
            @NonNull AppCompatTextView priceAtv, @NonNull AppCompatTextView statusAtv) {
        this.rootView = rootView;
        this.iconAiv = iconAiv;
        this.lookAbtn = lookAbtn;
        this.priceAtv = priceAtv;
        this.statusAtv = statusAtv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so attaching is decided only by the attachToParent branch
        // below; parent, when given, still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_order_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderStatusBinding bind(@NonNull View rootView) {
        // Assigned before every lookup. Example: if only statusAtv is absent, the three earlier
        // lookups succeed, id ends as R.id.statusAtv, and the message names statusAtv.
        int id;
        missingId: {
            id = R.id.iconAiv;
            AppCompatImageView iconAiv = ViewBindings.findChildViewById(rootView, id);
            if (iconAiv == null) {
                break missingId;
            }

            id = R.id.lookAbtn;
            RoundAppCompatButton lookAbtn = ViewBindings.findChildViewById(rootView, id);
            if (lookAbtn == null) {
                break missingId;
            }

            id = R.id.priceAtv;
            AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
            if (priceAtv == null) {
                break missingId;
            }

            id = R.id.statusAtv;
            AppCompatTextView statusAtv = ViewBindings.findChildViewById(rootView, id);
            if (statusAtv == null) {
                break missingId;
            }

            // The cast requires the view given to bind to be a ConstraintLayout.
            return new ActivityOrderStatusBinding((ConstraintLayout) rootView, iconAiv, lookAbtn,
                    priceAtv, statusAtv);
        }
        // Reached only after a break; id still holds the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
