/*
 * Supplies reusable Rx building blocks: a logging error handler, null-tolerant unsubscription,
 * scheduler transformers for RxJava 1 and RxJava 2, a transformer that turns unsuccessful
 * BaseEntity values into ApiException errors, transformers that launch Intents and emit matching
 * successful activity results, and AutoDispose lifecycle bindings. Every method is static and no
 * mutable state is shared, so callers compose the transformers into their own chains and use the
 * lifecycle functions to turn an Observable into a proxy whose subscription ends with its owner's
 * lifecycle.
 */
package com.sollera.android.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BaseEntity;
import com.sollera.android.network.ApiException;
import com.sollera.android.utils.activityresult.ActivityResult;
import com.sollera.android.utils.activityresult.ActivityResultFragment;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Rx工具
 */
public class RxUtils {
    private static final int RETRY_REQUEST = 1;

    /**
     * Returns a new callback on each call that only prints the stack trace, so passing it as
     * onError stops an RxJava 1 subscription from raising OnErrorNotImplementedException, without
     * doing any recovery.
     */
    public static Action1<Throwable> getAction1Throwable() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
            }
        };
    }

    /**
     * Lets callers release a subscription field that may never have been assigned; a null argument
     * is ignored.
     */
    public static void unsubscribeIfNotNull(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * 统一线程处理（RxJava 1）
     *
     * @param <T> 指定的泛型类型
     * @return Transformer
     */
    public static <T> Observable.Transformer<T, T> ioMainTransformer() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves the upstream work onto the IO pool, and observeOn delivers
                // every item and terminal event on the main thread so subscribers can update
                // views.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 统一线程处理（RxJava 2）
     *
     * @param <T> 指定的泛型类型
     * @return ObservableTransformer
     */
    public static <T> ObservableTransformer<T, T> rx2IOMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
                // Same IO-then-main split as the RxJava 1 version but with RxJava 2 schedulers;
                // the two transformer types cannot be swapped for each other.
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };

    }

    /**
     * Json错误处理
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        // map sits upstream of subscribeOn, so the check runs on the IO thread; an entity whose
        // isSuccess() is false becomes an onError carrying ApiException, delivered on the main
        // thread instead of an onNext. Values that are not BaseEntity pass through unchanged.
        return observable -> observable
                .map(new Function<T, T>() {
                    @Override
                    public T apply(T t) throws Exception {
                        if (t instanceof BaseEntity) {
                            BaseEntity entity = (BaseEntity) t;
                            if (!entity.isSuccess()) {
                                //过滤错误的结果集，并抛出异常
                                throw new ApiException(entity);
                            }
                        }
                        return t;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * 打开其他界面，使用activityResult 回调
     */
    public static ObservableTransformer<Intent, ActivityResult> activityResult(AppCompatActivity activity) {
        // Delegates with a fixed request code of 10; results are filtered only by that code, so
        // any other launch on the same activity using 10 also matches.
        return activityResult(activity, 10);
    }

    /**
     * 打开其他界面，使用activityResult 回调
     */
    public static ObservableTransformer<Intent, ActivityResult> activityResult(AppCompatActivity activity, int requestCode) {
        // The upstream Intents are subscribed as soon as the transformer is applied, not when the
        // returned Observable is subscribed, and each Intent starts an activity. The returned
        // stream emits only results with this request code and RESULT_OK, so cancelled or failed
        // results never reach the subscriber.
        return observable -> {
            io.reactivex.Observable<ActivityResult> resultObservable = ActivityResultFragment.getActivityResultObservable(activity)
                    .filter(activityResult -> activityResult.getRequestCode() == requestCode)
                    .filter(activityResult -> activityResult.getResultCode() == Activity.RESULT_OK);
            observable.subscribe(intent -> ActivityResultFragment.startActivityForResult(activity, intent, requestCode));
            return resultObservable;
        };
    }

    /**
     * Fragment counterpart of the activity version, with the same eager launch and filtering;
     * fragments have no overload with a default request code.
     */
    public static ObservableTransformer<Intent, ActivityResult> activityResult(Fragment fragment, int requestCode) {
        return observable -> {
            io.reactivex.Observable<ActivityResult> resultObservable = ActivityResultFragment.getActivityResultObservable(fragment)
                    .filter(activityResult -> activityResult.getRequestCode() == requestCode)
                    .filter(activityResult -> activityResult.getResultCode() == Activity.RESULT_OK);
            observable.subscribe(intent -> ActivityResultFragment.startActivityForResult(fragment, intent, requestCode));
            return resultObservable;
        };
    }

    /**
     * Without an explicit event, AndroidLifecycleScopeProvider disposes on the event matching the
     * owner's state at subscription, for example ON_PAUSE when subscribed after ON_RESUME, or
     * ON_DESTROY after ON_CREATE.
     */
    public static <T> Function<io.reactivex.Observable<? extends T>, ObservableSubscribeProxy<T>> bindLifecycle(LifecycleOwner lifecycleOwner) {
        return AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable();
    }

    /**
     * Same converter, but the subscription is disposed when the owner reaches the given event, for
     * example ON_DESTROY to keep it alive until destruction.
     */
    public static <T> Function<io.reactivex.Observable<? extends T>, ObservableSubscribeProxy<T>> bindLifecycle(LifecycleOwner lifecycleOwner,
                                                                                                               Lifecycle.Event event) {
        return AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner, event)).forObservable();
    }

}
