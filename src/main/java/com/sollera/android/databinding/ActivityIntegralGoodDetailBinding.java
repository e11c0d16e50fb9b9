/*
 * Gives typed access to the 27 id-carrying views of the activity_integral_good_detail layout: text
 * labels, row containers, a SimpleDraweeView picture, a submit Button and a WebView. Callers get
 * an instance from an inflate overload, which builds the view tree from the layout, or from bind,
 * which wraps a tree already built from it. Every path ends in the data binding library, which
 * creates the concrete subclass, and that subclass hands each view to the protected constructor.
 * The overloads without a component argument fill in DataBindingUtil's default one.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;

/**
 * Typed handle to the views with ids in activity_integral_good_detail. Fields are final and are
 * set once by the subclass constructor.
 */
public abstract class ActivityIntegralGoodDetailBinding extends ViewDataBinding {

    /**
     * Each field gets the view from one fixed slot of the subclass's lookup array. For example,
     * the view with id add_up_money_tv sits in slot 1 and arrives here as addUpMoneyTv. If the
     * layout puts a view of another type under that id, the cast in the subclass fails.
     */
    @NonNull
    public final TextView addUpMoneyTv;
    @NonNull
    public final TextView addUpScoreTv;
    @NonNull
    public final TextView countDownDescTv;
    @NonNull
    public final LinearLayout countDownLl;
    @NonNull
    public final TextView dayTv;
    @NonNull
    public final LinearLayout descLl;
    @NonNull
    public final TextView exchangedAmountTv;
    @NonNull
    public final TextView hourTv;
    @NonNull
    public final TextView limitPeopleTv;
    @NonNull
    public final LinearLayout limitTimeLl;
    @NonNull
    public final TextView limitTimeMarketPriceTv;
    @NonNull
    public final TextView limitTimeMoneyTv;
    @NonNull
    public final TextView limitTimeScoreTv;
    @NonNull
    public final TextView limitTimeStatusTv;
    @NonNull
    public final TextView marketPriceTv;
    @NonNull
    public final TextView minuteTv;
    @NonNull
    public final TextView moneyTv;
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final TextView noteTv;
    @NonNull
    public final LinearLayout parentLl;
    @NonNull
    public final LinearLayout payAddUpLly;
    @NonNull
    public final SimpleDraweeView picSdr;
    @NonNull
    public final TextView scoreTv;
    @NonNull
    public final TextView secondTv;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final LinearLayout timerLl;
    @NonNull
    public final WebView webView;

    /**
     * Parameters come in the same order as the fields are declared, and the subclass passes its
     * slots in that order. Reordering them here without changing the subclass puts views in the
     * wrong fields or fails a cast.
     */
    protected ActivityIntegralGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView addUpMoneyTv
            , TextView addUpScoreTv
            , TextView countDownDescTv
            , LinearLayout countDownLl
            , TextView dayTv
            , LinearLayout descLl
            , TextView exchangedAmountTv
            , TextView hourTv
            , TextView limitPeopleTv
            , LinearLayout limitTimeLl
            , TextView limitTimeMarketPriceTv
            , TextView limitTimeMoneyTv
            , TextView limitTimeScoreTv
            , TextView limitTimeStatusTv
            , TextView marketPriceTv
            , TextView minuteTv
            , TextView moneyTv
            , TextView nameTv
            , TextView noteTv
            , LinearLayout parentLl
            , LinearLayout payAddUpLly
            , SimpleDraweeView picSdr
            , TextView scoreTv
            , TextView secondTv
            , Button submitBtn
            , LinearLayout timerLl
            , WebView webView
    ) {
        // The base class must be set up first; it records the component, the root view and the
        // count of observed fields, which the subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addUpMoneyTv = addUpMoneyTv;
        this.addUpScoreTv = addUpScoreTv;
        this.countDownDescTv = countDownDescTv;
        this.countDownLl = countDownLl;
        this.dayTv = dayTv;
        this.descLl = descLl;
        this.exchangedAmountTv = exchangedAmountTv;
        this.hourTv = hourTv;
        this.limitPeopleTv = limitPeopleTv;
        this.limitTimeLl = limitTimeLl;
        this.limitTimeMarketPriceTv = limitTimeMarketPriceTv;
        this.limitTimeMoneyTv = limitTimeMoneyTv;
        this.limitTimeScoreTv = limitTimeScoreTv;
        this.limitTimeStatusTv = limitTimeStatusTv;
        this.marketPriceTv = marketPriceTv;
        this.minuteTv = minuteTv;
        this.moneyTv = moneyTv;
        this.nameTv = nameTv;
        this.noteTv = noteTv;
        this.parentLl = parentLl;
        this.payAddUpLly = payAddUpLly;
        this.picSdr = picSdr;
        this.scoreTv = scoreTv;
        this.secondTv = secondTv;
        this.submitBtn = submitBtn;
        this.timerLl = timerLl;
        this.webView = webView;
    }

    /**
     * Looks up the component registered with DataBindingUtil, which may be null, and delegates to
     * the four-argument form.
     */
    @NonNull
    public static ActivityIntegralGoodDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates R.layout.activity_integral_good_detail and returns the binding the library creates
     * for it. When attachToRoot is true, the new views are added to root. The cast holds only
     * because this layout id maps to this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityIntegralGoodDetailBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityIntegralGoodDetailBinding) ViewDataBinding.<ActivityIntegralGoodDetailBinding>inflateInternal(inflater, R.layout.activity_integral_good_detail, root, attachToRoot, component);
    }

    /**
     * Delegates with the default component and no parent.
     */
    @NonNull
    public static ActivityIntegralGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the four-argument form with root null and attachToRoot false, so the returned root
     * view has no parent until the caller adds it.
     */
    @Deprecated
    @NonNull
    public static ActivityIntegralGoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityIntegralGoodDetailBinding) ViewDataBinding.<ActivityIntegralGoodDetailBinding>inflateInternal(inflater, R.layout.activity_integral_good_detail, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from activity_integral_good_detail, using the default
     * component.
     */
    public static ActivityIntegralGoodDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands the view to ViewDataBinding.bind with this layout id. The result is cast to this type,
     * so the view must come from this layout.
     */
    @Deprecated
    public static ActivityIntegralGoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityIntegralGoodDetailBinding) bind(component, view, R.layout.activity_integral_good_detail);
    }
}
