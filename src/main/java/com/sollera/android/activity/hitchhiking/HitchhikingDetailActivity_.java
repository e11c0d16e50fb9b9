/*
 * Subclass of HitchhikingDetailActivity that fills in what the parent only declares: it injects
 * the three services and the mId extra, finds the views by id, attaches the click handlers and
 * then runs the parent's setup. onCreate installs this activity's OnViewChangedNotifier while
 * init_ registers the activity as its listener. Each setContentView override fires that notifier,
 * so onViewChanged runs after the layout is attached and ends by calling initToolbar and
 * afterViews. Every click listener also reports to an AspectJ aspect after its handler returns or
 * throws. IntentBuilder_ builds the Intent that starts this class and carries mId.
 */
package com.sollera.android.activity.hitchhiking;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.service.HitchhikingService_;
import com.sollera.android.service.LoginService_;
import com.sollera.android.service.PersonalCenterService_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HitchhikingDetailActivity_
    extends HitchhikingDetailActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key written by IntentBuilder_.mId and read by injectExtras_; the two must match.
     */
    public static final String M_ID_EXTRA = "mId";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ runs, so registerOnViewChangedListener
        // inside it attaches this activity to its own notifier; the previous notifier is put back
        // right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // init_ runs before super.onCreate, so services and mId are already set when the parent's
        // onCreate executes, but no views are bound yet at that point.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, which binds the views and calls
        // afterViews; anything in afterViews that touches views relies on this order.
        setContentView(R.layout.activity_hitchhiking_detail);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lets onViewChanged look views up through the HasViews interface.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // invalidToken and comRequestError are not declared in HitchhikingDetailActivity, so they
        // are inherited from further up; they are filled from string resources.
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        // Each service comes from its getInstance_ factory for this context and fills the parent's
        // @Bean field.
        personalCenterService = PersonalCenterService_.getInstance_(this);
        loginService = LoginService_.getInstance_(this);
        hitchhikingService = HitchhikingService_.getInstance_(this);
        // Extras are read last, so mId is set before any view callback can use it.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies after the content is attached, so the views looked
        // up in onViewChanged exist. Calling any variant again rebinds views and listeners and
        // reruns afterViews, which requests the detail again.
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
     * The three entry points match the three IntentBuilder_ constructors; the fragment variants
     * let a result go back to that fragment.
     */
    public static HitchhikingDetailActivity_.IntentBuilder_ intent(Context context) {
        return new HitchhikingDetailActivity_.IntentBuilder_(context);
    }

    public static HitchhikingDetailActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new HitchhikingDetailActivity_.IntentBuilder_(fragment);
    }

    public static HitchhikingDetailActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new HitchhikingDetailActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are assigned even when a view is absent from the layout, in which case they hold
        // null.
        take_city_tv = ((TextView) hasViews.internalFindViewById(R.id.take_city_tv));
        return_city_tv = ((TextView) hasViews.internalFindViewById(R.id.return_city_tv));
        take_store_tv = ((TextView) hasViews.internalFindViewById(R.id.take_store_tv));
        return_store_tv = ((TextView) hasViews.internalFindViewById(R.id.return_store_tv));
        expectedTakeAt1 = ((TextView) hasViews.internalFindViewById(R.id.expectedTakeAt1));
        expectedTakeAt2 = ((TextView) hasViews.internalFindViewById(R.id.expectedTakeAt2));
        rentingData = ((TextView) hasViews.internalFindViewById(R.id.rentingData));
        expectedReturnAt1 = ((TextView) hasViews.internalFindViewById(R.id.expectedReturnAt1));
        expectedReturnAt2 = ((TextView) hasViews.internalFindViewById(R.id.expectedReturnAt2));
        carImage = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.carImage));
        car_name_tv = ((TextView) hasViews.internalFindViewById(R.id.car_name_tv));
        rent_tv = ((TextView) hasViews.internalFindViewById(R.id.rent_tv));
        original_price_tv = ((TextView) hasViews.internalFindViewById(R.id.original_price_tv));
        memo_tv = ((TextView) hasViews.internalFindViewById(R.id.memo_tv));
        // These views are needed only for their click listeners, so they stay local.
        View view_city_ll0 = hasViews.internalFindViewById(R.id.city_ll0);
        View view_city_ll1 = hasViews.internalFindViewById(R.id.city_ll1);
        View view_take_store_tv1 = hasViews.internalFindViewById(R.id.take_store_tv1);
        View view_return_store_tv1 = hasViews.internalFindViewById(R.id.return_store_tv1);
        View view_take_time_ll = hasViews.internalFindViewById(R.id.take_time_ll);
        View view_submit = hasViews.internalFindViewById(R.id.submit);
        // Each listener is added only if its view exists. The handler runs inside try and the
        // aspect's afterOnClick runs in finally, so the aspect sees the click even when the
        // handler throws; the join point uses the static part with the same index.
        if (view_city_ll0!= null) {
            view_city_ll0 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.city_ll0();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_city_ll1!= null) {
            view_city_ll1 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.city_ll1();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_take_store_tv1!= null) {
            view_take_store_tv1 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.take_store_tv1();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        // take_store_tv and return_store_tv reuse the fields bound above instead of a fresh
        // lookup.
        if (take_store_tv!= null) {
            take_store_tv .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.take_store_tv();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (return_store_tv!= null) {
            return_store_tv .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.return_store_tv();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_return_store_tv1!= null) {
            view_return_store_tv1 .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.return_store_tv1();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_take_time_ll!= null) {
            view_take_time_ll .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_6, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.take_time_ll();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        if (view_submit!= null) {
            view_submit .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_7, this, this, view);
                    try {
                        HitchhikingDetailActivity_.this.submit();
                    } finally {
                        com.sollera.android.utils.AspectJListener.aspectOf().afterOnClick(joinPoint);
                    }
                }
            });
        }
        // Toolbar setup and afterViews run last, after every view field and listener is in place,
        // so afterViews can start the detail request and initHitchhiking can write to the views.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        // A missing bundle or key leaves mId unchanged; on first creation that is null, and it is
        // passed as is to the detail request.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_ID_EXTRA)) {
                mId = (extras_.getString(M_ID_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading extras keeps mId in step with the new intent, but afterViews is not rerun
        // here, so the screen keeps showing the detail it already loaded.
        super.setIntent(newIntent);
        injectExtras_();
    }

    // AspectJ join point descriptors of the click listeners, built once when this class loads
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_1;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_2;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_3;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_4;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_5;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_6;
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_7;

    static {
        // Runs once when the class loads, so every descriptor exists before any listener can fire.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each descriptor names onClick of anonymous class $1 to $8. The numbers follow the order
        // in which the listeners appear in onViewChanged, so ajc$tjp_N belongs to the Nth
        // listener, and adding or reordering listeners must keep the two in line.
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HitchhikingDetailActivity_.java", HitchhikingDetailActivity_.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$1", "android.view.View", "view", "", "void"), 120);
        ajc$tjp_1 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$2", "android.view.View", "view", "", "void"), 130);
        ajc$tjp_2 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$3", "android.view.View", "view", "", "void"), 140);
        ajc$tjp_3 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$4", "android.view.View", "view", "", "void"), 150);
        ajc$tjp_4 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$5", "android.view.View", "view", "", "void"), 160);
        ajc$tjp_5 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$6", "android.view.View", "view", "", "void"), 170);
        ajc$tjp_6 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$7", "android.view.View", "view", "", "void"), 180);
        ajc$tjp_7 = factory.makeSJP("method-execution",  factory.makeMethodSig("1", "onClick", "com.sollera.android.activity.hitchhiking.HitchhikingDetailActivity_$8", "android.view.View", "view", "", "void"), 190);
    }

    /**
     * Fluent builder for the Intent that opens this activity; the constructor chosen decides which
     * start path startForResult takes.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<HitchhikingDetailActivity_.IntentBuilder_>
    {

        private Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, HitchhikingDetailActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The context is the fragment's activity as of construction, and the fragment is kept
            // so results can be routed to it.
            super(fragment.getActivity(), HitchhikingDetailActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), HitchhikingDetailActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Order of preference: support fragment, then platform fragment, then an Activity
            // context. Any other context can only start the activity plainly, so requestCode is
            // dropped and no result comes back. The support fragment path does not pass
            // lastOptions.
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
            // Wraps the same context so the caller can chain further calls after the start.
            return new PostActivityStarter(context);
        }

        public HitchhikingDetailActivity_.IntentBuilder_ mId(String mId) {
            // Stored under M_ID_EXTRA, the key that injectExtras_ reads into mId.
            return super.extra(M_ID_EXTRA, mId);
        }

    }

}
