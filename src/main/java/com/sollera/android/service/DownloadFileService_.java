/*
 * Lazily creates the single shared DownloadFileService_ instance on the application context. In
 * init_ it injects the cache and the block-list DAO that getAll reads and writes. Both saveToCache
 * overloads are turned into background tasks on the "CACHE" serial. The doOnNext save in getAll
 * therefore queues the write instead of performing it on the stream's thread.
 */
package com.sollera.android.service;

import android.content.Context;

import com.sollera.android.Cache_;
import com.sollera.android.db.snappydb.BaseDao;
import com.sollera.android.db.snappydb.dao.BanKuaiDao_;
import com.sollera.android.model.BaseEntity;

import java.io.Serializable;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadFileService_
  extends DownloadFileService
{

  private Context context_;
  private static DownloadFileService_ instance_;

  private DownloadFileService_(Context context) {
    context_ = context;
  }

  public static DownloadFileService_ getInstance_(Context context) {
    if (instance_ == null) {
      // The notifier is detached while constructing and restored afterwards, so building the bean
      // does not attach it to whatever notifier the caller has set.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Using the application context keeps this process-wide instance from holding on to an
      // Activity.
      instance_ = new DownloadFileService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // The cache is wired first and the DAO second; both are needed before getAll can run.
    cache = Cache_.getInstance_(context_);
    // The DAO comes from its own getInstance_, so every caller shares the same DAO instance.
    banKuaiDao = BanKuaiDao_.getInstance_(context_);
  }

  public void saveToCache(final BaseDao dao, final BaseEntity baseEntity) {
    // The "CACHE" serial runs cache writes one at a time, in the order they were submitted.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "CACHE") {


      public void execute() {
        try {
          DownloadFileService_.super.saveToCache(dao, baseEntity);
        } catch (Throwable e) {
          // A failed write is passed to the default uncaught-exception handler.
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
          DownloadFileService_.super.saveToCache(dao, key, baseEntity);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }

    }
    );
  }

}
