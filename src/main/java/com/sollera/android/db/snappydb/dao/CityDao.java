/*
 * Keeps City objects in the ACache file cache, not the key-value store, under "CityKey:" plus a
 * name. Saving keys by the city's area while finding keys by the given name, so a lookup hits only
 * when that name equals an area saved earlier; an unknown name returns null.
 */
package com.sollera.android.db.snappydb.dao;

import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.City;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class CityDao extends BaseDao<City> {

    private static final String CITY_KEY = "CityKey:";

    public String getKeyById(String cityId) {
        return CITY_KEY + cityId;
    }

    /**
     * 根据名称找城市
     *
     * @param cityName
     * @return
     */
    public City findByName(String cityName) {
        return super.getFromASimpleCache(getKeyById(cityName), City.class);
    }

    /**
     * 根据名称保存城市
     *
     * @param city
     */
    public void saveByName(City city) {
        super.saveToASimpleCache(getKeyById(city.getArea()), city);
    }

}
