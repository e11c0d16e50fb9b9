/*
 * Fetches charter categories and car types and submits a charter request through apiService,
 * returning RxJava 1 Subscriptions with no lifecycle binding. Each call filters out unwanted
 * responses, switches threads with RxUtils.ioMainTransformer and sends errors to
 * getActionThrowable. The caller keeps the returned Subscription and must unsubscribe it.
 */
package com.sollera.android.service;

import com.sollera.android.model.LongRentCarType;
import com.sollera.android.model.LongRentContent;
import com.sollera.android.model.RequestLongRent;
import com.sollera.android.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class LongRentService extends BaseService {

    /**
     * 包车服务分类
     */
    public Subscription getLongRentContent(Action1<LongRentContent> onNext) {
        // A null, failed or result-less response is filtered out, so onNext is never called for it
        // and no error is raised.
        return apiService.getLongRentContent()
                .filter(longRentContent -> longRentContent != null && longRentContent.isSuccess() && longRentContent.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * 包车车型
     */
    public Subscription getLongRentCarType(String pid, Action1<LongRentCarType> onNext) {
        return apiService.getLongRentCarType(pid)
                .filter(longRentCarType -> longRentCarType != null && longRentCarType.isSuccess() && longRentCarType.getResult() != null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * 提交包车信息
     */
    public Subscription postLongRent(String name, String mobile, String seller_id, String begin_date, String end_date, String remark, String extra, Action1<RequestLongRent> onNext) {
        // Only success is checked here, so onNext may receive a response whose result is null.
        return apiService.postLongRent(name, mobile, seller_id, begin_date, end_date, remark, extra)
                .filter(requestLongRent -> requestLongRent != null && requestLongRent.isSuccess())
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }


}
