/*
 * Wires the annotated CityItemView at runtime. The constructor injects the DAO, service and
 * permission beans. onFinishInflate inflates the row layout, then fills the view fields and
 * attaches the click listener. Views are made through build, which calls onFinishInflate, because
 * a view created in code does not receive that call on its own. Each tap on parent_ll runs
 * parent_ll inside an AspectJ join point that is reported after the call.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.BaseDataDao_;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.service.BaseService_;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.permissions.PermissionsChecker_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CityItemView_ extends CityItemView
    implements HasViews, OnViewChangedListener
{

    // Join point describing the click listener's onClick, reported to AspectJListener after each click
    private static final JoinPoint.StaticPart onClickStaticPart = createOnClickStaticPart();

    /**
     * Set on the first onFinishInflate so a later call does not inflate a second copy of the
     * layout into this view.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private static JoinPoint.StaticPart createOnClickStaticPart() {
        Factory factory = new Factory("CityItemView_.java", CityItemView_.class);
        return factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.sollera.android.adapter.renting.CityItemView_$1",
                        "android.view.View", "view", "", "void"), 91);
    }

    public static CityItemView build(Context context) {
        CityItemView_ instance = new CityItemView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public CityItemView_(Context context) {
        super(context);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating into this view attaches the layout as its children; notifyViewChanged then
            // calls onViewChanged, which needs those children to exist.
            inflate(getContext(), R.layout.select_city_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Makes this view's own notifier current so registerOnViewChangedListener attaches to it,
        // then restores the previous notifier at the end so other views' registrations are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        baseDataDao = BaseDataDao_.getInstance_(getContext());
        cityDao = CityDao_.getInstance_(getContext());
        baseService = BaseService_.getInstance_(getContext());
        permissionsChecker = PermissionsChecker_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        city_tv = ((TextView) hasViews.internalFindViewById(R.id.city_tv));
        catalog_tv = ((TextView) hasViews.internalFindViewById(R.id.catalog_tv));
        follow_iv = ((ImageView) hasViews.internalFindViewById(R.id.follow_iv));
        View view_parent_ll = hasViews.internalFindViewById(R.id.parent_ll);
        // If the layout has no parent_ll view, the row gets no tap handling.
        if (view_parent_ll!= null) {
            view_parent_ll.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
                    // The finally block reports the click to AspectJListener even when parent_ll
                    // throws.
                    try {
                        parent_ll();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }

            }
            );
        }
    }

}
