/*
 * Keeps one key string, LOGIN_CARRIER, formed in the constructor from the inherited genericPrefix
 * plus "LoginCarrier", for values stored through the inherited BaseDao.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.User;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class UserDao extends BaseDao<User> {

    /**
     * 登录方式
     */
    public String LOGIN_CARRIER = "";

    public UserDao() {
        LOGIN_CARRIER = genericPrefix + "LoginCarrier";
    }

}
