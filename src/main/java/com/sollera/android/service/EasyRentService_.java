/*
 * Lazily creates the process-wide EasyRentService_ instance on the application context. init_
 * gives it the cache, the base-data and ad services, and the city DAO. Each of these comes from
 * its own getInstance_, so they are shared singletons. Both saveToCache overloads are moved onto
 * the background executor's "CACHE" serial, so cache writes never block the caller.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentService_
  extends EasyRentService
{

  private Context context_;
  private static EasyRentService_ instance_;

  private EasyRentService_(Context context) {
    context_ = context;
  }

  public static EasyRentService_ getInstance_(Context context) {
    if (instance_ == null) {
      // While the bean is built, the caller's view notifier is set aside and restored afterwards,
      // so construction is not registered with it.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is kept because this instance lives for the whole process.
      instance_ = new EasyRentService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // All four fields must be set before the instance is returned. getEasyRentWxShareInfo,
    // getEasyRentShareTitle and the agreement methods read them directly.
    cache = Cache_.getInstance_(context_);
    // The base-data and ad services are created here through their own singletons if they do not
    // exist yet, using the same application context.
    baseDataService = BaseDataService_.getInstance_(context_);
    guangGaoService = GuangGaoService_.getInstance_(context_);
    cityDao = CityDao_.getInstance_(context_);
  }

  public void saveToCache(final BaseDao dao, final BaseEntity baseEntity) {
    // Writes queue on the "CACHE" serial and run one after another off the calling thread.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


      public void execute() {
        try {
          EasyRentService_.super.saveToCache(dao, baseEntity);
        } catch (Throwable e) {
          // Errors from the inherited write are handed to the default uncaught-exception handler.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  public void saveToCache(final BaseDao dao, final String key, final Serializable baseEntity) {
    // The keyed overload uses the same serial, so keyed and unkeyed writes also run one at a time,
    // in order.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


      public void execute() {
        try {
          EasyRentService_.super.saveToCache(dao, key, baseEntity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

}
