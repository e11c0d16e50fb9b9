/*
 * Exposes typed, final references to every id-bearing view of the activity_show_order_detail
 * layout, from text and image views to lists, containers and plain Views, plus one bindable
 * variable of type OrderDetail.ResultEntity. The constructor takes all views in a single long
 * argument list and stores each one in its field. A concrete subclass must therefore find them in
 * the inflated tree and implement setOrder. Instances come from the static inflate and bind
 * overloads, which all hand this layout id to ViewDataBinding; getOrder reads back the protected
 * mOrder field.
 */
package com.sollera.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.widget.ListViewForScrollView;

public abstract class ActivityShowOrderDetailBinding extends ViewDataBinding {
  /**
   * A RecyclerView, unlike breakRuleLV and reletLV, so code that fills it needs a
   * RecyclerView.Adapter and a layout manager.
   */
  @NonNull
  public final RecyclerView accidentLV;

  /**
   * Held only as View, so without a cast only generic operations such as setVisibility apply; the
   * same holds for the other View-typed fields.
   */
  @NonNull
  public final View accidentLineV;

  @NonNull
  public final View accidentLineV2;

  @NonNull
  public final TextView accidentTitleTV;

  @NonNull
  public final RecyclerView additionServicesRv;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView authTitleTv;

  @NonNull
  public final TextView authTypeTv;

  @NonNull
  public final TextView bookingId;

  /**
   * bookingIdFl is a FrameLayout distinct from the bookingId TextView, so the container and its
   * text are separate handles.
   */
  @NonNull
  public final FrameLayout bookingIdFl;

  @NonNull
  public final TextView bookingName;

  @NonNull
  public final FrameLayout bookingNameFl;

  @NonNull
  public final View bookingNameV;

  @NonNull
  public final TextView bookingTel;

  @NonNull
  public final FrameLayout bookingTelFl;

  @NonNull
  public final View bookingTelV;

  /**
   * Uses the project's ListViewForScrollView type rather than RecyclerView, as does reletLV.
   */
  @NonNull
  public final ListViewForScrollView breakRuleLV;

  @NonNull
  public final View breakRuleLineV;

  @NonNull
  public final View breakRuleLineV2;

  @NonNull
  public final TextView breakRuleTitleTV;

  @NonNull
  public final TextView businessHours;

  @NonNull
  public final View coverV;

  @NonNull
  public final TextView discountDetail;

  @NonNull
  public final TextView discountTitleTV;

  @NonNull
  public final View discountV;

  @NonNull
  public final View goAuthStartLineV;

  /**
   * insuranceLine10dpV and insuranceLineV are both plain Views, told apart here only by their ids.
   */
  @NonNull
  public final View insuranceLine10dpV;

  @NonNull
  public final View insuranceLineV;

  @NonNull
  public final RecyclerView insurancePuchasedRv;

  @NonNull
  public final RecyclerView insuranceRecommandRv;

  @NonNull
  public final TextView onlinePayTitleTv;

  @NonNull
  public final TextView operationTv;

  @NonNull
  public final TextView orderNo;

  @NonNull
  public final TextView orderNotification;

  @NonNull
  public final ImageView orderStatusIv;

  @NonNull
  public final LinearLayout payLL;

  @NonNull
  public final TextView payPriceTV;

  @NonNull
  public final TextView peccancyAuthPriceTv;

  @NonNull
  public final RecyclerView priceDetailRv;

  @NonNull
  public final ListViewForScrollView reletLV;

  @NonNull
  public final View reletLineV;

  @NonNull
  public final View reletLineV2;

  /**
   * Typed FrameLayout despite its name, so it offers no setText.
   */
  @NonNull
  public final FrameLayout reletTitleTV;

  @NonNull
  public final TextView returnAddress;

  @NonNull
  public final TextView returnBusinessHours;

  @NonNull
  public final TextView returnShopName;

  @NonNull
  public final TextView returnShopPhone;

  @NonNull
  public final TextView returnStoreTypeTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopPhone;

