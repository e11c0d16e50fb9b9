/*
 * Thin wrappers over apiService for hitchhiking list, detail and followed-city calls, each routed
 * through RxUtils.ioMainTransformer. getHitchhikingList returns the Observable for the caller to
 * subscribe to. The other three subscribe immediately, send results to the listener and errors to
 * getActionThrowable, and return the Subscription so the caller can cancel.
 */
package com.sollera.android.service;

import com.sollera.android.model.HitchhikingAddFollowCityEntity;
import com.sollera.android.model.HitchhikingDetail;
import com.sollera.android.model.HitchhikingFollowListEntity;
import com.sollera.android.model.HitchhikingList;
import com.sollera.android.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class HitchhikingService extends BaseService {

    public Observable<HitchhikingList> getHitchhikingList(int page, int perPage, String startCityId, String endCityId, String date) {
        // No request is made here. The caller subscribes and must handle errors, since no error
        // action is attached.
        return apiService.getHitchhikingList(page, perPage, startCityId, endCityId, date).compose(RxUtils.ioMainTransformer());
    }

    public Subscription getHitchhikingDetail(String id, Action1<HitchhikingDetail> listener) {
        return apiService.getHitchhikingDetail(id)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(listener, getActionThrowable());
    }

    public Subscription getHitchhikingFollowList(Action1<HitchhikingFollowListEntity> listener) {
        return apiService.getHitchhikingFollowList()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(listener, getActionThrowable());
    }

    public Subscription addHitchhikingFollowCity(String city, Action1<HitchhikingAddFollowCityEntity> listener) {
        return apiService.addHitchhikingFollowCity(city)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(listener, getActionThrowable());
    }

}
