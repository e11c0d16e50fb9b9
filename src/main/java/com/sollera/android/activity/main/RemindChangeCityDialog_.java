/*
 * Extends RemindChangeCityDialog to fill in its locCity argument, its three service beans, its
 * widget fields and its two button clicks. onCreate makes this instance's notifier current while
 * init_ registers the view listener, reads the city from the arguments and fetches the beans from
 * the activity. After onCreateView stores the root view, onViewCreated fires onViewChanged, which
 * looks up the widgets, attaches click listeners that report to AspectJListener, and calls
 * afterViews. onDestroyView clears the view fields, and FragmentBuilder_ creates instances that
 * carry the city argument.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.db.snappydb.dao.PreferenceDao_;
import com.sollera.android.model.City;
import com.sollera.android.service.BaseService_;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class RemindChangeCityDialog_ extends RemindChangeCityDialog
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle key that both FragmentBuilder_.locCity and injectFragmentArguments_ use for the city.
     */
    public static final String LOC_CITY_ARG = "locCity";
    /**
     * Receives this instance as a listener in init_ and notifies it from onViewCreated.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Set only between onCreateView and onDestroyView; widget lookups return null outside that
     * window.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration in init_ goes to the notifier that is current at that moment, so this
        // instance's notifier is installed before init_ and the previous one is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The unchecked cast trusts the caller to assign the result to the widget type actually
        // found under that id.
        return (contentView_ == null)?null:(T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The widget fields are nulled so the fragment holds no reference to the destroyed views;
        // the beans and locCity stay set.
        contentView_ = null;
        title = null;
        message = null;
        ignore = null;
        submit = null;
        off = null;
    }

    private void init_(Bundle savedInstanceState) {
        // This listener is added to the notifier installed in onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // The beans are fetched from the activity during onCreate, so they are ready before
        // afterViews reads the preference cache.
        baseService = BaseService_.getInstance_(getActivity());
        preferenceDao = PreferenceDao_.getInstance_(getActivity());
        cityDao = CityDao_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged through this object's internalFindViewById, which searches the
        // root view stored by onCreateView.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup can yield null when the layout lacks that id; only submit and off are
        // null-checked here, while afterViews uses title, message and submit directly.
        title = hasViews.internalFindViewById(R.id.title);
        message = hasViews.internalFindViewById(R.id.message);
        ignore = hasViews.internalFindViewById(R.id.ignore);
        submit = hasViews.internalFindViewById(R.id.submit);
        off = hasViews.internalFindViewById(R.id.off);
        if (submit!= null) {
            submit.setOnClickListener(new View.OnClickListener() {
                // Join point metadata reported to the click aspect
                private final Factory factory = new Factory("RemindChangeCityDialog_.java", getClass());
                // Static join point for this listener's onClick, created once when the listener is
                // constructed and reused on every click.
                private final JoinPoint.StaticPart onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.sollera.android.activity.main.RemindChangeCityDialog_$1", "android.view.View",
                                "view", "", "void"), 93);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
                    // Runs the dialog's submit logic; the finally block reports the click to the
                    // aspect whether or not it throws.
                    try {
                        RemindChangeCityDialog_.this.submit();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        if (off!= null) {
            off.setOnClickListener(new View.OnClickListener() {
                // Join point metadata reported to the click aspect
                private final Factory factory = new Factory("RemindChangeCityDialog_.java", getClass());
                private final JoinPoint.StaticPart onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.sollera.android.activity.main.RemindChangeCityDialog_$2", "android.view.View",
                                "view", "", "void"), 103);

                @Override
                public void onClick(View view) {
                    JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
                    try {
                        RemindChangeCityDialog_.this.off();
                    } finally {
                        AspectJListener.aspectOf().afterOnClick(point);
                    }
                }
            });
        }
        // Called only after all widgets are bound and both listeners are set.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing arguments bundle or key leaves locCity unchanged.
        if (args!= null) {
            if (args.containsKey(LOC_CITY_ARG)) {
                locCity = ((City) args.getSerializable(LOC_CITY_ARG));
            }
        }
    }

    /**
     * locCity() stores the city in the arguments bundle, and build() attaches that bundle to a new
     * dialog instance.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RemindChangeCityDialog> {


        @Override
        public RemindChangeCityDialog build() {
            RemindChangeCityDialog_ fragment = new RemindChangeCityDialog_();
            // Attaching the arguments before the dialog is shown lets onCreate inject locCity from
            // them.
            fragment.setArguments(args);
            return fragment;
        }

        public FragmentBuilder_ locCity(City locCity) {
            args.putSerializable(LOC_CITY_ARG, locCity);
            return this;
        }
    }
}
