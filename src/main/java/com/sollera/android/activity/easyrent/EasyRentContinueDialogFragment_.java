/*
 * Subclass that supplies the services and click wiring for the renewal dialog. onCreate registers
 * it with a private notifier and fills easyRentService and baseDataService before the parent
 * onCreate runs. onCreateView keeps the parent's root view, and onViewCreated then notifies
 * listeners, so onViewChanged looks up the four clickable views inside that root and attaches
 * handlers. FragmentBuilder_ creates instances that carry its arguments bundle.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EasyRentService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EasyRentContinueDialogFragment_ extends EasyRentContinueDialogFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by the parent onCreateView; it is cleared in onDestroyView, so later
     * lookups return null instead of stale views.
     */
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root to search, so every lookup
        // returns null.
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
        contentView_ = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Services come from instances keyed on the host activity; getActivity() is non-null here
        // because a fragment's onCreate runs after it is attached.
        easyRentService = EasyRentService_.getInstance_(getActivity());
        baseDataService = BaseDataService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point onCreateView has returned and contentView_ is set, so the lookups in
        // onViewChanged search the real root.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasViews) {
        View view_need_recommand_user_tv = hasViews.internalFindViewById(R.id.need_recommand_user_tv);
        View view_agreement_ll = hasViews.internalFindViewById(R.id.agreement_ll);
        View view_agreement_tv = hasViews.internalFindViewById(R.id.agreement_tv);
        View view_submit_btn = hasViews.internalFindViewById(R.id.submit_btn);
        // Each handler is attached only if its view exists in the layout; a missing id leaves that
        // action unwired without any error.
        if (view_need_recommand_user_tv!= null) {
            view_need_recommand_user_tv.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    need_recommand_user_tv();
                }
            });
        }
        if (view_agreement_ll!= null) {
            view_agreement_ll.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    agreement_ll();
                }
            });
        }
        if (view_agreement_tv!= null) {
            view_agreement_tv.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    agreement_tv();
                }
            });
        }
        if (view_submit_btn!= null) {
            view_submit_btn.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View view) {
                    submit_btn();
                }
            });
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, EasyRentContinueDialogFragment>
    {


        @Override
        public EasyRentContinueDialogFragment build() {
            // Always builds this subclass, not the parent, so injection and click wiring take
            // effect; args holds whatever was added through the builder.
            EasyRentContinueDialogFragment_ fragment_ = new EasyRentContinueDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
