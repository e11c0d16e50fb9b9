/*
 * Builds one operation-log record for the app. The constructor stamps the creation time in whole
 * seconds and captures screen resolution, channel, OS release, app version and device name once.
 * Member id, city and coordinates are looked up lazily by their getters and memoized in static
 * fields that every record shares. canUpload loads the Android log switch from cached base data on
 * first use and answers, for the record's type code, whether that kind of event may be sent.
 * Setters return this, so a record can be built and adjusted in one chain.
 */
package com.sollera.android.model;

import android.os.Build;
import android.text.TextUtils;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.utils.ComUtils;
import com.sollera.android.utils.StringUtils;

/**
 * 操作记录
 */
public class OperationLogEntity {

    /**
     * These four fields are static and shared by all records. Each getter fills its field on first
     * call, and later records reuse the value; assigning null makes the next getter call look it
     * up again.
     */
    public static String member_id;
    public static String city;
    public static String longitude;
    public static String latitude;


    /**
     * 创建时间(秒级时间戳)
     */
    private String timestamp;
    /**
     * 行为类型
     * 0: 'active'  第一次打开app（新用户）
     * 1: 'register' 注册成功
     * 2: 'login' 登录成功
     * 3: 'launch' 打开app
     * 4: 'page_load' 页面跳转
     * 5: 'touch' 触控事件(点击...)
     * 6: 'network' 连网成功
     */
    private int type;

    /**
     * 设备分辨率
     */
    private String device_resolution;
    /**
     * APP渠道
     */
    private String app_channel;
    /**
     * 系统版本号
     */
    private String system_version;
    /**
     * APP版本号
     */
    private String app_version;
    /**
     * 网络
     */
    private String network;

    /**
     * 网络运营商
     */
    private String network_provider;

    /**
     * 内容
     */
    private String content;
    /**
     * 设备类型
     */
    private String device_type;

    /**
     * 拓展
     */
    private String extent;

    /**
     * Per-record cache of the remote switch. It stays null if loading throws, so canUpload retries
     * the lookup on its next call and answers false until then.
     */
    private BaseData.ResultEntity.AppOperationLogSwitch.AndroidEntity switchEntity;

    public OperationLogEntity(String content, int type) {
        this.content = content;
        // Integer division drops the milliseconds, so 12345 ms gives "12".
        this.timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        this.type = type;

        device_resolution = ComUtils.getDeviceResolution();
        app_channel = ComUtils.getAPPChannel();
        system_version = Build.VERSION.RELEASE;
        // network and network_provider are not filled here; network stays null until setNetwork is
        // called.
        app_version = getAppVersion();
        // Manufacturer and model joined by a single space.
        device_type = Build.MANUFACTURER + " " + Build.MODEL;
        extent = "";
    }

    public String getExtent() {
        return extent;
    }

    public OperationLogEntity setExtent(String extent) {
        this.extent = extent;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public OperationLogEntity setType(int type) {
        this.type = type;
        return this;
    }

    public String getNetwork_provider() {
        return network_provider;
    }

    public String getNetwork() {
        return network;
    }

    public OperationLogEntity setNetwork(String network) {
        this.network = network;
        return this;
    }

    public String getContent() {
        return content;
    }

    public OperationLogEntity setContent(String content) {
        this.content = content;
        return this;
    }

    public String getDevice_resolution() {
        return device_resolution;
    }

    public String getApp_channel() {
        return app_channel;
    }

    public String getSystem_version() {
        return system_version;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getMember_id() {
        // A null or empty member id is stored as "", which is not null, so the login service is
        // queried only once even when nobody is logged in.
        if (member_id == null) {
            member_id = LoginService_.getInstance_(ApplicationReocar_.getInstance()).getMemberId();
            if (TextUtils.isEmpty(member_id)) {
                member_id = "";
            }
        }
        return member_id;
    }

    public String getLongitude() {
        if (longitude == null) {
            // The cached value is cast to String; a missing or empty entry becomes "" and is
            // memoized like the member id.
            longitude = (String) Cache_.getInstance_(ApplicationReocar_.getInstance()).get(PreferenceDao.LNG);
            if (TextUtils.isEmpty(longitude)) {
                longitude = "";
            }
        }
        return longitude;
    }

    public String getLatitude() {
        if (latitude == null) {
            latitude = (String) Cache_.getInstance_(ApplicationReocar_.getInstance()).get(PreferenceDao.LAT);
            if (TextUtils.isEmpty(latitude)) {
                latitude = "";
            }
        }
        return latitude;
    }

    public String getCity() {
        if (city == null) {
            City city_ = BaseService_.getInstance_(ApplicationReocar_.getInstance()).getDataFromCache(CityDao_.getInstance_(ApplicationReocar_.getInstance()));
            // Area names that are only whitespace count as blank, so such a city is stored as "".
            if (city_ != null && StringUtils.isNotBlank(city_.getArea())) {
                city = city_.getArea();
            } else {
                city = "";
            }
        }
        return city;
    }

    private boolean canUpload() {
        if (switchEntity == null) {
            // Any exception along this chain, including a null result, switch or Android entry, is
            // caught and leaves switchEntity null.
            try {
                switchEntity = BaseDataService_.getInstance_(ApplicationReocar_.getInstance()).getBaseDataFromCache().getResult().getAppOperationLogSwitch().getAndroid();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (switchEntity == null) {
            return false;
        }

        // Type codes 0 to 6 map to the switch flags in the order listed on the type field; a type
        // such as 9 matches no branch and returns false.
        if (type == 0) {
            return switchEntity.isActive();
        } else if (type == 1) {
            return switchEntity.isRegister();
        } else if (type == 2) {
            return switchEntity.isLogin();
        } else if (type == 3) {
            return switchEntity.isLaunch();
        } else if (type == 4) {
            return switchEntity.isPage_load();
        } else if (type == 5) {
            return switchEntity.isTouch();
        } else if (type == 6) {
            return switchEntity.isNetwork();
        }

        return false;
    }

    /**
     * Falls back to "1.0.0" when the package info lookup throws.
     */
    private static String getAppVersion() {
        try {
            return ApplicationReocar_.getInstance().getPackageManager().getPackageInfo(ApplicationReocar_.getInstance().getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "1.0.0";
        }
    }

    private void writeStringToDisk() {
    }
}
