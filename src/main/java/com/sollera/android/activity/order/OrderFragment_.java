/*
 * Subclass of OrderFragment that fills its annotated fields and drives its setup. In onCreate it
 * registers itself for view changes, reads the string resource and the fragment arguments, and
 * obtains the service instances. onCreateView inflates fragment_order. onViewCreated then fires
 * the notifier, which calls onViewChanged to look up the three views and run initAdapter, and this
 * starts the first page request. onDestroyView drops the view references, and builder() creates
 * instances that carry their arguments in a Bundle.
 */
package com.sollera.android.activity.order;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sollera.android.R;
import com.sollera.android.service.OrderService_;
import com.sollera.android.umeng.CountEvent_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderFragment_ extends OrderFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;
    /**
     * These keys must match the literal keys the builder writes, or injectFragmentArguments_ will
     * not find the values.
     */
    public final static String POSITION_ARG = "position";
    public final static String STATUS_NUM_ARG = "status_num";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while init_ runs, so the registerOnViewChangedListener
        // call there attaches to onViewChangedNotifier_, then restores whichever notifier was
        // current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view tree, so every lookup
        // returns null.
        if (contentView_ == null) {
            return (null);
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_order, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference so the fragment, which outlives its view, no longer points
        // at the destroyed hierarchy.
        contentView_ = null;
        empty = null;
        mRecyclerView = null;
        swipeRefreshLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Runs from onCreate, when the fragment is attached, so getActivity() is available here.
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        comRequestError = resources_.getString(R.string.comRequestError);
        injectFragmentArguments_();
        orderService = OrderService_.getInstance_(getActivity());
        countEvent = CountEvent_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires only after super.onViewCreated, so the content view exists when onViewChanged
        // looks views up and starts loading data.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OrderFragment_.FragmentBuilder_ builder() {
        return new OrderFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        empty = hasViews.internalFindViewById(R.id.empty);
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.mRecyclerView));
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.swipeRefreshLayout));
        // initAdapter relies on all three views having been found just above.
        initAdapter();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        // A missing bundle or key leaves the field at its default: status_num null, position 0.
        if (args!= null) {
            if (args.containsKey(STATUS_NUM_ARG)) {
                status_num = args.getString(STATUS_NUM_ARG);
            }
            if (args.containsKey(POSITION_ARG)) {
                position = args.getInt(POSITION_ARG);
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<OrderFragment_.FragmentBuilder_, OrderFragment>
    {


        @Override
        public OrderFragment build() {
            OrderFragment_ fragment_ = new OrderFragment_();
            // Arguments are attached before the fragment is returned, so they are in place when
            // onCreate injects them.
            fragment_.setArguments(args);
            return fragment_;
        }

        public OrderFragment_.FragmentBuilder_ status_num(String status_num) {
            args.putString("status_num", status_num);
            return this;
        }

        public OrderFragment_.FragmentBuilder_ position(int position) {
            args.putInt("position", position);
            return this;
        }

    }

}
