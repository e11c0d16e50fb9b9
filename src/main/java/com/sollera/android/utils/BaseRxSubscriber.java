/*
 * Base RxJava 1 subscriber for responses whose type extends BaseEntity. onNext passes successful
 * entities to the subclass's call; otherwise it toasts the entity's error_msg, with a default
 * text. onError maps the throwable's type to a toast message. A dialog given to the constructor is
 * only dismissed here, on completion or error, and never shown.
 */
package com.sollera.android.utils;

import android.accounts.NetworkErrorException;
import android.app.Dialog;

import com.fasterxml.jackson.core.JsonParseException;
import com.sollera.android.model.BaseEntity;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rx.Subscriber;

/**
 * Rx网络请求的基类.
 */
public abstract class BaseRxSubscriber<T extends BaseEntity> extends Subscriber<T> {

    /**
     * Null with the no-arg constructor, in which case dismissProgressDialog does nothing.
     */
    private Dialog dialog;

    protected BaseRxSubscriber(Dialog dialog) {
        super();
        this.dialog = dialog;
    }

    protected BaseRxSubscriber() {
        super();
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("RxSubscriber.onStart");
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
        System.out.println("RxSubscriber.onCompleted");
    }

    @Override public void onError(Throwable e) {
        dismissProgressDialog();
        e.printStackTrace();
        String errorStr;

        if(e instanceof NetworkErrorException || e instanceof UnknownHostException
                || e instanceof ConnectException) {
            errorStr = "网络异常，请检查网络后再试";
        } else if (e instanceof SocketTimeoutException
                || e instanceof InterruptedIOException
                || e instanceof TimeoutException) {
            errorStr = "请求超时，请稍后再试";
        } else if (e instanceof JsonParseException) {
            errorStr = "解析错误，请稍后再试";
        } else {
            errorStr = "请求失败，请稍后重试";
        }
        ToastUtils.showShort(errorStr);
    }

    @Override
    public void onNext(T entity) {
        // call is reached only for entities whose isSuccess is true, so subclasses never see
        // failed responses.
        if (entity.isSuccess()) {
            call(entity);
        } else {
            String errorStr = StringUtils.isBlankShowSecond(entity.getError_msg(),
                    "请求失败，请稍后再试");
            ToastUtils.showShort(errorStr);
        }
    }

    public abstract void call(T t);

    private void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
