/*
 * Runs start-up work on the "KERNEL_NETWORK_FIVE" background serial. It initialises the push and
 * one-tap login SDKs, copies any stored Info from InfoDao into the shared cache, and then asks
 * InfoService for fresh defaults.
 */
package com.sollera.android.service;

import android.app.Application;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.sollera.android.db.snappydb.dao.InfoDao;
import com.sollera.android.db.snappydb.dao.StoreDao;
import com.sollera.android.model.Info;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ApplicationService extends BaseService {

    @Bean
    public StoreDao storeDao;

    @Bean
    InfoService infoService;

    @Bean
    InfoDao infoDao;

    @Background(serial = "KERNEL_NETWORK_FIVE")
    public void init(Application application) {

        // 极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(application);

        // 一键登录
        JVerificationInterface.setDebugMode(false);
        JVerificationInterface.init(application);

        // 从数据库读取通用信息
        Info info = infoDao.get(infoDao.getInfoKey(), Info.class);
        // When nothing is stored the cache is left untouched. When a copy is stored, it is already
        // in the cache before getDefaultInfo is called.
        if (info != null) {
            cache.put(infoDao.getInfoKey(), info);
        }

        // 从服务获取通用信息
        infoService.getDefaultInfo();
    }

}
