/*
 * Holds the single shared CreditCardService_ instance for the app, created lazily on the
 * application context. Its cache field is assigned before getInstance_ returns. Both inherited
 * saveToCache overloads are redirected onto the background executor's "CACHE" serial. As a result,
 * callers such as request chains never block on the write and never see it fail.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreditCardService_
  extends CreditCardService
{

  private Context context_;
  private static CreditCardService_ instance_;

  private CreditCardService_(Context context) {
    context_ = context;
  }

  public static CreditCardService_ getInstance_(Context context) {
    if (instance_ == null) {
      // Swapping the notifier to null during construction, then putting the previous one back,
      // keeps the new bean from attaching to the caller's view notifier.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // The application context is stored, not an Activity, because the instance lives as long as
      // the process.
      instance_ = new CreditCardService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // The inherited cache methods use this field, so it has to be set before getInstance_ hands
    // the instance out.
    cache = Cache_.getInstance_(context_);
  }

  public void saveToCache(final BaseDao dao, final BaseEntity baseEntity) {
    // Tasks that share the "CACHE" serial run one after another, so two writes never overlap; the
    // call returns immediately.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


      public void execute() {
        try {
          CreditCardService_.super.saveToCache(dao, baseEntity);
        } catch (Throwable e) {
          // Errors thrown by the inherited write are forwarded to the default uncaught-exception
          // handler rather than being dropped.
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
          CreditCardService_.super.saveToCache(dao, key, baseEntity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

}
