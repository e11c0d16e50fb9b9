/*
 * Holds the key strings under which preference values are kept through the inherited BaseDao. Most
 * keys are built in the constructor by prepending the inherited genericPrefix. IS_AGREE_RULE and
 * ORDER_PAY_PRICE are fixed literals without that prefix.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.Preference;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PreferenceDao extends BaseDao<Preference> {

    /**
     * 数据库版本
     */
    public static String DB_VERSION = "";

    public static String IS_AGREE_RULE = "IS_AGREE_RULE";

    /**
     * 纬度
     */
    public static String LAT = "";

    /**
     * 经度
     */
    public static String LNG = "";

    /**
     *
     * 将订单的支付金额保存到偏好中
     */
    public static String ORDER_PAY_PRICE = "ORDER_PAY_PRICE";

    /**
     * 换城市
     *
     */
    public static String REMIND_CHANGE_CITY = "";

    /**
     * 是否显示了活动的弹出广告
     */
    public String isShowActivePopupAd = "";

    public PreferenceDao() {
        // These static keys stay empty strings until the first PreferenceDao is constructed, and
        // each later construction rewrites them from that instance's genericPrefix.
        DB_VERSION = genericPrefix + "DB_VERSION";
        LAT = genericPrefix + "Lat";
        LNG = genericPrefix + "Lng";
        REMIND_CHANGE_CITY = genericPrefix + "REMIND_CHANGE_CITY";
        isShowActivePopupAd = genericPrefix + "isShowActivePopupAd";
    }

}
