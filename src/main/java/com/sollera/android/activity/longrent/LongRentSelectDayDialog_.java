/*
 * Does the lifecycle wiring for LongRentSelectDayDialog, which has no fragment arguments and no
 * bound views. onCreate installs this instance's notifier so that init_ registers it as a
 * listener; onCreateView keeps the root view, and onViewCreated fires the notifier. The notifier
 * then reaches onViewChanged, which only calls afterViews.
 */
package com.sollera.android.activity.longrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LongRentSelectDayDialog_ extends LongRentSelectDayDialog
        implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped only while init_ runs, so the registration goes to this
        // instance's notifier, and the previous one is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null when no content view exists, that is before onCreateView or after
        // onDestroyView.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root is cleared here; no view fields are bound, so there are no others to drop.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires after super so afterViews sees a fully created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // No views or clicks to bind, so afterViews runs directly, once each time the view is
        // created.
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LongRentSelectDayDialog>
    {


        @Override
        public LongRentSelectDayDialog build() {
            // Built as this subclass with an empty arguments bundle, so the wiring runs when the
            // dialog is shown.
            LongRentSelectDayDialog_ fragment_ = new LongRentSelectDayDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
