/*
 * Subclass of RequestLongRentActivity that fills in its resource strings, service instances and
 * view fields, wires its click handlers, and then hands control to the parent's initToolbar and
 * afterViews. onCreate installs this activity's own OnViewChangedNotifier as the current one while
 * init_ and super.onCreate run. That way the activity is registered on it as a listener. Each
 * setContentView then fires the notifier, which calls onViewChanged to look up views by id and
 * attach listeners. Every click listener calls the matching parent method and afterwards passes an
 * AspectJ join point to AspectJListener.afterOnClick. The nested IntentBuilder_ builds intents for
 * this class and starts it from a context, a platform fragment or a support fragment.
 */
package com.sollera.android.activity.longrent;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.LongRentService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class RequestLongRentActivity_
    extends RequestLongRentActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier owned by this activity; init_ registers the activity on it, and the setContentView
     * overrides fire it so that onViewChanged binds the views.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes this notifier the current one and returns the previous one; init_
        // must run while it is current so its listener registration lands here, and restoring the
        // previous one afterwards leaves no static reference to this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the strings and services are already set when the
        // parent's onCreate runs, but the view fields are still null.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Views are bound only from here: this call reaches onViewChanged through the notifier,
        // which assigns the fields, wires the clicks and then runs initToolbar and afterViews.
        setContentView(R.layout.request_long_rent_view);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookup that onViewChanged reaches through the HasViews interface; an id absent from the
        // layout yields null.
        return super.findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Both services are obtained with this activity as context and stored in parent fields
        // before any view or click handler can use them.
        baseDataService = BaseDataService_.getInstance_(this);
        longRentService = LongRentService_.getInstance_(this);
    }

    /**
     * All three overloads notify only after the parent has installed the layout, so lookups see
     * the new views; calling any of them again reruns onViewChanged, rebinding the fields and
     * running initToolbar and afterViews a second time.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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
     * Entry points for starting this activity; each returns an IntentBuilder_ aimed at this
     * subclass and, when given a fragment, remembers it so startForResult can route the result
     * back to it.
     */
    public static RequestLongRentActivity_.IntentBuilder_ intent(Context context) {
        return new RequestLongRentActivity_.IntentBuilder_(context);
    }

    public static RequestLongRentActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new RequestLongRentActivity_.IntentBuilder_(supportFragment);
    }

    public static RequestLongRentActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment fragment) {
        return new RequestLongRentActivity_.IntentBuilder_(fragment);
    }

    /**
     * An id missing from the layout leaves its field null and its listener unset; the submit view
     * lives only in a local because nothing else refers to it. initToolbar and afterViews run
     * last, after every field has been assigned.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        city_tv = hasViews.internalFindViewById(R.id.city_tv);
        take_day_tv = hasViews.internalFindViewById(R.id.take_day_tv);
        tenancy_tv = hasViews.internalFindViewById(R.id.tenancy_tv);
        car_type_tv = hasViews.internalFindViewById(R.id.car_type_tv);
        enterprise_et = hasViews.internalFindViewById(R.id.enterprise_et);
        name_et = hasViews.internalFindViewById(R.id.name_et);
        phone_et = hasViews.internalFindViewById(R.id.phone_et);
        View view_submit_tv = hasViews.internalFindViewById(R.id.submit_tv);
        if (city_tv!= null) {
            city_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The join point combines the static descriptor with the listener as both this
                    // and target and the clicked view as argument; the finally block hands it to
                    // afterOnClick even when city_tv() throws, and the exception still propagates.
                    // The other four listeners repeat this pattern, each with its own descriptor.
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        RequestLongRentActivity_.this.city_tv();
                    } finally {
                        AspectJListener aspectOf = AspectJListener.aspectOf();
                        aspectOf.afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (take_day_tv!= null) {
            take_day_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        RequestLongRentActivity_.this.take_day_tv();
                    } finally {
                        AspectJListener aspectOf = AspectJListener.aspectOf();
                        aspectOf.afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (tenancy_tv!= null) {
            tenancy_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
                    try {
                        RequestLongRentActivity_.this.tenancy_tv();
                    } finally {
                        AspectJListener aspectOf = AspectJListener.aspectOf();
                        aspectOf.afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (car_type_tv!= null) {
            car_type_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);
                    try {
                        RequestLongRentActivity_.this.car_type_tv();
                    } finally {
                        AspectJListener aspectOf = AspectJListener.aspectOf();
                        aspectOf.afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_submit_tv!= null) {
            view_submit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, view);
                    try {
                        RequestLongRentActivity_.this.submit_tv();
                    } finally {
                        AspectJListener aspectOf = AspectJListener.aspectOf();
                        aspectOf.afterOnClick(joinPoint);
                    }
                }
            });
        }
        initToolbar();
        afterViews();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;

    static {
        // Runs once when the class loads, so every descriptor is set before any listener can be
        // created or clicked.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("RequestLongRentActivity_.java", RequestLongRentActivity_.class);
        // Each descriptor names onClick of an anonymous listener class, numbered $1 to $5 in the
        // order the listeners appear in onViewChanged: city, take day, tenancy, car type, submit.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.longrent.RequestLongRentActivity_$1", "android.view.View", "view", "", "void"), 103);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.longrent.RequestLongRentActivity_$2", "android.view.View", "view", "", "void"), 113);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.longrent.RequestLongRentActivity_$3", "android.view.View", "view", "", "void"), 123);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.longrent.RequestLongRentActivity_$4", "android.view.View", "view", "", "void"), 133);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.longrent.RequestLongRentActivity_$5", "android.view.View", "view", "", "void"), 143);
    }

    /**
     * fragment_ and fragmentSupport_ record which kind of fragment, if any, created the builder;
     * at most one is set, by the matching constructor.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<RequestLongRentActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, RequestLongRentActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), RequestLongRentActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), RequestLongRentActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * Tries the support fragment first, then the platform fragment, then an Activity context,
         * so the result returns to whoever created the builder. A plain Context cannot receive
         * results, so it falls back to startActivity and requestCode is dropped.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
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

    }

}
