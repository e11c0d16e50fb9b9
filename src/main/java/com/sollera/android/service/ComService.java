/*
 * Singleton BaseService bean that holds an injected context, a user dao and two service beans, but
 * defines no methods of its own.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.db.snappydb.dao.UserDao;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class ComService extends BaseService {
    @RootContext
    Context context;

    @Bean
    UserDao userDao;

    @Bean
    BaseService baseService;

    @Bean
    LoginService loginService;
}
