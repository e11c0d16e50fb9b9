/*
 * Runs SafeTask work on a shared thread pool and sends any failure of a task to that task's own
 * handler. A task that throws inside doWork reaches the handler that run installed on its worker
 * thread. A task the pool refuses reaches the same handler on the caller's thread through execute.
 */
package com.cmic.geo.sdk.executor;

import android.content.Context;

import com.cmic.geo.sdk.AuthCallback;
import com.cmic.geo.sdk.auth.AuthClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {

    /**
     * With no core threads and a SynchronousQueue, nothing waits in line: each task goes to an
     * idle thread or a new one, up to 30, and idle threads end after 60 seconds. A task arriving
     * while 30 are busy is refused with an exception.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(0, 30, 60L, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    /**
     * 执行Task
     *
     * @param task Task
     */
    public static void execute(SafeTask task) {
        try {
            executor.execute(task);
        } catch (Exception e) {
            // A refused task never runs, so its handler is called here, on the calling thread.
            task.uncaughtHandler.uncaughtException(Thread.currentThread(),e);
        }
    }

    /**
     * Runnable的安全执行封装类
     */
    public static abstract class SafeTask implements Runnable {

        private final Thread.UncaughtExceptionHandler uncaughtHandler;
        protected SafeTask() {
            uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                }
            };
        }
        protected SafeTask(final Context context, final AuthCallback callback) {
            uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    // The error is kept in the callback's record before the callback is given code
                    // 200025 with the message "an unknown error occurred".
                    callback.getExceptionRecord().exceptions.add(e);
                    AuthClient.getInstance(context).callBackResult("200025","发生未知错误",callback, null);
                }
            };
        }
        /**
         * 具体的执行代码在这里书写
         */
        protected abstract void doWork();
        @Override
        public void run() {
            // The handler is set on each run because pool threads are reused; clearing it
            // afterwards keeps a later task's failure on this thread from reaching this task's
            // handler.
            Thread.currentThread().setUncaughtExceptionHandler(uncaughtHandler);
            doWork();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
    }
}
