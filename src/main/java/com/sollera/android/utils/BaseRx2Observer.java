/*
 * Base RxJava 2 observer that shows an optional progress dialog while a request runs and turns
 * failures into short toast messages. onSubscribe shows the dialog and onComplete or onError
 * dismiss it, in both cases only while the context's activity exists and is not finishing. onError
 * maps the throwable's type to a message. For HTTP errors the body is parsed as JSON for
 * error_code and error_msg, and code 404 posts LoginWrongPasswordEvent on the default EventBus
 * instead of producing text. Subclasses provide onNext.
 */
package com.sollera.android.utils;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Context;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.sollera.android.event.LoginWrongPasswordEvent;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.network.ApiException;
import com.sollera.android.widget.ComProgressDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class BaseRx2Observer<T> implements Observer<T>{

    /**
     * Null after the no-arg constructor, where showDialog stays false, so showProgressDialog
     * returns before a dialog would be built from it.
     */
    private Context context;
    private boolean showDialog;
    /**
     * Built lazily on the first show and reused by later shows and dismissals.
     */
    private ComProgressDialog progressDialog;

    public BaseRx2Observer() {
    }

    public BaseRx2Observer(Context context, boolean showDialog) {
        this.context = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        showProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();

        e.printStackTrace();
        String message = null;
        // Branch order matters: UnknownHostException, ConnectException and the
        // InterruptedIOException family (which includes SocketTimeoutException) are all
        // IOExceptions, so they must be tested before the general IOException branch to get their
        // own messages.
        if (e instanceof HttpException) {
            message = handleHttpException(e);
        } else if (e instanceof NetworkErrorException
                || e instanceof UnknownHostException
                || e instanceof ConnectException) {
            message = "网络异常，请检查网络后再试";
        } else if (e instanceof InterruptedIOException
                || e instanceof TimeoutException) {
            message = "请求超时，请稍后再试";
        } else if (e instanceof JsonProcessingException) {
            ExceptionUtils.upload(e);
            message = "解析错误，请稍后再试";
        } else if (e instanceof ApiException) {
            BaseEntity entity = ((ApiException) e).getEntity();
            message = getErrorMsg(entity.getError_msg(), entity.getError_code());
        } else if (e instanceof IOException){
            message = "网络异常，请检查网络后再试";
        }
        // For a throwable that no branch matches, and for an HTTP 404 or an unparsable HTTP error
        // body, message is still null here.
        ToastUtils.showShort(message);
    }

    protected String handleHttpException(Throwable e) {
        String message = null;
        try {
            JSONObject jsonObject =
                    new JSONObject(((HttpException) e).response().errorBody().string());
            // error_code is read from the response body, not from the HTTP status; optInt gives 0
            // when the key is missing or not a number.
            int code = jsonObject.optInt("error_code");

            if (code == 404) {
                EventBus.getDefault().post(new LoginWrongPasswordEvent());
            } else {
                message = getErrorMsg(jsonObject.optString("error_msg"), code);
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return message;
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    private String getCurrentThreadName() {
        return Thread.currentThread().getName();
    }

    public void showProgressDialog() {
        if (!showDialog) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ComProgressDialog(context);
        }
        if (!progressDialog.isShowing() && isActivityRunning(context)) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing() && isActivityRunning(context)) {
            progressDialog.dismiss();
        }
    }

    private boolean isActivityRunning(Context context) {
        Activity activity = ActivityUtils.getActivity(context);
        if (activity == null) {
            return false;
        } else if (activity.isFinishing()){
            return false;
        } else {
            return true;
        }
    }

    /**
     * Appends the code in parentheses, e.g. msg "timeout" and code 500 give "timeout(500)"; a null
     * msg becomes the text "null".
     */
    private String getErrorMsg(String msg, int code) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(msg);
        stringBuilder.append("(").append(code).append(")");
        return stringBuilder.toString();
    }
}
