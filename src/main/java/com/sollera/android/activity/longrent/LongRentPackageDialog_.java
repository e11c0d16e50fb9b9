/*
 * Does the wiring that LongRentPackageDialog declares through annotations. onCreate installs this
 * instance's notifier so that init_ registers the fragment as a listener and copies the model
 * argument into the field. onCreateView keeps the inflated root for view lookups, and
 * onViewCreated fires the notifier. That runs onViewChanged, which binds views, attaches the phone
 * click handler and only then calls afterViews. The builder stores the model in the arguments
 * bundle, and onDestroyView drops all view references.
 */
package com.sollera.android.activity.longrent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollera.android.R;
import com.sollera.android.model.LongRentContent;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LongRentPackageDialog_ extends LongRentPackageDialog
        implements HasViews, OnViewChangedListener
{

    /**
     * Shared key: the builder writes the model under it and injectFragmentArguments_ reads it
     * back.
     */
    public final static String MODEL_ARG = "model";
    private View contentView_;
    /**
     * Each instance has its own notifier, so view-change callbacks reach only this fragment.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static current notifier makes the registration inside init_ attach to this
        // instance's notifier; restoring the previous one afterwards keeps any outer notifier
        // intact.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null instead of throwing.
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
        // Cleared after super so the fragment keeps no references into a destroyed view tree; the
        // next onViewChanged binds them again.
        contentView_ = null;
        name_tv = null;
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super means base setup is done before views are bound and afterViews
        // runs.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name_tv = (TextView) hasViews.internalFindViewById(R.id.name_tv);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recyclerView);
        {
            View view = hasViews.internalFindViewById(R.id.phone_tv);
            // A layout without phone_tv simply gets no click handler.
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LongRentPackageDialog_.this.phone_tv();
                    }
                });
            }
        }
        // Runs last, so name_tv and recyclerView are already bound when afterViews uses them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // With no arguments, or no model key, the field keeps its current value, which is null on
        // a new instance.
        if (args_!= null) {
            if (args_.containsKey(MODEL_ARG)) {
                model = ((LongRentContent.ResultEntity) args_.getSerializable(MODEL_ARG));
            }
        }
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, LongRentPackageDialog>
    {


        @Override
        public LongRentPackageDialog build() {
            // The builder creates this subclass so that the wiring above is present, but it
            // returns the base type.
            LongRentPackageDialog_ fragment_ = new LongRentPackageDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ model(LongRentContent.ResultEntity model) {
            // Stored with putSerializable, so ResultEntity must be Serializable; a recreated
            // fragment reads it back from the same bundle.
            args.putSerializable(MODEL_ARG, model);
            return this;
        }
    }
}
