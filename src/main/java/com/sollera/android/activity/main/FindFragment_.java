/*
 * Completes FindFragment. In onCreate it supplies the services, adapter and cache DAO. It inflates
 * find_fragment when the parent's onCreateView returns no view, and binds listView before
 * afterViews runs. Binding happens in onViewCreated through the notifier registered during
 * onCreate. onDestroyView clears the view references, so the next view creation binds fresh ones.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.adapter.main.BanKuaiAdapter_;
import com.sollera.android.db.snappydb.dao.CityDao_;
import com.sollera.android.service.BanKuaiService_;
import com.sollera.android.service.BaseService_;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FindFragment_
    extends FindFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    /**
     * Per-instance notifier that this fragment's listener is registered on during onCreate.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registration in init_ goes to the current notifier, so this instance's
        // notifier is swapped in around init_ and super.onCreate and then the previous one is
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (contentView_ == null?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // FindFragment returns null, so the layout is inflated here without attaching it to
        // container; the fragment manager adds the returned view itself.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.find_fragment, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Cleared together with contentView_ so the old list can be released.
        listView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // getActivity() is the context for every bean; onCreate runs after the fragment is
        // attached.
        banKuaiAdapter = BanKuaiAdapter_.getInstance_(getActivity());
        baseService = BaseService_.getInstance_(getActivity());
        cityDao = CityDao_.getInstance_(getActivity());
        banKuaiService = BanKuaiService_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once contentView_ is known, so the listView lookup can succeed.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FindFragment_.FragmentBuilder_ builder() {
        return new FindFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        listView = ((ListView) hasViews.internalFindViewById(R.id.listView));
        // afterViews runs only after listView is bound, since initViews sets its adapter.
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FindFragment_.FragmentBuilder_, FindFragment>
    {


        @Override
        public FindFragment build() {
            FindFragment_ fragment_ = new FindFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
