/*
 * Binds the activity_place_map layout, whose root is a ConstraintLayout. It exposes a MyMapView, a
 * search edit text, image and text views, a plain View, a ConstraintLayout Group and an included
 * sub-layout. The included sub-layout is held as a nested RecycleBaseViewBinding, built by passing
 * the view found under its id to that class's bind. Both inflate overloads end in bind, which
 * checks nine ids in a fixed order and throws on the first one that is missing.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.map.MyMapView;
import com.sollera.android.ui.round.RoundAppCompatTextView;

public final class ActivityPlaceMapBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView cityAtv;

    /**
     * Unlike the other fields, this holds a binding object rather than a view. The raw view found
     * under R.id.icBase is not kept as a field of its own.
     */
    @NonNull
    public final RecycleBaseViewBinding icBase;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatImageView locationAiv;

    @NonNull
    public final MyMapView mapView;

    @NonNull
    public final AppCompatEditText searchAet;

    @NonNull
    public final AppCompatImageView searchAiv;

    @NonNull
    public final RoundAppCompatTextView searchAtv;

    /**
     * A ConstraintLayout Group. Setting its visibility changes the views it references. It is
     * looked up like any other child and must exist for bind to succeed.
     */
    @NonNull
    public final Group searchGroup;

    private ActivityPlaceMapBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cityAtv, @NonNull RecycleBaseViewBinding icBase,
            @NonNull View line, @NonNull AppCompatImageView locationAiv, @NonNull MyMapView mapView,
            @NonNull AppCompatEditText searchAet, @NonNull AppCompatImageView searchAiv,
            @NonNull RoundAppCompatTextView searchAtv, @NonNull Group searchGroup) {
        this.rootView = rootView;
        this.cityAtv = cityAtv;
        this.icBase = icBase;
        this.line = line;
        this.locationAiv = locationAiv;
        this.mapView = mapView;
        this.searchAet = searchAet;
        this.searchAiv = searchAiv;
        this.searchAtv = searchAtv;
        this.searchGroup = searchGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlaceMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlaceMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. The addView call below attaches only when attachToParent
        // is true, and that path needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_place_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlaceMapBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        missingId: {
            id = R.id.cityAtv;
            AppCompatTextView cityAtv = ViewBindings.findChildViewById(rootView, id);
            if (cityAtv == null) {
                break missingId;
            }

            id = R.id.icBase;
            // Looked up as a plain View, because it is handed on to RecycleBaseViewBinding.bind
            // rather than stored directly.
            View icBase = ViewBindings.findChildViewById(rootView, id);
            if (icBase == null) {
                break missingId;
            }
            // Runs before the lookups of line, mapView and the search views, so anything the
            // nested bind throws propagates before those ids are checked.
            RecycleBaseViewBinding binding_icBase = RecycleBaseViewBinding.bind(icBase);

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.locationAiv;
            AppCompatImageView locationAiv = ViewBindings.findChildViewById(rootView, id);
            if (locationAiv == null) {
                break missingId;
            }

            id = R.id.mapView;
            MyMapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.searchAet;
            AppCompatEditText searchAet = ViewBindings.findChildViewById(rootView, id);
            if (searchAet == null) {
                break missingId;
            }

            id = R.id.searchAiv;
            AppCompatImageView searchAiv = ViewBindings.findChildViewById(rootView, id);
            if (searchAiv == null) {
                break missingId;
            }

            id = R.id.searchAtv;
            RoundAppCompatTextView searchAtv = ViewBindings.findChildViewById(rootView, id);
            if (searchAtv == null) {
                break missingId;
            }

            id = R.id.searchGroup;
            // A missing Group fails the bind just like a missing visible view does.
            Group searchGroup = ViewBindings.findChildViewById(rootView, id);
            if (searchGroup == null) {
                break missingId;
            }

            // binding_icBase, not the raw icBase view, fills the icBase slot. The cast requires
            // the view given to bind to be a ConstraintLayout.
            return new ActivityPlaceMapBinding((ConstraintLayout) rootView, cityAtv,
                    binding_icBase, line, locationAiv, mapView, searchAet, searchAiv, searchAtv,
                    searchGroup);
        }
        // Reached only after a break. getResourceName turns the stored id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
