/*
 * Typed dao for BaseData; built through BaseDataDao_, its current-object key becomes
 * "BaseDataCur".
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseData;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BaseDataDao extends BaseDao<BaseData> {

}
