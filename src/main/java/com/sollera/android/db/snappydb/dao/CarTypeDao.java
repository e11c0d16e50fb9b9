/*
 * Typed dao for CarTypeEntity; built through CarTypeDao_, its current-object key is
 * "CarTypeEntityCur".
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.CarTypeEntity;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CarTypeDao extends BaseDao<CarTypeEntity> {

}
