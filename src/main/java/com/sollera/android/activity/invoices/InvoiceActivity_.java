/*
 * Subclass of InvoiceActivity that fills its injected fields and keeps the toolbar in step with
 * its content view. In onCreate it swaps in its own view-change notifier, loads resource strings,
 * the invoices service and the order_ids extra, and only then runs the parent's onCreate, whose
 * content-view call triggers onViewChanged and initToolbar. The nested IntentBuilder_ builds
 * launch intents carrying order_ids under the same key that injectExtras_ reads.
 */
package com.sollera.android.activity.invoices;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.InvoicesService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressLint("Registered")
public final class InvoiceActivity_
    extends InvoiceActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Shared key between the intent builder and injectExtras_, so both sides must use this same
     * constant.
     */
    public final static String ORDER_IDS_EXTRA = "order_ids";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(android.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ attaches to whichever notifier is current, so this one
        // is swapped in first and restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before the parent's onCreate, which at once uses invoicesService and order_ids to
        // start the combine check.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        invoicesService = InvoicesService_.getInstance_(this);
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content-view variant notifies listeners, so onViewChanged fires as soon as the
        // parent's data-binding call sets the layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // Missing extras or a missing key leave order_ids unchanged, null on first launch.
        if (extras_!= null) {
            if (extras_.containsKey(ORDER_IDS_EXTRA)) {
                order_ids = ((String) extras_.getString(ORDER_IDS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads order_ids from the new intent; this only updates the field and starts no new
        // load.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        initToolbar();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InvoiceActivity_.IntentBuilder_>
    {

        private android.app.Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, InvoiceActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InvoiceActivity_.class);
            fragmentSupport = fragment;
        }

        /**
         * Launch preference: support fragment, then platform fragment, then an Activity context;
         * any other context falls back to startActivity, which returns no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public InvoiceActivity_.IntentBuilder_ order_ids(String order_ids) {
            // Stores the value under ORDER_IDS_EXTRA, so the started activity's injectExtras_
            // copies it into order_ids.
            return ((InvoiceActivity_.IntentBuilder_) super.extra(ORDER_IDS_EXTRA, order_ids));
        }

    }

}
