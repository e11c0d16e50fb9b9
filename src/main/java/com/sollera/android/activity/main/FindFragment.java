/*
 * Shows the sections for the city held in the local cache and loads them at most once per
 * instance. Loading starts either when the fragment becomes visible to the user or, if isLoadFirst
 * is set, as soon as its views are bound. initViews reads the cached city, asks BanKuaiService for
 * that city's sections and registers the request through addSubscription; initBanKuai then
 * replaces the adapter contents with the result.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseV4Fragment;
import com.sollera.android.adapter.main.BanKuaiAdapter;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.model.BanKuai;
import com.sollera.android.model.City;
import com.sollera.android.service.BanKuaiService;
import com.sollera.android.service.BaseService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.find_fragment)
public class FindFragment extends BaseV4Fragment {

    @ViewById
    ListView listView;

    @Bean
    BaseService baseService;

    @Bean
    BanKuaiService banKuaiService;

    @Bean
    BanKuaiAdapter banKuaiAdapter;

    @Bean
    CityDao cityDao;

    /**
     * Guards initViews so the visibility path and the afterViews path never both load.
     */
    boolean hasLoadedOnce= false;

    public boolean isLoadFirst = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // While isVisible() is false the hint is ignored and hasLoadedOnce stays false, so a later
        // hint or afterViews can still load.
        if (this.isVisible())
        {
            if (isVisibleToUser && !hasLoadedOnce) {
                initViews();
                hasLoadedOnce = true;
            }
        }
    }

    @AfterViews
    void afterViews() {
        // isLoadFirst lets this fragment load without waiting for a visibility hint.
        if (isLoadFirst) {
            setUserVisibleHint(true);
            if (!hasLoadedOnce) {
                initViews();
                hasLoadedOnce = true;
            }
        }
    }

    void initViews() {
        listView.setAdapter(banKuaiAdapter);
        City currentCity = null;
        try {
            currentCity = baseService.getDataFromCache(cityDao);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed or empty cache read leaves the adapter attached but empty and makes no request.
        // The caller still sets hasLoadedOnce, so no retry follows.
        if (currentCity == null) {
            return;
        }
        String cityId = currentCity.getId();

        addSubscription(banKuaiService.getAll(cityId, this::initBanKuai));
    }

    public void initBanKuai(BanKuai banKuai) {
        banKuaiAdapter.replaceAll(banKuai.getResult());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning null here makes FindFragment_ inflate find_fragment itself.
        return null;
    }
}
