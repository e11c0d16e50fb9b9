/*
 * Typed dao for PersonalCenter; built through PersonalCenterDao_, its current-object key is
 * "PersonalCenterCur".
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.PersonalCenter;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class PersonalCenterDao extends BaseDao<PersonalCenter> {

}
