/*
 * Inflates or wraps the activity_place_search layout and holds seven of its child views in public
 * final fields, next to the ConstraintLayout root. Both inflate overloads end in bind, the one
 * place where views are resolved by id. bind stops and throws at the first absent id, so a binding
 * exists only when every field is non-null.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollera.android.R;
import com.sollera.android.ui.round.RoundAppCompatEditText;

public final class ActivityPlaceSearchBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the exact view passed to bind.
     */
    private final ConstraintLayout rootView;
    public final AppCompatTextView cancelAtv;
    public final AppCompatTextView cityAtv;
    public final AppCompatTextView hintAtv;
    /**
     * Plain View with no cast in bind, so a widget of any class may carry the line id.
     */
    public final View line;
    public final RoundAppCompatEditText searchAet;
    public final AppCompatImageView searchAiv;
    public final RecyclerView searchRv;

    private ActivityPlaceSearchBinding(ConstraintLayout rootView, AppCompatTextView cancelAtv, AppCompatTextView cityAtv, AppCompatTextView hintAtv, View line, RoundAppCompatEditText searchAet, AppCompatImageView searchAiv, RecyclerView searchRv) {
        this.rootView = rootView;
        this.cancelAtv = cancelAtv;
        this.cityAtv = cityAtv;
        this.hintAtv = hintAtv;
        this.line = line;
        this.searchAet = searchAet;
        this.searchAiv = searchAiv;
        this.searchRv = searchRv;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityPlaceSearchBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_* attributes get no LayoutParams from a
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityPlaceSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root rather than parent; bind needs
        // that root, so attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_place_search, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlaceSearchBinding bind(View rootView) {
        // i is reassigned before each lookup, so at the throw it names the id that failed; e.g.
        // with cancelAtv found and cityAtv absent, i is R.id.cityAtv.
        int i = R.id.cancelAtv;
        // findChildViewById returns null when no descendant has the id; a view with the id but
        // another class fails the cast with ClassCastException instead.
        AppCompatTextView cancelAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cancelAtv);
        if (cancelAtv != null) {
            i = R.id.cityAtv;
            AppCompatTextView cityAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.cityAtv);
            if (cityAtv != null) {
                i = R.id.hintAtv;
                AppCompatTextView hintAtv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hintAtv);
                if (hintAtv != null) {
                    i = R.id.line;
                    View line = ViewBindings.findChildViewById(rootView, R.id.line);
                    if (line != null) {
                        i = R.id.searchAet;
                        RoundAppCompatEditText searchAet = (RoundAppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.searchAet);
                        if (searchAet != null) {
                            i = R.id.searchAiv;
                            AppCompatImageView searchAiv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.searchAiv);
                            if (searchAiv != null) {
                                i = R.id.searchRv;
                                RecyclerView searchRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.searchRv);
                                if (searchRv != null) {
                                    // Reached only after all seven checks pass; the root cast
                                    // throws ClassCastException if the layout root is not a
                                    // ConstraintLayout.
                                    return new ActivityPlaceSearchBinding((ConstraintLayout) rootView, cancelAtv, cityAtv, hintAtv, line, searchAet, searchAiv, searchRv);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resources.getResourceName expands the int into its full package:type/entry name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
