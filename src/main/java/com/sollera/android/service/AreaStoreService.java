/*
 * Fetches the store sites for a city and sends the coordinate held by PreferenceService along with
 * the request. The observable passes through RxUtils.transformer() and is bound with AutoDispose
 * to the lifecycle owner.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.AreaStoreEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AreaStoreService extends BaseService {

    @Bean
    PreferenceService preferenceService;

    /**
     * 获取城市站点列表
     */
    public ObservableSubscribeProxy<AreaStoreEntity> getAllAreaStore(LifecycleOwner lifecycleOwner, String city) {
        // The coordinate is read at the moment this method is called, so a coordinate saved
        // afterwards is not sent.
        return apiService.getAllAreaStore(city, preferenceService.getCoordinate())
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
