/*
 * Loads a web page as HTML for display, showing any cached copy first and then a fresh download.
 * getAll joins a cache read and a Jsoup fetch, both on the io scheduler. Each non-blank result is
 * delivered on the main thread, and the downloaded HTML is stored through baseService.
 */
package com.sollera.android.service;

import com.sollera.android.db.snappydb.BaseDao;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class WebViewService extends BaseService {

    /**
     * This separate BaseService bean does the cache reads and writes for getAll.
     */
    @Bean
    BaseService baseService;

    /**
     * Emits the cached page first, then the freshly downloaded page, caching the latter.
     */
    public Subscription getAll(String url, BaseDao dao, String key, Action1<String> onNext, Action1<Throwable> onError) {
        // concat subscribes to the download only after the cache read completes, so a cached page,
        // when there is one, reaches onNext before the fresh one.
        return Observable.concat(Observable.fromCallable(() -> baseService.getDataFromCache(dao, key, String.class))
                .filter(result -> StringUtils.isNotBlank(result))
                .subscribeOn(Schedulers.io()),
                Observable.fromCallable(() -> {
                    Document document = null;
                    try {
                        // The request is sent with a fixed mobile-browser User-Agent header.
                        document = Jsoup.connect(url).header("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.4; Nexus 5 Build/KTU84P) AppleWebkit/534.30 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.30")
                                .get();
                    } catch (Exception e) {
                        // When a cached page exists, a failed download yields null, which the filter
                        // drops; onNext then gets only the cached page. Otherwise onError is called.
                        e.printStackTrace();
                        if (StringUtils.isBlank(baseService.getDataFromCache(dao, key, String.class))) {
                            throw e;
                        }
                    }
                    // The whole document is turned back into HTML with outerHtml, and that text is
                    // both shown and cached.
                    return document != null ? document.outerHtml() : null;
                })
                        .subscribeOn(Schedulers.io())
                        .filter(result -> StringUtils.isNotBlank(result))
                        .doOnNext(result -> baseService.saveToCache(dao, key, result))
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }
}
