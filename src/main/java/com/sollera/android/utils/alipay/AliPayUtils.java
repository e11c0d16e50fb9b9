/*
 * Starts an Alipay payment on a new thread and passes the SDK's result string back through a
 * Handler bound to the creating thread's Looper, where its status picks a toast and an optional
 * callback. The listeners live in fields that the handler reads later, so a second pay call before
 * the first result arrives replaces them.
 */
package com.sollera.android.utils.alipay;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alipay.sdk.app.PayTask;
import com.sollera.android.utils.ToastUtils;

public class AliPayUtils {

    /**
     * 支付结果回调
     */
    public interface OnAliPayListener {
        void onPaySuccess();
    }

    private OnAliPayListener onAliPayListener;

    /**
     * 处理code为10003情况下支付结果的接口
     */
    public interface OnAliPayCode10003Listener {
        void onAliPayCode10003();
    }

    private OnAliPayCode10003Listener onAliPayCode10003Listener;


    /**
     * 调起支付宝(无code为10003回调)
     */
    public void pay(FragmentActivity activity, final String payInfo, OnAliPayListener onAliPayListener) {
        // With no 10003 listener, a "10003" status fails that branch's null check and reaches the
        // failure toast.
        pay(activity, payInfo, onAliPayListener, null);
    }

    public void pay(final FragmentActivity activity, final String payInfo, OnAliPayListener onAliPayListener, OnAliPayCode10003Listener onAliPayCode10003Listener) {
        this.onAliPayListener = onAliPayListener;
        this.onAliPayCode10003Listener = onAliPayCode10003Listener;
        // The listeners are stored even when this returns early, and neither is called for empty
        // input.
        if (TextUtils.isEmpty(payInfo)) {
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask aliPay = new PayTask(activity);
                // PayTask.pay blocks until the Alipay flow ends, which is why this runs off the
                // calling thread.
                String result = aliPay.pay(payInfo, true);

                Message msg = new Message();
                // handleMessage acts only on what == 1; other messages are ignored.
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((String) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResultStatus();
                // Results are matched by status string, e.g. "9000" gives success, while "8000"
                // only toasts "confirming" and calls no listener.
                if (TextUtils.equals(resultInfo, "9000")) {
                    ToastUtils.showShort("支付成功");
                    if (onAliPayListener != null) {
                        onAliPayListener.onPaySuccess();
                    }
                } else if (TextUtils.equals(resultInfo, "10003") && onAliPayCode10003Listener != null) {
                    ToastUtils.showShort("支付结果确认中");
                    onAliPayCode10003Listener.onAliPayCode10003();

                } else if (TextUtils.equals(resultInfo, "8000")) {
                    ToastUtils.showShort("支付结果确认中");
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    /**
     * 移除事件
     */
    public void removeHandler() {
        // 移除mHandler中的所有Message,解决内存泄露
        mHandler.removeCallbacksAndMessages(null);
    }
}
