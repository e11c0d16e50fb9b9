/*
 * Subclass of UploadCertificationActivity that supplies the injection and wiring its annotations
 * call for. It fills the service and permission beans, the orderDetail extra, the three image
 * views and the click listeners, then runs initToolbar and afterViews. onCreate runs init_ before
 * the base onCreate and sets the layout last, and setting the layout triggers onViewChanged
 * through the notifier, so afterViews runs with extras and views already in place. The nested
 * IntentBuilder_ puts orderDetail under the same key injectExtras_ reads, and starts the screen
 * from an activity, a platform fragment or a support fragment.
 */
package com.sollera.android.activity.order;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.service.OrderDetailCertificationService_;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class UploadCertificationActivity_ extends UploadCertificationActivity implements HasViews, OnViewChangedListener {

    /**
     * Bundle key shared by IntentBuilder_.orderDetail and injectExtras_; if the two differed,
     * orderDetail would arrive null.
     */
    public final static String ORDER_DETAIL_EXTRA = "orderDetail";

    /**
     * Per-activity notifier; each setContentView call fires it, and it calls back onViewChanged on
     * this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registerOnViewChangedListener in init_ registers
        // on this activity's notifier; the previous one is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the beans and orderDetail are set before the base
        // class's onCreate and long before afterViews.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout last is what triggers onViewChanged, so view binding and afterViews
        // happen here, after injection.
        setContentView(R.layout.activity_upload_certification);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of another type surfaces as a ClassCastException where the caller
        // assigns it.
        return ((T) (findViewById(id)));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both strings go into fields inherited from BaseActivity.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        permissionsChecker = PermissionsChecker_.getInstance_(this);
        certificationService = OrderDetailCertificationService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload notifies, so whichever one is used still binds views and
        // runs afterViews; each further call runs onViewChanged, and with it afterViews, again.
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

    /**
     * Callers open the screen through these factories followed by IntentBuilder_.orderDetail.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    public static IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A layout without one of these ids leaves that field null, and setController would later
        // call methods on it.
        id_front_sdr = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.id_front_sdr));
        id_back_sdr = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.id_back_sdr));
        driving_licence_sdr = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.driving_licence_sdr));
        View view_id_front_ll = hasViews.internalFindViewById(R.id.id_front_ll);
        View view_id_back_ll = hasViews.internalFindViewById(R.id.id_back_ll);
        View view_driving_licence_ll = hasViews.internalFindViewById(R.id.driving_licence_ll);
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        // The null checks let a layout omit a container; that slot then has no click handler.
        if (view_id_front_ll != null) {
            view_id_front_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCertificationActivity_.this.id_front_ll();
                }
            });
        }
        if (view_id_back_ll != null) {
            view_id_back_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCertificationActivity_.this.id_back_ll();
                }
            });
        }
        if (view_driving_licence_ll != null) {
            view_driving_licence_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCertificationActivity_.this.driving_licence_ll();
                }
            });
        }
        if (view_submit != null) {
            view_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UploadCertificationActivity_.this.submit();
                }
            });
        }
        // initToolbar and afterViews run only after all views are bound, so the download callback
        // started in afterViews finds the image views set.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // orderDetail is overwritten only when the key is present; otherwise it keeps its
            // current value, which is null on first creation and is then dereferenced by
            // afterViews.
            if (extras_.containsKey(ORDER_DETAIL_EXTRA)) {
                orderDetail = ((OrderDetail.ResultEntity) extras_.getSerializable(ORDER_DETAIL_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // A new intent re-injects orderDetail but does not rerun afterViews, so images already
        // shown are not reloaded.
        super.setIntent(newIntent);
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_ >
    {

        private Fragment fragment;
        private androidx.fragment.app.Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, UploadCertificationActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), UploadCertificationActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), UploadCertificationActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ orderDetail(OrderDetail.ResultEntity orderDetail) {
            // Stored under ORDER_DETAIL_EXTRA, matching injectExtras_, which reads it back with
            // getSerializable.
            return super.extra(ORDER_DETAIL_EXTRA, orderDetail);
        }

    }

}
