/*
 * Typed dao for GuangGao that prefixes a city key: "sh" becomes "GuangGaoAllByCity:sh", and the
 * caller supplies the key, not a city object.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.GuangGao;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class GuangGaoDao extends BaseDao<GuangGao> {
    private static final String GUANG_GAO_ALL_BY_CITY = "GuangGaoAllByCity:";

    public String keyAdAllByCity(String cityKey) {
        return GUANG_GAO_ALL_BY_CITY + cityKey;
    }


}
