/*
 * Sends a quit request carrying the device's JPush registration ID and the last coordinates stored
 * in the cache.
 */
package com.sollera.android.service;

import cn.jpush.android.api.JPushInterface;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.utils.RxUtils;

import org.androidannotations.annotations.EBean;

import rx.Observable;

@EBean(scope = EBean.Scope.Singleton)
public class QuitService extends BaseService {

    /**
     * 退出
     *
     * @return observable
     */
    public Observable<BaseEntity> quit() {
        // Reads the strings written by PreferenceService.saveCoordinate; either may be null if no
        // coordinate has been saved yet.
        String lat = (String) cache.get(PreferenceDao.LAT);
        String lng = (String) cache.get(PreferenceDao.LNG);
        String registrationID = JPushInterface.getRegistrationID(ApplicationReocar_.getInstance());
        return apiService.quit(registrationID, lat, lng).compose(RxUtils.ioMainTransformer());
    }
}
