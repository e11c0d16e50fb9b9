/*
 * Stores and looks up StoreDetail records by store id through the inherited get and put. It also
 * exposes three key strings built from the inherited genericPrefix. Per-id keys use the fixed
 * STORE_KEY prefix instead of genericPrefix.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.Store;
import com.sollera.android.model.StoreDetail;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class StoreDao extends BaseDao<Store> {

    private static final String STORE_KEY = "StoreKey:";

    /**
     * 选择搜索站点
     */
    public String SEARCH_SELECT_STORE_KEY = "";

    /**
     * 续租站点
     */
    public String RELET_STORE_ID = "";

    /**
     * 还车站点
     */
    public String RETURN_STORE = "";

    public StoreDao() {
        SEARCH_SELECT_STORE_KEY = genericPrefix + "SearchSelectStoreKey";
        RELET_STORE_ID = genericPrefix + "RELET_STORE_ID";
        RETURN_STORE = genericPrefix + "RETURN_STORE";
    }

    /**
     * For id "42" this yields "StoreKey:42". A null id yields "StoreKey:null" through string
     * concatenation.
     */
    public String getKeyById(String id) {
        return STORE_KEY + id;
    }

    public StoreDetail findById(String id) {
        return get(getKeyById(id), StoreDetail.class);
    }

    public boolean saveById(String id, StoreDetail storeDetail) {
        return put(getKeyById(id), storeDetail);
    }

}
