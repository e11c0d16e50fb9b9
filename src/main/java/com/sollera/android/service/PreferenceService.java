/*
 * Keeps small app preferences in two stores: coordinates and the order pay price go into the
 * shared cache inherited from BaseService, while flags and the database version go into
 * PreferenceDao. Setters marked with the "CACHE" serial background annotation run later, one at a
 * time, on a background queue. A getter called right after one of those setters may therefore
 * still return the old value. Getters and the order pay price setter run on the caller's thread.
 */
package com.sollera.android.service;

import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.OperationLogEntity;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class PreferenceService extends BaseService {
    @Bean
    protected PreferenceDao preferenceDao;

    /**
     * Clears the static coordinates held on OperationLogEntity first, then stores both values as
     * strings; for example, 121.5 becomes "121.5", which getCoordinate and QuitService later read
     * back.
     */
    @Background(serial = "CACHE")
    public void saveCoordinate(double lng, double lat) {
        // 重置位置信息
        OperationLogEntity.latitude = null;
        OperationLogEntity.longitude = null;

        cache.put(PreferenceDao.LNG, lng + "");
        cache.put(PreferenceDao.LAT, lat + "");
    }

    @Background(serial = "CACHE")
    public void setShowActivePopupAd(boolean isShow) {
        preferenceDao.putBoolean(preferenceDao.isShowActivePopupAd, isShow);
    }

    public boolean isShowActivePopupAd() {
        return preferenceDao.getBoolean(preferenceDao.isShowActivePopupAd);
    }

    /**
     * Joins longitude then latitude with a comma, for example "121.5,31.2". It returns an empty
     * string, not null, when either value is missing or blank.
     */
    public String getCoordinate() {
        String lng = (String) cache.get(PreferenceDao.LNG);
        String lat = (String) cache.get(PreferenceDao.LAT);

        if (!StringUtils.isBlank(lng) && !StringUtils.isBlank(lat)) {
            return lng + "," + lat;
        }

        return "";
    }

    public String getLongitude() {
        return (String) cache.get(PreferenceDao.LNG);
    }

    public String getLatitude() {
        return (String) cache.get(PreferenceDao.LAT);
    }

    public int getDBVersion() {
        return preferenceDao.getInt(PreferenceDao.DB_VERSION);
    }

    @Background(serial = "CACHE")
    public void setDBVersion(int dbVersion) {
        preferenceDao.putInt(PreferenceDao.DB_VERSION, dbVersion);
    }

    public boolean isAgreeRule() {
        return preferenceDao.getBoolean(PreferenceDao.IS_AGREE_RULE);
    }

    @Background(serial = "CACHE")
    public void agreeRule() {
        preferenceDao.putBoolean(PreferenceDao.IS_AGREE_RULE, true);
    }

    /**
     * Unlike the annotated setters, this write runs synchronously on the calling thread.
     */
    public void putOrderPayPrice(String orderPayPrice) {
        cache.put(PreferenceDao.ORDER_PAY_PRICE, orderPayPrice);
    }

    public String getOrderPayPrice() {
        return (String) cache.get(PreferenceDao.ORDER_PAY_PRICE);
    }
}
