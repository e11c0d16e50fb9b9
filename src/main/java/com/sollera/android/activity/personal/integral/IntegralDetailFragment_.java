/*
 * Binds IntegralDetailFragment's arguments, service and list view. onCreate swaps in the
 * fragment's own notifier around init_ and super.onCreate, so the fragment registers as a listener
 * while init_ copies the arguments and obtains the service. onCreateView supplies the layout,
 * onViewCreated fires onViewChanged, and that binds listView and calls afterViews. onDestroyView
 * drops the view references. FragmentBuilder_ stores entities and position in the arguments Bundle
 * under the two key constants and builds an instance.
 */
package com.sollera.android.activity.personal.integral;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.model.IntegralDetail;
import com.sollera.android.service.IntegralService_;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class IntegralDetailFragment_
    extends IntegralDetailFragment
    implements HasViews, OnViewChangedListener {


    /**
     * The builder writes with these keys and injectFragmentArguments_ reads with them, so both
     * sides must use the same string.
     */
    public static final String ENTITIES_ARG = "entities";
    public static final String POSITION_ARG = "position";
    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        service = IntegralService_.getInstance_(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The parent's view is used if it returns one; only a null result falls back to inflating
        // the layout, with attachToRoot false so the fragment manager adds it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_integral_detail, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This returns null before onCreateView and after onDestroyView, so a lookup at those
        // times leaves the field null.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    public static IntegralDetailFragment_.FragmentBuilder_ builder() {
        return new IntegralDetailFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        afterViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding a destroyed view hierarchy until the next
        // onCreateView.
        contentView_ = null;
        listView = null;
    }

    /**
     *
     * Injects the value of the fragment arguments into the fields annotated with
     * {@link org.androidannotations.annotations.FragmentArg}.
     *
     * Fields are injected with the following order :
     *
     *
     * 1 - From the arguments
     * instance state, using the key used to annotate the field.
     *
     *
     * If no value exists for a field, then its value will stay untouched.
     *
     */
    private void injectFragmentArguments_() {
        // A missing key leaves its field untouched. For example, with no position argument,
        // position stays 0 and filter shows the whole list unfiltered.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(ENTITIES_ARG)) {
                entities = args_.getParcelableArrayList(ENTITIES_ARG);
            }
            if (args_.containsKey(POSITION_ARG)) {
                position = args_.getInt(POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<IntegralDetailFragment_.FragmentBuilder_, IntegralDetailFragment> {


        @Override
        public IntegralDetailFragment build() {
            IntegralDetailFragment_ fragment_ = new IntegralDetailFragment_();
            // The arguments are set as the fragment's Bundle rather than passed to a constructor,
            // so a fragment recreated by the system gets them back and injects them again in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public IntegralDetailFragment_.FragmentBuilder_ entities(ArrayList<IntegralDetail.ResultEntity.ScoreDetailsEntity> entities) {
            args.putParcelableArrayList(ENTITIES_ARG, entities);
            return this;
        }

        public IntegralDetailFragment_.FragmentBuilder_ position(int position) {
            args.putInt(POSITION_ARG, position);
            return this;
        }
    }

}
