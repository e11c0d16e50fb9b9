/*
 * Wraps a SnappyDB key-value store in typed get and put helpers that catch every exception, log
 * its message and return a default result instead. Subclasses fix the entity type through the
 * generic argument. The constructor reads that argument by reflection and derives a per-type key
 * for one current object, which findCur and saveCur use. Every store call goes through getDb, so
 * the helper must be injected before any read or write. Two protected helpers use the ACache file
 * cache instead of the store.
 */
package com.sollera.android.db.snappydb;

import com.google.gson.internal.Primitives;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.utils.ACache;
import com.sollera.android.utils.LogUtils;
import com.snappydb.DB;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

/**
 * 说明:
 * 结构：DB
 * Key： String
 * 泛型：T extends Serializable
 */
@EBean(scope = EBean.Scope.Singleton)
public class BaseDao<T extends Serializable> {

    //当前类的泛型类
    public Class<T> entityClass;
    //当前类简单说明
    public String genericPrefix = "";
    //当前key
    public String CUR_KEY = "";
    //数据库帮助类
    @Bean
    public DBHelper helper;

    /**
     * The type argument is read from the superclass of the runtime class, because instances are
     * subclasses one level below the typed dao. For CityDao_, the superclass CityDao has generic
     * superclass BaseDao<City>, which gives entityClass City, genericPrefix "City" and CUR_KEY
     * "CityCur". When that superclass is not parameterized, as for BaseDao_ or a subclass of raw
     * BaseDao, both strings stay empty.
     */
    public BaseDao() {
        try {
            // 获取当前类型的父类（通过泛型传递了参数的父类）
            Type genericSuperclass = getClass().getSuperclass().getGenericSuperclass();
            if (genericSuperclass instanceof ParameterizedType) {
                ParameterizedType type = (ParameterizedType) genericSuperclass;
                Type[] types = type.getActualTypeArguments();
                entityClass = (Class<T>) types[0];
                genericPrefix = entityClass.getSimpleName();
                CUR_KEY = genericPrefix + "Cur";
            }
        } catch (Exception ex) {
            // A reflection failure is swallowed, so construction still completes, and any field
            // not yet assigned keeps its default.
            ex.fillInStackTrace();
        }
    }

    /**
     * 获得当前的DB对象
     */
    public DB getDb() {

        return helper.getDb();
    }

    public T findCur() {
        return get(CUR_KEY, entityClass);
    }


    public boolean saveCur(Serializable obj) {
        return put(CUR_KEY, obj);
    }

    /**
     * 通过key与对象泛型查询
     *
     * @param key
     * @param clazz
     */
    public <U extends Serializable> U get(String key, Class<U> clazz) {
        U result = null;
        try {
            // Any exception from the store is logged and becomes a null result.
            result = getDb().get(key, clazz);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return result;
    }

    /**
     * 通过key保存可序列化对象
     *
     * @param key
     * @param object
     */
    public boolean put(String key, Serializable object) {
        // Returns false instead of throwing, so the caller must check the result to know the value
        // was written.
        try {
            getDb().put(key, object);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    public boolean putBoolean(String key, boolean value) {
        try {
            getDb().putBoolean(key, value);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    protected void saveToASimpleCache(String key, Serializable object) {
        ACache.get(ApplicationReocar_.getInstance().getApplicationContext()).put(key, object);
    }

    protected <U> U getFromASimpleCache(String key, Class<U> clazz) {
        Object result = ACache.get(ApplicationReocar_.getInstance().getApplicationContext()).getAsObject(key);
        // Primitives.wrap maps a primitive class such as int.class to Integer.class, so cast
        // succeeds on the boxed value. A missing entry gives null, and a value of another type
        // makes cast throw ClassCastException, which is not caught here.
        return Primitives.wrap(clazz).cast(result);
    }

    public boolean getBoolean(String key) {
        // The defaults false, 0 and the empty string are also what these getters return when the
        // read throws, so a stored default and a failed read look the same to the caller.
        boolean result = false;
        try {
            result = getDb().getBoolean(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return result;
    }

    public boolean putInt(String key, int i) {
        try {
            getDb().putInt(key, i);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    public int getInt(String key) {
        int result = 0;
        try {
            result = getDb().getInt(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return result;
    }

    public boolean putLong(String key, long i) {
        try {
            getDb().putLong(key, i);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    public long getLong(String key) {
        long result = 0;
        try {
            result = getDb().getLong(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return result;
    }

    public boolean putString(String key, String value) {
        try {
            getDb().put(key, value);
            return true;
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
            return false;
        }
    }

    public String getString(String key) {
        String result = "";
        try {
            result = getDb().get(key);
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
        return result;
    }

    /**
     * 根据key删除
     *
     * @param key
     */
    public void remove(String key) {
        // Null, empty or whitespace-only keys are ignored, and a failing delete is printed, not
        // rethrown.
        if (StringUtils.isNotBlank(key)) {
            try {
                getDb().del(key);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
