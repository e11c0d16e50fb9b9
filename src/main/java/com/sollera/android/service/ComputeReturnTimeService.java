/*
 * Wraps two API calls. One is an RxJava 1 return-time lookup that the caller must unsubscribe
 * itself. The other is an RxJava 2 lease lookup tied to a LifecycleOwner.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.ComputeReturnTime;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.ObservableSubscribeProxy;

import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class ComputeReturnTimeService extends BaseService {

    public Subscription computeReturnTime(String carTypeId, String startTime, String endTime, Action1<ComputeReturnTime> onNext) {

        // Errors go to getActionThrowable(). The returned Subscription is not bound to any
        // lifecycle.
        return apiService.computeReturnTime(carTypeId, startTime, endTime)
                .filter(computeReturnTime -> {
                    // Null, unsuccessful or result-less responses are dropped, so onNext sees only
                    // usable data and the stream then just completes.
                    return computeReturnTime != null && computeReturnTime.isSuccess() && computeReturnTime.getResult() != null;
                })
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }


    public ObservableSubscribeProxy<ComputeReturnTime> computeLease(LifecycleOwner lifecycleOwner, String leaseId, String startTime, String endTime) {
        return apiService.computeLease(leaseId, startTime, endTime)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

}
