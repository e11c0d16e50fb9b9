/*
 * Loads the section list for a city from the local cache first and then from the network. Each
 * non-empty result goes to the caller's action, so the action can run twice: first with cached
 * data, then with fresh data.
 */
package com.sollera.android.service;

import com.sollera.android.db.snappydb.dao.BanKuaiDao;
import com.sollera.android.model.BanKuai;
import com.sollera.android.utils.RxUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class BanKuaiService extends BaseService {

    @Bean
    BanKuaiDao banKuaiDao;

    // 先取缓存，再请求网络并写入缓存
    public Subscription getAll(String city, Action1<BanKuai> action) {
        // concat subscribes to the network call only after the cache read completes. A non-empty
        // network list is saved under the same city key, while an empty or null one is dropped and
        // the old cache is kept.
        return Observable
                .concat(
                        Observable
                                .fromCallable(() -> getDataFromCache(banKuaiDao, banKuaiDao.getKeyByCity(city), BanKuai.class))
                                .filter(val -> val != null && val.getResult() != null && val.getResult().size() > 0)
                                .compose(RxUtils.ioMainTransformer()),
                        apiService.getBanKuai(city).filter(val -> val != null && val.getResult() != null && val.getResult().size() > 0)
                                .doOnNext(val -> saveToCache(banKuaiDao, banKuaiDao.getKeyByCity(city), val))
                                .compose(RxUtils.ioMainTransformer())
                ).compose(RxUtils.ioMainTransformer())
                .subscribe(action, this.getActionThrowable());
    }
}
