/*
 * Generated subclass of BalanceTranactionsFragment. Before the parent onCreate runs, it reads the
 * position argument and takes BalanceService from its factory. It keeps the root view between
 * onCreateView and onDestroyView for view lookups. builder() returns FragmentBuilder_, which
 * creates this subclass with the arguments bundle already set.
 */
package com.sollera.android.activity.personal.balance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.service.BalanceService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BalanceTranactionsFragment_ extends BalanceTranactionsFragment implements HasViews {

    /**
     * The same key is used by FragmentBuilder_.position and by injectFragmentArguments_.
     */
    public static final String POSITION_ARG = "position";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so every lookup
        // returns null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        injectFragmentArguments_();
        balanceService = BalanceService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // Missing arguments or a missing key leave position at 0, the unfiltered tab.
        if (args_!= null) {
            if (args_.containsKey(POSITION_ARG)) {
                position = args_.getInt(POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, BalanceTranactionsFragment> {

        @Override
        public BalanceTranactionsFragment build() {
            BalanceTranactionsFragment_ fragment_ = new BalanceTranactionsFragment_();
            // Arguments are set before the fragment is returned, so injection in onCreate can read
            // them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ position(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }

    }

}
