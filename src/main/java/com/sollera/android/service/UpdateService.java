/*
 * Fetches update information and the about data from apiService. The background getUpdate blocks
 * on the first response and posts a valid result on BUS, while the other getUpdate hands it to a
 * callback. A result counts only when it is non-null and successful and has a non-blank version.
 */
package com.sollera.android.service;

import com.sollera.android.db.snappydb.dao.UpdateDao;
import com.sollera.android.model.About;
import com.sollera.android.model.UpdateInfo;
import com.sollera.android.utils.LogUtils;
import com.sollera.android.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

@EBean(scope = EBean.Scope.Singleton)
public class UpdateService extends BaseService {

    @Bean
    UpdateDao dao;

    @Background(serial = "KERNEL_NETWORK_TWO")
    public void getUpdate(boolean isFromChangeConnection) {

        UpdateInfo model = null;

        try {
            // Blocking is acceptable because this runs on the KERNEL_NETWORK_TWO serial queue. A
            // failure is only logged and leaves model null, so nothing is posted.
            model = apiService.getUpdateInfo().toBlocking().first();
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }

        if (model != null && model.getResult() != null && model.isSuccess() && StringUtils
                .isNotBlank(model.getResult().getVersion())) {
            // After a connection change only forced updates are posted, so a result with
            // isForce_update false posts nothing. A normal check posts any valid result.
            if (isFromChangeConnection) {
                if (model.getResult().isForce_update()) {
                    BUS.post(model);
                }
            } else {
                BUS.post(model);
            }
        }
    }

    public Subscription getUpdate(Action1<UpdateInfo> onNext) {
        return apiService.getUpdateInfo()
                .filter(model -> model != null && model.getResult() != null && model.isSuccess() && StringUtils
                .isNotBlank(model.getResult().getVersion()))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    public Observable<About> getAbout() {
        return apiService.getAbout()
                .compose(RxUtils.ioMainTransformer());
    }

}
