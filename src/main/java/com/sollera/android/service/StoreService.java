/*
 * Wraps the store requests of apiService for the UI and keeps the current store cached. Most
 * methods pass the request through RxUtils.transformer() and turn it, with
 * RxUtils.bindLifecycle(owner), into an AutoDispose proxy tied to the caller's LifecycleOwner.
 * getStoreComments returns a plain Observable, and getReturnArea subscribes itself and returns the
 * Subscription. saveCur writes to the inherited cache and to StoreDao on the serial CACHE queue,
 * the same queue the saveToCache writes use.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.StoreDao;
import com.sollera.android.model.CarDetail;
import com.sollera.android.model.FavoriteStoreAddEntity;
import com.sollera.android.model.FavoriteStoreDeleteEntity;
import com.sollera.android.model.FavoriteStoreEntity;
import com.sollera.android.model.NightServiceFeeAndDiffStoreFeeEntity;
import com.sollera.android.model.ReturnArea;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreDetail;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class StoreService extends BaseService {

    /**
     * Supplies CUR_KEY and the stored copy of the current store; the singleton subclass assigns it
     * in init_.
     */
    @Bean
    protected StoreDao storeDao;

    /**
     * The serial CACHE queue runs this in order with other CACHE tasks, so after two quick calls
     * the later store is the one kept.
     */
    @Background(serial = "CACHE")
    public void saveCur(Store store) {
        // A null store is ignored, which leaves the previous current store in both places.
        if (store != null) {
            // The in-memory entry is written before the DAO, so it already holds the new store
            // even if storeDao.saveCur throws.
            super.cache.put(storeDao.CUR_KEY, store);
            storeDao.saveCur(store);
        }
    }

    /**
     * 收藏网点
     */
    public ObservableSubscribeProxy<FavoriteStoreAddEntity> addFavoriteStore(LifecycleOwner owner, String storeId) {
        return apiService.addFavoriteStore(storeId)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * 常用网点列表
     */
    public ObservableSubscribeProxy<FavoriteStoreEntity> getFavoriteStore(LifecycleOwner owner) {
        return apiService.getFavoriteStore()
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * 删除常用网点
     */
    public ObservableSubscribeProxy<FavoriteStoreDeleteEntity> deleteFavoriteStore(LifecycleOwner owner, String storeId) {
        return apiService.deleteFavoriteStore(storeId)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * The second request argument is fixed at true for every detail lookup made here.
     */
    public ObservableSubscribeProxy<StoreDetail> getStoreDetail(LifecycleOwner owner, String storeId) {
        return apiService.getStoreDetail(storeId, true)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * Page and each are passed on unchanged, and the returned Observable is not bound to any
     * owner, so the caller must unsubscribe it.
     */
    public Observable<StoreDetail> getStoreComments(String storeId, int page, int each) {
        return apiService.getStoreById(storeId, true, page, each).compose(RxUtils.ioMainTransformer());
    }


    public ObservableSubscribeProxy<CarDetail> getCarDetail(LifecycleOwner owner, String carId, String startTime, String endTime) {
        return apiService.getCarDetail(carId, startTime, endTime)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * 获取可还网点
     */
    public Subscription getReturnArea(String cityId, String areaId, String noStoreId, String orderType, Action1<ReturnArea> onNext) {
        // Responses that fail isSuccess or lack a result or cities are dropped, so onNext never
        // sees them. Errors go to getActionThrowable(). The caller owns the returned Subscription.
        return apiService.getReturnArea(cityId, areaId, noStoreId, orderType)
                .filter(returnArea -> isSuccess(returnArea) && returnArea.getResult() != null && returnArea.getResult().getCities() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * Both store ids and the time range go into one request, which returns the night service fee
     * and the different-store fee together.
     */
    public ObservableSubscribeProxy<NightServiceFeeAndDiffStoreFeeEntity> getNightServiceFeeAndDiffStoreFee(LifecycleOwner owner, String startStoreId, String endStoreId, String startTime, String endTime) {
        return apiService.getNightServiceFeeAndDiffStoreFee(startStoreId, endStoreId, startTime, endTime)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }
}
