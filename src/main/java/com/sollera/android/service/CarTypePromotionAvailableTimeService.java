/*
 * Requests, for the lifetime of one screen, the time window in which a promotion applies to a car
 * category in a given city and rental period.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.CarTypePromotionAvailableTimeEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CarTypePromotionAvailableTimeService extends BaseService {

    /**
     * Passes all six strings to the API unchanged and applies the shared RxUtils transformer.
     * AutoDispose then disposes the subscription at the lifecycle event that matches the one where
     * it was subscribed.
     */
    public  ObservableSubscribeProxy<CarTypePromotionAvailableTimeEntity> getPromotionAvailableTime(LifecycleOwner lifecycleOwner, String visitedDate, String cityName, String categoryId, String rentDate, String returnDate, String period) {
        return apiService.getCarTypePromotionAvailableTime(visitedDate, cityName, categoryId, rentDate, returnDate, period)
                .compose(RxUtils.<CarTypePromotionAvailableTimeEntity>transformer())
                .to(AutoDispose.<CarTypePromotionAvailableTimeEntity>with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
