/*
 * Records per-key boolean flags under keys made of UPDATE_IGNORE_KEY: plus the given key. They are
 * read through the inherited getBoolean and written through put.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class UpdateDao extends BaseDao {

    private static final String UPDATE_IGNORE_KEY = "UPDATE_IGNORE_KEY:";

    public UpdateDao() {
    }

    public String getIgnoreKey(String key) {
        return UPDATE_IGNORE_KEY + key;
    }

    /**
     * For key "abc", the flag lives under "UPDATE_IGNORE_KEY:abc".
     */
    public boolean findUpdateIgnore(String key) {
        return getBoolean(getIgnoreKey(key));
    }

    public boolean saveUpdateIgnore(String key, boolean ignore) {
        return put(getIgnoreKey(key), ignore);
    }

}
