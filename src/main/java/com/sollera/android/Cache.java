package com.sollera.android;

import org.androidannotations.annotations.EBean;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Process-wide memory cache in front of the SnappyDB DAOs: entities by their DAO key, plus the
 * last known location under PreferenceDao.LAT/LNG. Nothing here survives a restart.
 */
@EBean(scope = EBean.Scope.Singleton)
public class Cache {

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /**
     * A null value removes the key, so a later get misses and the caller falls back to the DAO.
     */
    public void put(String key, Object value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public Object get(String key) {
        return key == null ? null : values.get(key);
    }

    public void remove(String key) {
        if (key != null) {
            values.remove(key);
        }
    }
}
