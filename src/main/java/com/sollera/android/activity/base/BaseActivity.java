/*
 * Gives every older screen the same lifecycle: onCreate registers it with ActivityCollector and,
 * when it has public @Subscribe methods, with EventBus; onDestroy ends its RxJava 1 requests,
 * closes the progress dialog and undoes both registrations. Subclasses call initToolbar after
 * setting their layout, and add each request through addSubscription so it ends with the screen.
 */
package com.sollera.android.activity.base;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.sollera.android.R;
import com.sollera.android.utils.ACache;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.widget.ComProgressDialog;

import org.androidannotations.annotations.res.StringRes;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Parent of the older screens: toolbar with a back arrow, toasts, a progress dialog, and the RxJava 1
 * requests of the screen, which are unsubscribed when it is destroyed. Every open screen is kept in
 * ActivityCollector, and a screen with @Subscribe methods receives EventBus events while it lives.
 */
public class BaseActivity extends AppCompatActivity {

    /** This screen, for inner classes and lambdas. */
    protected BaseActivity activity;
    protected Toolbar toolbar;

    @StringRes
    protected String invalidToken;
    @StringRes
    protected String comRequestError;

    private CompositeSubscription subscriptions;
    private ComProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the field is already non-null for any code that runs
        // during creation.
        activity = this;
        super.onCreate(savedInstanceState);
        // If no injection filled these strings before onCreate, they are loaded here, so
        // toast(Exception) never shows null.
        if (invalidToken == null) {
            invalidToken = getString(R.string.invalidToken);
        }
        if (comRequestError == null) {
            comRequestError = getString(R.string.comRequestError);
        }
        ActivityCollector.getInstance().addActivity(this);
        if (hasSubscriberMethods(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Stays null on screens that never added a request.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        dismissProgressDialog();
        ActivityCollector.getInstance().removeActivity(this);
        // Checked because onCreate registers only screens that have subscriber methods.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** EventBus refuses to register an object without @Subscribe methods, so the bases ask first. */
    static boolean hasSubscriberMethods(Object subscriber) {
        // getMethods lists public methods, inherited ones included, so a @Subscribe method that is
        // not public is not found here.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the layout's R.id.toolbar as the action bar, with a back arrow that closes the screen.
     */
    public void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Layouts without a toolbar view are left without an action bar, and no error is raised.
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button, the same as the toolbar's navigation click.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        // Created on first use; after onDestroy has unsubscribed it, RxJava 1 unsubscribes any
        // newly added request at once.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void toast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The exception goes to ExceptionUtils, while the user sees only the generic request-error
     * text.
     */
    public void toast(Exception e) {
        ExceptionUtils.print(e);
        toast(comRequestError);
    }

    public void showProgressDialog() {
        // No dialog is shown on a screen that is already finishing.
        if (isFinishing()) {
            return;
        }
        // One dialog per screen is reused, and show is skipped while it is visible, so repeated
        // calls never stack dialogs.
        if (progressDialog == null) {
            progressDialog = new ComProgressDialog(this);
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
        startActivity(new android.content.Intent(this, clazz));
    }

    public void uploadError2UMeng(Exception e) {
        ExceptionUtils.printAndUpload(e);
    }

    public ACache getACache() {
        return ACache.get(this);
    }
}