  @NonNull
  public final TextView takeCarAuthPriceTv;

  @NonNull
  public final TextView takeCarAuthTypeTv;

  @NonNull
  public final FrameLayout takeCarGoAuthFl;

  @NonNull
  public final TextView takeCarGoAuthTv;

  @NonNull
  public final TextView takeStoreTypeTv;

  /**
   * A plain View like timeExpected, so anything inside it must be reached with findViewById or a
   * cast.
   */
  @NonNull
  public final View timeActually;

  @NonNull
  public final View timeActuallyDivider;

  @NonNull
  public final LinearLayout timeActuallyLl;

  @NonNull
  public final View timeExpected;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ImageView uploadCertificationIv;

  /**
   * uploadCertificationIv, uploadCertificationLly, uploadCertificationSuccessTv and
   * uploadCertificationV have different types: ImageView, LinearLayout, TextView and plain View.
   */
  @NonNull
  public final LinearLayout uploadCertificationLly;

  @NonNull
  public final TextView uploadCertificationSuccessTv;

  @NonNull
  public final View uploadCertificationV;

  @NonNull
  public final TextView warning1Tv;

  @NonNull
  public final TextView warningTv;

  @Bindable
  protected OrderDetail.ResultEntity mOrder;

  /**
   * Parameters and fields are in ASCII order of the view ids: accidentLV precedes accidentLineV
   * because 'V' sorts before 'i', and warning1Tv precedes warningTv because '1' sorts before 'T'.
   * A subclass must pass the views in exactly this order, since many neighbours share a type and a
   * swap would still compile.
   */
  protected ActivityShowOrderDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView accidentLV, View accidentLineV, View accidentLineV2,
      TextView accidentTitleTV, RecyclerView additionServicesRv, TextView address,
      TextView authTitleTv, TextView authTypeTv, TextView bookingId, FrameLayout bookingIdFl,
      TextView bookingName, FrameLayout bookingNameFl, View bookingNameV, TextView bookingTel,
      FrameLayout bookingTelFl, View bookingTelV, ListViewForScrollView breakRuleLV,
      View breakRuleLineV, View breakRuleLineV2, TextView breakRuleTitleTV, TextView businessHours,
      View coverV, TextView discountDetail, TextView discountTitleTV, View discountV,
      View goAuthStartLineV, View insuranceLine10dpV, View insuranceLineV,
      RecyclerView insurancePuchasedRv, RecyclerView insuranceRecommandRv,
      TextView onlinePayTitleTv, TextView operationTv, TextView orderNo, TextView orderNotification,
      ImageView orderStatusIv, LinearLayout payLL, TextView payPriceTV, TextView peccancyAuthPriceTv,
      RecyclerView priceDetailRv, ListViewForScrollView reletLV, View reletLineV, View reletLineV2,
      FrameLayout reletTitleTV, TextView returnAddress, TextView returnBusinessHours,
      TextView returnShopName, TextView returnShopPhone, TextView returnStoreTypeTv,
      NestedScrollView scrollView, TextView shopName, TextView shopPhone,
      TextView takeCarAuthPriceTv, TextView takeCarAuthTypeTv, FrameLayout takeCarGoAuthFl,
      TextView takeCarGoAuthTv, TextView takeStoreTypeTv, View timeActually, View timeActuallyDivider,
      LinearLayout timeActuallyLl, View timeExpected, TextView totalPrice,
      ImageView uploadCertificationIv, LinearLayout uploadCertificationLly,
      TextView uploadCertificationSuccessTv, View uploadCertificationV, TextView warning1Tv,
      TextView warningTv) {
    // The local field count sizes the framework's table of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Views are stored as given, with no null check, so the @NonNull promise holds only when the
    // layout contains every id.
    this.accidentLV = accidentLV;
    this.accidentLineV = accidentLineV;
    this.accidentLineV2 = accidentLineV2;
    this.accidentTitleTV = accidentTitleTV;
    this.additionServicesRv = additionServicesRv;
    this.address = address;
    this.authTitleTv = authTitleTv;
    this.authTypeTv = authTypeTv;
    this.bookingId = bookingId;
    this.bookingIdFl = bookingIdFl;
    this.bookingName = bookingName;
    this.bookingNameFl = bookingNameFl;
    this.bookingNameV = bookingNameV;
    this.bookingTel = bookingTel;
    this.bookingTelFl = bookingTelFl;
    this.bookingTelV = bookingTelV;
    this.breakRuleLV = breakRuleLV;
    this.breakRuleLineV = breakRuleLineV;
    this.breakRuleLineV2 = breakRuleLineV2;
    this.breakRuleTitleTV = breakRuleTitleTV;
    this.businessHours = businessHours;
    this.coverV = coverV;
    this.discountDetail = discountDetail;
    this.discountTitleTV = discountTitleTV;
    this.discountV = discountV;
    this.goAuthStartLineV = goAuthStartLineV;
    this.insuranceLine10dpV = insuranceLine10dpV;
    this.insuranceLineV = insuranceLineV;
    this.insurancePuchasedRv = insurancePuchasedRv;
    this.insuranceRecommandRv = insuranceRecommandRv;
    this.onlinePayTitleTv = onlinePayTitleTv;
    this.operationTv = operationTv;
    this.orderNo = orderNo;
    this.orderNotification = orderNotification;
    this.orderStatusIv = orderStatusIv;
    this.payLL = payLL;
    this.payPriceTV = payPriceTV;
    this.peccancyAuthPriceTv = peccancyAuthPriceTv;
    this.priceDetailRv = priceDetailRv;
    this.reletLV = reletLV;
    this.reletLineV = reletLineV;
    this.reletLineV2 = reletLineV2;
    this.reletTitleTV = reletTitleTV;
    this.returnAddress = returnAddress;
    this.returnBusinessHours = returnBusinessHours;
    this.returnShopName = returnShopName;
    this.returnShopPhone = returnShopPhone;
    this.returnStoreTypeTv = returnStoreTypeTv;
    this.scrollView = scrollView;
    this.shopName = shopName;
    this.shopPhone = shopPhone;
    this.takeCarAuthPriceTv = takeCarAuthPriceTv;
    this.takeCarAuthTypeTv = takeCarAuthTypeTv;
    this.takeCarGoAuthFl = takeCarGoAuthFl;
    this.takeCarGoAuthTv = takeCarGoAuthTv;
    this.takeStoreTypeTv = takeStoreTypeTv;
    this.timeActually = timeActually;
    this.timeActuallyDivider = timeActuallyDivider;
    this.timeActuallyLl = timeActuallyLl;
    this.timeExpected = timeExpected;
    this.totalPrice = totalPrice;
    this.uploadCertificationIv = uploadCertificationIv;
    this.uploadCertificationLly = uploadCertificationLly;
    this.uploadCertificationSuccessTv = uploadCertificationSuccessTv;
    this.uploadCertificationV = uploadCertificationV;
    this.warning1Tv = warning1Tv;
    this.warningTv = warningTv;
  }

  /**
   * Abstract here; the concrete subclass decides how a new order is kept and when views refresh.
   */
  public abstract void setOrder(@Nullable OrderDetail.ResultEntity order);

  @Nullable
  public OrderDetail.ResultEntity getOrder() {
    // Returns the last value written to mOrder, or null if none has been written.
    return mOrder;
  }

  @NonNull
  public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless the app installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete binding for this layout, already holding the inflated views.
    return ViewDataBinding.<ActivityShowOrderDetailBinding>inflateInternal(inflater, R.layout.activity_show_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned tree is not attached anywhere.
    return ViewDataBinding.<ActivityShowOrderDetailBinding>inflateInternal(inflater, R.layout.activity_show_order_detail, null, false, component);
  }

  public static ActivityShowOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id given here picks the binding class, so view should be the root of this layout
    // for the cast to hold.
    return (ActivityShowOrderDetailBinding)bind(component, view, R.layout.activity_show_order_detail);
  }
}
