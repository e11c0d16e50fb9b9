/*
 * Typed dao for Info whose keys are scoped by the phone number that LoginService returns, so each
 * phone gets separate entries. With phone P, getInfoKey gives "Info:P" and getUnreadCountKey gives
 * "INFO_UNREAD_COUNT:P"; loginService must be injected before either is called.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.Info;
import com.sollera.android.service.LoginService;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InfoDao extends BaseDao<Info> {

    private static final String INFO = "Info:";
    public static final String INFO_UNREAD_COUNT = "INFO_UNREAD_COUNT:";
    public static final String INFO_DEFAULT = "INFO_DEFAULT";

    @Bean
    LoginService loginService;


    public String getInfoKey() {
        return INFO + loginService.getPhone();
    }

    public String getUnreadCountKey() {
        return INFO_UNREAD_COUNT + loginService.getPhone();
    }
}
