/*
 * The base for the app's singleton services. It holds the shared static ApiService, the in-memory
 * Cache and the default EventBus, and it offers a two-level read and write path over Cache and a
 * BaseDao. Reads try memory first, fall back to the DAO, and promote what they find into memory;
 * writes and removals touch both levels. Subclass streams use isSuccess to filter responses and
 * getActionThrowable for their error handlers.
 */
package com.sollera.android.service;

import com.sollera.android.Cache;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.network.ApiService;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.page.IPage;

import java.io.Serializable;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

@SuppressWarnings("ALL")
@EBean(scope = EBean.Scope.Singleton)
public class BaseService {
    public final EventBus BUS = EventBus.getDefault();
    @Bean
    public Cache cache;

    /**
     * Errors passed here are dropped without logging. Giving subscribe an error handler still
     * stops RxJava 1 from throwing OnErrorNotImplementedException.
     */
    public Action1<Throwable> getActionThrowable() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        };
    }

    /**
     * Prints the error and reports failure to the paging callback, which must not be null.
     */
    public Action1<Throwable> getActionThrowable(final IPage.Callback callback) {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                callback.onFailure();
            }
        };
    }

    /**
     * With serial CACHE, the subclass runs this on a single background queue. Memory is updated
     * before the DAO, both under the DAO's CUR_KEY, and a null entity is ignored.
     */
    @Background(serial = CACHE)
    public void saveToCache(BaseDao baseDao, BaseEntity entity) {
        if (entity != null) {
            cache.put(baseDao.CUR_KEY, entity);
            baseDao.saveCur(entity);
        }
    }

    @Background(serial = CACHE)
    public void saveToCache(BaseDao baseDao, String key, Serializable value) {
        if (value != null) {
            cache.put(key, value);
            baseDao.put(key, value);
        }
    }

    /**
     * Returns null on a miss in both levels or on any exception, after printing the exception and
     * showing a short toast. The cast to T is unchecked, so a stored value of another BaseEntity
     * type fails only at the caller.
     */
    public <T extends com.sollera.android.model.BaseEntity> T getDataFromCache(BaseDao<T> baseDao) {
        try {
            BaseEntity data = (BaseEntity) cache.get(baseDao.CUR_KEY);
            if (data == null) {
                data = baseDao.findCur();
                if (data != null) {
                    cache.put(baseDao.CUR_KEY, data);
                }
            }
            return (T) data;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
        }
        return null;
    }

    public <T> T getDataFromCache(BaseDao baseDao, String key, Class<T> clazz) {
        try {
            Object data = cache.get(key);
            if (data == null) {
                data = baseDao.get(key, clazz);
                if (data != null) {
                    cache.put(key, data);
                }
            }
            return (T) data;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
        }
        return null;
    }

    /**
     * The default is returned without being stored, so every miss reads the DAO again. An
     * exception yields null, not the default.
     */
    public <T> T getDataFromCache(BaseDao baseDao, String key, Class<T> clazz, T defaultValue) {
        try {
            Object data = cache.get(key);
            if (data == null) {
                data = baseDao.get(key, clazz);
                if (data == null) {
                    data = defaultValue;
                } else {
                    cache.put(key, data);
                }
            }
            return (T) data;
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(e);
        }
        return null;
    }

    /**
     * Returns true only when both removals finish. After a DAO failure the memory entry may
     * already be gone, yet false is returned.
     */
    public boolean removeDataFromCache(BaseDao baseDao) {
        try {
            cache.remove(baseDao.CUR_KEY);
            baseDao.remove(baseDao.CUR_KEY);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean removeDataFromCache(BaseDao baseDao, String key) {
        try {
            cache.remove(key);
            baseDao.remove(key);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final String KERNEL_NETWORK = "KERNEL_NETWORK";
    public static final String KERNEL_NETWORK_TWO = "KERNEL_NETWORK_TWO";
    public static final String KERNEL_NETWORK_THREE = "KERNEL_NETWORK_THREE";
    public static final String KERNEL_NETWORK_FIVE = "KERNEL_NETWORK_FIVE";
    public static final String CACHE = "CACHE";

    /**
     * Static and shared by every service. It must be set before any singleton runs initData, and
     * resetApiService swaps it only for requests built afterwards.
     */
    public static ApiService apiService;

    public static void resetApiService(ApiService apiService) {
        BaseService.apiService = apiService;
    }

    public boolean isSuccess(BaseEntity entity) {
        return (entity != null && entity.isSuccess());
    }
}
