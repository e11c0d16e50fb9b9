/*
 * Mirrors BaseActivity for dialog fragments but splits the cleanup: EventBus registration follows
 * the fragment's onCreate and onDestroy, while requests and the progress dialog end with its view.
 * The progress dialog and toasts use the hosting activity and do nothing once it is gone.
 */
package com.sollera.android.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.fragment.app.DialogFragment;

import com.sollera.android.widget.ComProgressDialog;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Parent of the older dialog fragments: its RxJava 1 requests end with its view, and it can show the
 * progress dialog; with @Subscribe methods it receives EventBus events while it lives.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Context mContext;
    private CompositeSubscription subscriptions;
    private ComProgressDialog progressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context of the last attach; it is not cleared on detach.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasSubscriberMethods(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** From onStart, once the dialog shows: its window as wide as the screen, its height unchanged. */
    protected void fillScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // getDialog() is null until the dialog has been created, so this must not run earlier.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (subscriptions != null) {
            // Set to null after unsubscribing, so if the view is created again a fresh composite
            // holds the new requests and they are not cancelled the moment they are added.
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        dismissProgressDialog();
        super.onDestroyView();
    }

    public void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void showProgressDialog() {
        // Does nothing while the fragment has no activity or the activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ComProgressDialog(getActivity());
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void startActivity(Class<?> clazz) {
        startActivity(new android.content.Intent(getActivity(), clazz));
    }

    public void toast(String msg) {
        // Messages sent while the fragment is detached are silently dropped.
        if (getActivity() != null) {
            android.widget.Toast.makeText(getActivity(), msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}
