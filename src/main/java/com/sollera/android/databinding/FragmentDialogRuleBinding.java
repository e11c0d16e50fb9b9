/*
 * Declares the typed holder for the fragment_dialog_rule layout: three text views and one
 * KeywordsTextView from the app's widget package. The concrete subclass sets the four fields
 * through the protected constructor. The static inflate and bind overloads create an instance
 * through ViewDataBinding with this layout's resource id, and the one-argument forms add
 * DataBindingUtil's default component.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollera.android.R;
import com.sollera.android.widget.KeywordsTextView;

/**
 * Typed handle to the views with ids in fragment_dialog_rule. Fields are final and are set once by
 * the subclass constructor.
 */
public abstract class FragmentDialogRuleBinding extends ViewDataBinding {

    @NonNull
    public final TextView agreeTv;
    /**
     * Typed as KeywordsTextView rather than TextView, so that class's own methods can be called
     * with no cast.
     */
    @NonNull
    public final KeywordsTextView contentTv;
    @NonNull
    public final TextView disagreeTv;
    @NonNull
    public final TextView titleTv;

    /**
     * Three of the four parameters are TextView, so a swap in the subclass call would compile but
     * bind the wrong views. The order must follow the subclass's slots.
     */
    protected FragmentDialogRuleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView agreeTv
            , KeywordsTextView contentTv
            , TextView disagreeTv
            , TextView titleTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeTv = agreeTv;
        this.contentTv = contentTv;
        this.disagreeTv = disagreeTv;
        this.titleTv = titleTv;
    }

    @NonNull
    public static FragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater. If true, the view is added to root; if false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentDialogRuleBinding) ViewDataBinding.<FragmentDialogRuleBinding>inflateInternal(inflater, R.layout.fragment_dialog_rule, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater) {
        // This is the form to call when no parent exists.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false gives a detached view without parent layout params.
        return (FragmentDialogRuleBinding) ViewDataBinding.<FragmentDialogRuleBinding>inflateInternal(inflater, R.layout.fragment_dialog_rule, null, false, component);
    }

    /**
     * Binds a view tree already inflated from fragment_dialog_rule.
     */
    public static FragmentDialogRuleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDialogRuleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type relies on the view being this layout's root.
        return (FragmentDialogRuleBinding) bind(component, view, R.layout.fragment_dialog_rule);
    }
}
