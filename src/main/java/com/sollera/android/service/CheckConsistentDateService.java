/*
 * Singleton bean that adds nothing to BaseService.
 */
package com.sollera.android.service;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CheckConsistentDateService extends BaseService {

}
