/*
 * Creates, on first request, the single CreditAuthService_ instance that the app shares, bound to
 * the application context. It fills the inherited cache field before returning. Both saveToCache
 * overloads are overridden so that the inherited write runs as a task on the library's background
 * executor under the "CACHE" serial. The caller's thread returns before the write has happened.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditAuthService_
  extends CreditAuthService
{

  private Context context_;
  private static CreditAuthService_ instance_;

  private CreditAuthService_(Context context) {
    context_ = context;
  }

  public static CreditAuthService_ getInstance_(Context context) {
    if (instance_ == null) {
      // The current view-change notifier is detached while the bean is built and restored
      // afterwards, so construction does not register with any notifier the caller has active.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Keeping the application context rather than the passed one stops the long-lived singleton
      // from holding an Activity.
      instance_ = new CreditAuthService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // cache has to be assigned here because the inherited saveToCache reads it.
    cache = Cache_.getInstance_(context_);
  }

  public void saveToCache(final BaseDao dao, final BaseEntity baseEntity) {
    // An empty id, zero delay and the "CACHE" serial make this write queue behind other "CACHE"
    // tasks instead of running in parallel with them.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


      public void execute() {
        try {
          CreditAuthService_.super.saveToCache(dao, baseEntity);
        } catch (Throwable e) {
          // A failure inside the task goes to the default uncaught-exception handler instead of
          // being lost on the executor thread.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

  public void saveToCache(final BaseDao dao, final String key, final Serializable baseEntity) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


      public void execute() {
        try {
          CreditAuthService_.super.saveToCache(dao, key, baseEntity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

}
