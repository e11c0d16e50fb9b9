/*
 * Adds view tracking to PaySuccessDialog and provides a builder for it; it takes no arguments and
 * binds no views. onCreate makes its own notifier current while init_ runs, and onViewCreated
 * fires that notifier. init_ is empty, so no listener from this class responds.
 */
package com.sollera.android.activity.personal.deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaySuccessDialog_
        extends PaySuccessDialog
        implements HasViews {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public static PaySuccessDialog_.FragmentBuilder_ builder() {
        return new PaySuccessDialog_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap matches the one in other generated fragments, and the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups return null while there is no content view, before onCreateView or after
        // onDestroyView.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the root view reference is cleared, because this class keeps no child view fields.
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<PaySuccessDialog_.FragmentBuilder_, PaySuccessDialog> {

        @Override
        public PaySuccessDialog build() {
            PaySuccessDialog_ fragment_ = new PaySuccessDialog_();
            // The builder adds no keys, so the arguments set here hold only what FragmentBuilder
            // itself puts in.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
