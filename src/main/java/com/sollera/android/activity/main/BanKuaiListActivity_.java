/*
 * Completes BanKuaiListActivity. onCreate loads two resource strings and the adapter and service
 * instances, copies the entityList extra into its field, and sets the layout after the parent's
 * onCreate. Every setContentView variant then triggers onViewChanged, which finds the list, routes
 * item clicks to listItemClicked, sets up the toolbar and runs afterViews. IntentBuilder_ launches
 * the activity: it carries the entry list as an extra and picks how to start the activity based on
 * what it was built from.
 */
package com.sollera.android.activity.main;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.core.app.ActivityCompat;

import com.sollera.android.R;
import com.sollera.android.adapter.main.BanKuaiListAdapter_;
import com.sollera.android.model.BanKuai;
import com.sollera.android.service.GuangGaoService_;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BanKuaiListActivity_ extends BanKuaiListActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra key written by IntentBuilder_.entityList and read by injectExtras_.
     */
    public final static String ENTITY_LIST_EXTRA = "entityList";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener in init_ binds to the current notifier, so this instance's
        // own notifier is swapped in around init_ and super.onCreate and then the previous one is
        // put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ precedes super.onCreate so resources, beans and extras are ready before the parent
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the notifier is restored. It still reaches this instance's onViewChanged
        // because the setContentView overrides notify onViewChangedNotifier_ directly.
        setContentView(R.layout.activity_ban_kuai_list);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        invalidToken = resources_.getString(R.string.invalidToken);
        comRequestError = resources_.getString(R.string.comRequestError);
        banKuaiListAdapter = BanKuaiListAdapter_.getInstance_(this);
        guangGaoService = GuangGaoService_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView override notifies the listener, so calling setContentView again
        // rebinds the list and runs afterViews once more.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static BanKuaiListActivity_.IntentBuilder_ intent(Context context) {
        return new BanKuaiListActivity_.IntentBuilder_(context);
    }

    public static BanKuaiListActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new BanKuaiListActivity_.IntentBuilder_(fragment);
    }

    public static BanKuaiListActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new BanKuaiListActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        list = ((ListView) hasViews.internalFindViewById(R.id.list));
        if (list != null) {
            list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter item at the tapped position is cast to ResultEntity, so the
                    // adapter must hold only such entries.
                    BanKuaiListActivity_.this.listItemClicked(((BanKuai.ResultEntity) parent.getAdapter().getItem(position)));
                }
            });
        }
        // initToolbar runs before afterViews, which sets the title through getSupportActionBar.
        initToolbar();
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(ENTITY_LIST_EXTRA)) {
                // Read back with getSerializable and an unchecked cast; a missing key leaves
                // entityList as it was.
                entityList = ((ArrayList<BanKuai.ResultEntity> ) extras_.getSerializable(ENTITY_LIST_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so a new intent replaces entityList. afterViews is not rerun here, so
        // the displayed list stays the same until views are bound again.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<BanKuaiListActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, BanKuaiListActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, which is null if the fragment is not
            // attached.
            super(fragment.getActivity(), BanKuaiListActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), BanKuaiListActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment, then platform fragment, then an Activity
            // context, so the result goes back to whichever fragment asked. The support-fragment
            // branch does not pass lastOptions.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
                    fragment_.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so requestCode is
                        // ignored and a plain start is made.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public BanKuaiListActivity_.IntentBuilder_ entityList(ArrayList<BanKuai.ResultEntity> entityList) {
            return super.extra(ENTITY_LIST_EXTRA, entityList);
        }

    }

}
