/*
 * Queries stores around the last cached location. Both methods read latitude and longitude from
 * cache at call time and call the same getNearbyStore endpoint, differing only in the last three
 * arguments. Each stream is composed with RxUtils.transformer, bound to the owner's lifecycle and
 * returned for the caller to subscribe.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.NearbyStoreEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class NearbyStoreService extends BaseService {

    /**
     * 获取附近网点
     */
    public ObservableSubscribeProxy<NearbyStoreEntity> getNearbyStore(LifecycleOwner owner) {
        String lat = (String) cache.get(PreferenceDao.LAT);
        String lng = (String) cache.get(PreferenceDao.LNG);
        // Nearby list: passes 1, no name and 0 as the last three arguments.
        return apiService.getNearbyStore(lat, lng,1,null,0)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 获取推荐网点
     */
    public ObservableSubscribeProxy<NearbyStoreEntity> getRecommendStore(LifecycleOwner owner,String name) {
        String lat = (String) cache.get(PreferenceDao.LAT);
        String lng = (String) cache.get(PreferenceDao.LNG);
        // Recommended list: passes 0, the given name and 1, the reverse of the numbers
        // getNearbyStore sends.
        return apiService.getNearbyStore(lat, lng,0,name,1)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }
}
