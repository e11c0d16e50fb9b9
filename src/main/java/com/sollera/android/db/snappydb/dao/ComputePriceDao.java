/*
 * Typed dao for ComputePrice; built through ComputePriceDao_, its current-object key is
 * "ComputePriceCur".
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.ComputePrice;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class ComputePriceDao extends BaseDao<ComputePrice> {

}
