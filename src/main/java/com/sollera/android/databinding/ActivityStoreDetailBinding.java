/*
 * Abstract binding for the store-detail layout. It holds seven views by id as public final fields
 * and the bindable Store variable. The static inflate and bind methods all reach ViewDataBinding
 * with R.layout.activity_store_detail, optionally passing the default binding component. A
 * subclass supplies setStore and the code that writes store data into views.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.Store;
import com.rey.material.widget.Button;

public abstract class ActivityStoreDetailBinding extends ViewDataBinding {

    @NonNull
    public final TextView address;

    @NonNull
    public final SimpleDraweeView avatar;

    @NonNull
    public final ScrollView layout;

    @NonNull
    public final TextView more;

    @NonNull
    public final RecyclerView phoneRecyclerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button submit;

    /**
     * Written by the subclass's setStore and read back by getStore. It stays null until a store is
     * set.
     */
    @Bindable
    protected Store mStore;

    /**
     * Views arrive already found by the subclass, which reads them from its slot array in this
     * parameter order. _localFieldCount is passed through to ViewDataBinding unchanged.
     */
    protected ActivityStoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         TextView address, SimpleDraweeView avatar, ScrollView layout, TextView more,
                                         RecyclerView phoneRecyclerView, RecyclerView recyclerView, Button submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.avatar = avatar;
        this.layout = layout;
        this.more = more;
        this.phoneRecyclerView = phoneRecyclerView;
        this.recyclerView = recyclerView;
        this.submit = submit;
    }


    /**
     * The implementation stores the value, marks it dirty and requests a rebind. Null is allowed.
     */
    public abstract void setStore(@Nullable Store Store);

    @Nullable
    public Store getStore() {
        return mStore;
    }


    /**
     * Inflates with the app's default binding component. root and attachToRoot have their usual
     * LayoutInflater meaning.
     */
    @NonNull
    public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityStoreDetailBinding) ViewDataBinding.inflateInternal(inflater,R.layout.activity_store_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent and without attaching. The caller must add the returned root view to
     * a hierarchy itself.
     */
    @NonNull
    public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStoreDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityStoreDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_store_detail, null, false, bindingComponent);
    }

    /**
     * Binds to a view already inflated from activity_store_detail, using the default binding
     * component.
     */
    public static ActivityStoreDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStoreDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityStoreDetailBinding) bind(bindingComponent, view, R.layout.activity_store_detail);
    }

}
