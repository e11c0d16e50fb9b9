/*
 * Provides coupon list, redeem and transfer calls, each bound to the caller's lifecycle, plus an
 * opener for the coupon-rule page. goCouponRule gets the rule's help-center id from base data and
 * hands the lookup stream to CommonService.goWebView.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CouponAdd;
import com.sollera.android.model.CouponEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CouponService extends BaseService {

    /**
     * Set by CouponService_.init_. Only goCouponRule reads it.
     */
    @Bean
    BaseDataService baseDataService;

    public ObservableSubscribeProxy<CouponEntity> getCoupon(LifecycleOwner lifecycleOwner, int page, int page_size, String isUsed) {
        return apiService.getCoupon(page, page_size, isUsed)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }


    public ObservableSubscribeProxy<CouponAdd> addCoupon(LifecycleOwner lifecycleOwner, String couponCode) {
        return apiService.addCoupon(couponCode)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }


    public ObservableSubscribeProxy<BaseEntity> transferDiscount(LifecycleOwner lifecycleOwner, String couponId, String mobile) {
        return apiService.transferDiscount(couponId, mobile)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    public void goCouponRule(LifecycleOwner lifecycleOwner) {
        // Base data with an empty coupon_usage id is filtered out, and then nothing opens.
        // Otherwise the id drives the help-center request, and goWebView opens the resulting URL
        // under the title 使用规则.
        CommonService.goWebView(lifecycleOwner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getCoupon_usage().getId()))
                        .flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getCoupon_usage().getId())), "使用规则");
    }

}
