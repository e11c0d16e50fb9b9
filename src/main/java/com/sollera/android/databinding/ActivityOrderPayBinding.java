/*
 * Wraps the activity_order_pay layout, whose root is a ConstraintLayout, and exposes its five
 * child views as final fields. Both inflate overloads pass the inflated root to bind. bind finds
 * the five views in a fixed order and throws on the first one that is absent, so an instance
 * exists only when all five are present.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatButton;

public final class ActivityOrderPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView fsAtv;

    @NonNull
    public final RecyclerView payRv;

    @NonNull
    public final AppCompatTextView priceAtv;

    @NonNull
    public final AppCompatTextView priceKeyAtv;

    @NonNull
    public final RoundAppCompatButton sendAbtn;

    /**
     * Private, and bind is its only caller, so all five fields hold views that have already been
     * checked for null.
     */
    private ActivityOrderPayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView fsAtv, @NonNull RecyclerView payRv,
            @NonNull AppCompatTextView priceAtv, @NonNull AppCompatTextView priceKeyAtv,
            @NonNull RoundAppCompatButton sendAbtn) {
        this.rootView = rootView;
        this.fsAtv = fsAtv;
        this.payRv = payRv;
        this.priceAtv = priceAtv;
        this.priceKeyAtv = priceKeyAtv;
        this.sendAbtn = sendAbtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. parent only supplies layout params, and any attaching
        // happens through the addView call below.
        View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOrderPayBinding bind(@NonNull View rootView) {
        // Holds the last id tried. Example: if fsAtv and payRv are found but priceAtv is absent,
        // id stays R.id.priceAtv, and priceKeyAtv and sendAbtn are never looked up.
        int id;
        missingId: {
            id = R.id.fsAtv;
            AppCompatTextView fsAtv = ViewBindings.findChildViewById(rootView, id);
            if (fsAtv == null) {
                break missingId;
            }

            id = R.id.payRv;
            RecyclerView payRv = ViewBindings.findChildViewById(rootView, id);
            if (payRv == null) {
                break missingId;
            }

            id = R.id.priceAtv;
            AppCompatTextView priceAtv = ViewBindings.findChildViewById(rootView, id);
            if (priceAtv == null) {
                break missingId;
            }

            id = R.id.priceKeyAtv;
            AppCompatTextView priceKeyAtv = ViewBindings.findChildViewById(rootView, id);
            if (priceKeyAtv == null) {
                break missingId;
            }

            id = R.id.sendAbtn;
            RoundAppCompatButton sendAbtn = ViewBindings.findChildViewById(rootView, id);
            if (sendAbtn == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. The cast requires the bound root to be
            // a ConstraintLayout.
            return new ActivityOrderPayBinding((ConstraintLayout) rootView, fsAtv, payRv, priceAtv,
                    priceKeyAtv, sendAbtn);
        }
        // Converts the id of the first missing view into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
