/*
 * Typed dao for BanKuai that builds per-city keys: city "X" maps to "BanKuaiAllByCity:X", and a
 * null city gives "BanKuaiAllByCity:null".
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BanKuai;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class BanKuaiDao extends BaseDao<BanKuai> {
    private static final String BANKUAI_ALL_BY_CITY = "BanKuaiAllByCity:";

    public String getKeyByCity(String city) {
        return BANKUAI_ALL_BY_CITY + city;
    }


}
