/*
 * Loads advertisement lists for a city, preferring a locally cached copy and otherwise fetching
 * from the server, and opens an ad when it is tapped. The private db and network observables are
 * chained with concat, so the network request is only subscribed after the cache read completes.
 * Most public loaders then keep the first list with a non-null result, so a cache hit skips the
 * network entirely. Successful, non-empty network lists are written back under the per-city key.
 * getWelcomeImage uses RxJava 2 with AutoDispose, while the other loaders use RxJava 1
 * Subscriptions.
 */
package com.sollera.android.service;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.db.snappydb.dao.GuangGaoDao;
import com.sollera.android.model.BanKuai;
import com.sollera.android.model.City;
import com.sollera.android.model.GuangGao;
import com.sollera.android.utils.ArgUtils;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.concurrent.Callable;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class GuangGaoService extends BaseService {

    /**
     * Injected by the generated subclass: the ad cache store, the helper onClick uses to open app
     * targets, and the store holding the cached city.
     */
    @Bean
    GuangGaoDao guangGaoDao;
    @Bean
    ArgUtils argUtils;
    @Bean
    CityDao cityDao;

    private Observable<GuangGao> getDbListObservable(final String city_id) {
        // Emits the cached list for this city or nothing at all. A missing entry, or one with a
        // null result, is filtered out, so the observable just completes and concat moves on to
        // the network.
        return Observable.fromCallable(new Callable<GuangGao>() {
            @Override
            public GuangGao call() {
                return getDataFromCache(guangGaoDao, guangGaoDao.keyAdAllByCity(city_id), GuangGao.class);
            }
        })
                .filter(new Func1<GuangGao, Boolean>() {
                    @Override
                    public Boolean call(GuangGao guangGao) {
                        return guangGao != null && guangGao.getResult() != null;
                    }
                })
                .compose(RxUtils.<GuangGao>ioMainTransformer());
    }

    private Observable<GuangGao> getNetworkListObservable(final String city_id) {
        // Responses that fail isSuccess or carry a null or empty result are dropped without error.
        // With no cache and an empty server list, the chain therefore completes with no item.
        return apiService.getAllGuangGao(city_id, null)
                .filter(new Func1<GuangGao, Boolean>() {
                    @Override
                    public Boolean call(GuangGao guangGao) {
                        return isSuccess(guangGao) && guangGao.getResult() != null && guangGao.getResult().size() > 0;
                    }
                })
                .doOnNext(new Action1<GuangGao>() {
                    @Override
                    public void call(GuangGao guangGao) {
                        // The write goes through the overridable saveToCache, which the generated
                        // subclass runs on its background CACHE executor.
                        saveToCache(guangGaoDao, guangGaoDao.keyAdAllByCity(city_id), guangGao);
                    }
                })
                .compose(RxUtils.<GuangGao>ioMainTransformer());
    }

    public void getWelcomeImage(LifecycleOwner owner, String city_id, BaseRx2Observer<GuangGao> observer) {
        apiService.getWelcomeImage(city_id).compose(RxUtils.<GuangGao>rx2IOMainTransformer())
                .to(AutoDispose.<GuangGao>with(AndroidLifecycleScopeProvider.from(owner)).forObservable())
                .subscribe(observer);
    }

    public Subscription getAll(String city_id, Action1<GuangGao> listener) {
        // takeFirst stops at the first list with a non-null result. If neither source yields one,
        // the listener is never called and the stream simply completes.
        return Observable.concat(getDbListObservable(city_id), getNetworkListObservable(city_id))
                .takeFirst(new Func1<GuangGao, Boolean>() {
                    @Override
                    public Boolean call(GuangGao guangGao) {
                        return guangGao != null && guangGao.getResult() != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener, getActionThrowable());
    }

    /**
     * Returns an unsubscribed Observable for the caller to subscribe. After picking the first
     * available list, it emits the first ad whose slug equals easy_zu_ad_slug, or completes empty
     * when none match.
     */
    public Observable<GuangGao.ResultEntity> getShare2WeixinAd(final String city_id, final String easy_zu_ad_slug) {
        return Observable.concat(getDbListObservable(city_id), getNetworkListObservable(city_id))
                .takeFirst(new Func1<GuangGao, Boolean>() {
                    @Override
                    public Boolean call(GuangGao guangGao) {
                        return guangGao != null && guangGao.getResult() != null;
                    }
                })
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                        return Observable.from(guangGao.getResult());
                    }
                })
                .takeFirst(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity ad) {
                        return ad.getSlug().equals(easy_zu_ad_slug);
                    }
                });
    }

    public Subscription getEasyRentAd(Action1<GuangGao.ResultEntity> listener) {
        // The city is read synchronously from the cached City on the calling thread. With no
        // cached city, an empty id is used, so the cache key becomes keyAdAllByCity("").
        City cityEntity = getDataFromCache(cityDao);
        String city_id = cityEntity != null ? cityEntity.getId() : "";
        return Observable.concat(getDbListObservable(city_id), getNetworkListObservable(city_id))
                .takeFirst(new Func1<GuangGao, Boolean>() {
                    @Override
                    public Boolean call(GuangGao guangGao) {
                        return guangGao != null && guangGao.getResult() != null;
                    }
                })
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                        return Observable.from(guangGao.getResult());
                    }
                })
                .takeFirst(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity ad) {
                        // Picks the first ad in the list whose page type is propaganda and whose
                        // group is easy_rent_promote. Errors go to the generic RxUtils handler
                        // rather than getActionThrowable.
                        return "propaganda".equals(ad.getPage_type()) && "easy_rent_promote".equals(ad.getGroup());
                    }
                })
                .compose(RxUtils.<GuangGao.ResultEntity>ioMainTransformer())
                .subscribe(listener, RxUtils.<GuangGao.ResultEntity>getAction1Throwable());
    }

    public Subscription getAllFromMain(String city_id, Action1<GuangGao> listener) {
        // Without takeFirst, the listener can be called twice: once with the cached list and again
        // with the fresh network list, which is also cached.
        return Observable.concat(getDbListObservable(city_id), getNetworkListObservable(city_id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener, getActionThrowable());
    }

    public Subscription filterCarTypeGuanggao(GuangGao guangGao, Action1<List<GuangGao.ResultEntity>> listener) {
        // Filters the given list on an io thread and delivers it on the main thread as one list,
        // which is empty when no entry matches. Null entries are skipped by the filter.
        return Observable.just(guangGao)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guangGao) {
                        return Observable.from(guangGao.getResult());
                    }
                })
                .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity resultEntity) {
                        // Keeps only propaganda entries whose group equals this exact string
                        // literal.
                        return resultEntity != null && "propaganda".equals(resultEntity.getPage_type()) && "车型页".equals(resultEntity.getGroup());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener, getActionThrowable());
    }

    public void onClick(Context context, GuangGao.ResultEntity item) {
        // An Android app target takes priority over the web link. When there is no app target and
        // the outer URL is blank, the tap does nothing.
        if (null != item.getApp_extend() && null != item.getApp_extend().getAndroid()) {
            argUtils.startActivityForPush(context, item.getApp_extend().getAndroid());
        } else {
            if (StringUtils.isNotBlank(item.getOuter_url())) {
                ADWebViewActivity.startActivity(context, item.getOuter_url());
            }
        }
    }

    public void onClick(Context context, BanKuai.ResultEntity item) {
        // Same dispatch as the GuangGao overload, applied to a BanKuai entry.
        if (null != item.getApp_extend() && null != item.getApp_extend().getAndroid()) {
            argUtils.startActivityForPush(context, item.getApp_extend().getAndroid());
        } else {
            if (StringUtils.isNotBlank(item.getOuter_url())) {
                ADWebViewActivity.startActivity(context, item.getOuter_url());
            }
        }
    }

}
