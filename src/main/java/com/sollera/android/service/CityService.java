/*
 * Fetches the city list and return cities from the API, saves each fetched city locally, and
 * offers in-memory helpers for a city list: prefix search, popular-city extraction and side-bar
 * index words. getCityListObservable is the shared source for getCityList and getFirstCity. It
 * drops responses that fail isSuccess or have a null result, and saves cities before emitting. The
 * helpers take an already loaded List<City>, run on RxJava 1 and deliver results to the callback
 * on the Android main thread, with errors passed to getActionThrowable.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.model.City;
import com.sollera.android.model.CityListEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 城市 列表 Service
 */
@EBean(scope = EBean.Scope.Singleton)
public class CityService extends BaseService {

    @Bean
    CityDao cityDao;

    private Observable<CityListEntity> getCityListObservable() {
        return apiService
                .getCityList()
                .filter(entity -> isSuccess(entity) && entity.getResult() != null)
                .doOnNext(new Consumer<CityListEntity>() {
                    @Override
                    public void accept(CityListEntity entity) throws Exception {
                        // The save runs inside doOnNext, so cities are stored only when the stream
                        // is subscribed, and on whichever scheduler the subscriber applies.
                        for (City city : entity.getResult()) {
                            // 存入本地
                            cityDao.saveByName(city);
                        }
                    }
                });
    }

    /**
     * AndroidLifecycleScopeProvider.from(owner) without an event disposes at the lifecycle event
     * matching the owner's current state.
     */
    public ObservableSubscribeProxy<CityListEntity> getCityList(LifecycleOwner owner) {
        return getCityListObservable()
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * Uses the RxJava 1 API and returns a Subscription that the caller must unsubscribe. Only
     * successful responses with a result reach onNext.
     */
    public Subscription getReturnCityList(String originCityName, String originCityCode, Action1<CityListEntity> onNext) {
        return apiService
                .getReturnCity(originCityName, originCityCode)
                .filter(entity -> isSuccess(entity) && entity.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * 获取第一个城市信息
     */
    public ObservableSubscribeProxy<City> getFirstCity(LifecycleOwner owner) {
        // 网络获取
        Observable<City> networkObservable = getCityListObservable()
                .flatMap(entity -> Observable.fromIterable(entity.getResult()))
                .take(1);
        // 内存获取
        City localCity = getDataFromCache(cityDao);
        // concat subscribes to the network source only after the local one completes empty, and
        // take(1) stops at the first city. With a cached city no request is made; without one, the
        // first city of the fetched list is emitted.
        Observable<City> localObservable = (localCity == null) ? Observable.empty() : Observable.just(localCity);
        return Observable.concat(localObservable, networkObservable)
                .filter(entity -> entity != null)
                .take(1)
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * Matches cities whose city_py or area starts with the keyword after it is lowercased and
     * stripped of spaces, for example "Be J" becomes "bej". A null keyword throws before the
     * stream is built.
     */
    public void fuzzyQuery(List<City> cityDataList, String keyword, Action1<List<City>> callback) {
        // 模糊查询数据
        final String keywordLowerCase = keyword.toLowerCase().replace(" ", "");
        rx.Observable.just(cityDataList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<List<City>, rx.Observable<City>>() {
                    @Override
                    public rx.Observable<City> call(List<City> cityList) {
                        return rx.Observable.from(cityList);
                    }
                })
                .filter(new Func1<City, Boolean>() {
                    @Override
                    public Boolean call(City city) {
                        return filter(city.getCity_py(), keywordLowerCase) || filter(city.getCity_py(), keywordLowerCase) || filter(city.getArea(), keywordLowerCase);
                    }
                })
                .toList()
                .subscribe(callback, getActionThrowable());
    }

    /**
     * 获取热门城市
     *
     * @param cityDataList       城市列表
     * @param selectCityPopular  热门城市
     */
    public void getPopularCity(List<City> cityDataList,
                               final String selectCityPopular,
                               Action1<List<City>> onCityListCallBack) {
        // Keeps cities flagged as popular and emits new City objects with sortLetter set to
        // selectCityPopular, so the entries in cityDataList are not changed. Only area, id,
        // city_py and city_pinyin are copied over.
        rx.Observable.just(cityDataList)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<List<City>, rx.Observable<City>>() {
                    @Override
                    public rx.Observable<City> call(List<City> citys) {
                        return rx.Observable.from(citys);
                    }
                })
                .filter(new Func1<City, Boolean>() {
                    @Override
                    public Boolean call(City city) {
                        return city.is_popular_city();
                    }
                })
                .map(new Func1<City, City>() {
                    @Override
                    public City call(City city) {
                        return new City()
                                .setArea(city.getArea())
                                .setId(city.getId())
                                .setCity_py(city.getCity_py())
                                .setCity_pinyin(city.getCity_pinyin())
                                .setSortLetter(selectCityPopular);
                    }
                })
                .toList()
                .subscribe(onCityListCallBack, getActionThrowable());

    }

    /**
     * Maps each city through getWordFromCity and keeps distinct words in order of first
     * appearance; for example A, A, B, C, B gives A, B, C.
     */
    public void getSideBarList(final List<City> cityList,
                               final Func1<City, String> getWordFromCity,
                               Action1<List<String>> onSideBarReadyCallback) {
        rx.Observable.just(cityList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .flatMap(new Func1<List<City>, rx.Observable<City>>() {
                    @Override
                    public rx.Observable<City> call(List<City> cities) {
                        return rx.Observable.from(cities);
                    }
                })
                .map(getWordFromCity)
                .distinct()
                .toList()
                .subscribe(onSideBarReadyCallback, getActionThrowable());
    }

    /**
     * A null or whitespace-only input never matches, and an empty filterWord matches every
     * non-blank input.
     */
    private boolean filter(String input, String filterWord) {
        if (StringUtils.isBlank(input)) {
            return false;
        }
        return input.startsWith(filterWord);
    }
}
