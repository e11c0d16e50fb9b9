/*
 * Delivers the block list for a city to a callback, cache first and then network. A cached copy is
 * sent first if it holds a non-empty result. The server's answer is then fetched, stored under the
 * same city key and sent as well. The callback can therefore fire twice, or not at all when both
 * sources are empty.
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
public class DownloadFileService extends BaseService {
    @Bean
    BanKuaiDao banKuaiDao;

    public Subscription getAll(String cityId, Action1<BanKuai> callback) {

        // concat subscribes to the network request only after the cache read completes, so the
        // cached list always arrives before the fresh one.
        return Observable.concat(Observable.fromCallable(() -> getDataFromCache(banKuaiDao, banKuaiDao.getKeyByCity(cityId), BanKuai.class))
                        .filter(banKuai -> banKuai != null && banKuai.getResult() != null && banKuai.getResult().size() > 0)
                        .compose(RxUtils.<BanKuai>ioMainTransformer())
                , apiService.getBanKuai(cityId)
                        .filter(banKuai -> banKuai != null && banKuai.getResult() != null && banKuai.getResult().size() > 0)
                        .doOnNext(banKuai -> saveToCache(banKuaiDao, banKuaiDao.getKeyByCity(cityId), banKuai))
                        .compose(RxUtils.<BanKuai>ioMainTransformer()))
                .compose(RxUtils.<BanKuai>ioMainTransformer())
                .subscribe(callback, getActionThrowable());
    }
}
