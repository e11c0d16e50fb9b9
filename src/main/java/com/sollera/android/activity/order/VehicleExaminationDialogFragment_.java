/*
 * Adds argument passing, view binding and click wiring to VehicleExaminationDialogFragment.
 * FragmentBuilder_ stores the item and the take/return flag in an arguments Bundle, and onCreate
 * registers the fragment with its own notifier and copies those arguments into fields.
 * onCreateView keeps the root view, and onViewCreated fires the notifier; its onViewChanged then
 * looks up the child views in that root, attaches the click handler and calls afterViews.
 * onDestroyView drops every view reference.
 */
package com.sollera.android.activity.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.R;
import com.sollera.android.model.VehicleExaminationDetailEntity;
import com.sollera.android.utils.AspectJListener;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class VehicleExaminationDialogFragment_ extends VehicleExaminationDialogFragment implements HasViews, OnViewChangedListener {

    /**
     * Keys shared by the builder setters and injectFragmentArguments_; they must match for the
     * fields to be filled.
     */
    public static final String IS_TAKE_CAR_ARG = "isTakeCar";
    public static final String ITEMS_ENTITY_ARG = "itemsEntity";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Root view from onCreateView, used for every view lookup; it is null before creation and
     * after onDestroyView.
     */
    private View contentView_;

    /**
     * The Builder for the "VehicleExaminationDialog" fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, VehicleExaminationDialogFragment> {

        @Override
        public VehicleExaminationDialogFragment build() {
            // Builds this subclass so the binding and argument injection here take effect; the
            // args filled in by the setters are attached at this point.
            VehicleExaminationDialogFragment_ fragment_ = new VehicleExaminationDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ itemsEntity(VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity itemsEntity) {
            // The item goes in as a Serializable value and is read back with getSerializable and a
            // cast.
            args.putSerializable(ITEMS_ENTITY_ARG, itemsEntity);
            return this;
        }

        public FragmentBuilder_ isTakeCar(boolean isTakeCar) {
            args.putBoolean(IS_TAKE_CAR_ARG, isTakeCar);
            return this;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier_);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no root, before onCreateView or after onDestroyView, lookups return null instead of
        // throwing.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to inflating the dialog layout when the parent returns no view; attachToRoot
        // is false because the fragment machinery attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_dialog_vehicle_examination, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and each bound view so the old hierarchy is not held; they are bound
        // again on the next onViewCreated.
        contentView_ = null;
        name_tv = null;
        status_tv = null;
        note_tv = null;
        car_image_sdr = null;
        go_full_picture_tv = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged once the view exists, which binds the views and runs afterViews.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static VehicleExaminationDialogFragment_.FragmentBuilder_ builder() {
        return new VehicleExaminationDialogFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        name_tv = hasViews.internalFindViewById(R.id.name_tv);
        status_tv = hasViews.internalFindViewById(R.id.status_tv);
        note_tv = hasViews.internalFindViewById(R.id.note_tv);
        car_image_sdr = hasViews.internalFindViewById(R.id.car_image_sdr);
        go_full_picture_tv = hasViews.internalFindViewById(R.id.go_full_picture_tv);
        {
            View view = hasViews.internalFindViewById(R.id.go_full_picture_tv);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {
                    // AspectJ join point of onClick, reported to AspectJListener after each click
                    private final JoinPoint.StaticPart onClickJoinPoint;

                    {
                        Factory factory = new Factory("VehicleExaminationDialogFragment_.java", getClass());
                        onClickJoinPoint = factory.makeSJP("method-execution",
                                factory.makeMethodSig("1", "onClick",
                                        "com.sollera.android.activity.order.VehicleExaminationDialogFragment_$1",
                                        "android.view.View", "view", "", "void"), 91);
                    }

                    @Override
                    public void onClick(View view) {
                        // The join point is built before the click is handled and reported in
                        // finally, so AspectJListener is told even when go_full_picture_tv throws.
                        JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
                        try {
                            VehicleExaminationDialogFragment_.this.go_full_picture_tv();
                        } finally {
                            AspectJListener.aspectOf().afterOnClick(point);
                        }
                    }
                });
            }
        }
        // Runs last, so every view field and the click handler are set by the time afterViews
        // fills them in.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        // A field is assigned only when its key is present; without the item key itemsEntity keeps
        // its current value, and afterViews returns early if that value is null.
        if (args_ != null) {
            if (args_.containsKey(ITEMS_ENTITY_ARG)) {
                itemsEntity = ((VehicleExaminationDetailEntity.ResultEntity.VehicleExaminationsEntity.ItemsEntity) args_.getSerializable(ITEMS_ENTITY_ARG));
            }
            if (args_.containsKey(IS_TAKE_CAR_ARG)) {
                isTakeCar = args_.getBoolean(IS_TAKE_CAR_ARG);
            }
        }
    }

}
