/*
 * Dialog offering to switch to the located city passed in as locCity, while keeping a cached
 * RemindChangeCity record of how many times it has prompted for the same area. afterViews resets
 * the record to count 1 when none is cached or it names another area, and otherwise increments it
 * and reveals the ignore checkbox. Submit saves the city and posts it on the default EventBus
 * before closing. Off can mark the cached record as ignored before closing.
 */
package com.sollera.android.activity.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.model.City;
import com.sollera.android.model.RemindChangeCity;
import com.sollera.android.service.BaseService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

@EFragment
public class RemindChangeCityDialog extends BaseDialogFragment {

    @ViewById TextView title;
    @ViewById TextView message;
    @ViewById CheckBox ignore;
    @ViewById Button submit;
    @ViewById Button off;
    @Bean BaseService baseService;
    @Bean PreferenceDao preferenceDao;
    @Bean CityDao cityDao;
    /**
     * Read from the fragment arguments. afterViews dereferences it without a null check, so it
     * must be supplied.
     */
    @FragmentArg City locCity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view the base class returns is discarded, and this inflated layout becomes the
        // dialog's content.
        return inflater.inflate(R.layout.remind_change_city_dialog_view,container,false);
    }

    @AfterViews
    void afterViews() {
        setCancelable(true);
        // The record sits under a single preference key that off reads and updates as well.
        RemindChangeCity remindChangeCity = baseService.getDataFromCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, RemindChangeCity.class);
        if (remindChangeCity == null) {
            remindChangeCity = new RemindChangeCity();
            remindChangeCity.setCity(locCity.getArea());
            remindChangeCity.setCount(1);
            baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
        } else {
            // For example, a cached {city A, count 2} with locCity area A becomes count 3 and the
            // checkbox shows; area B replaces it with {B, 1} and the checkbox keeps its layout
            // visibility. StringUtils.equals treats two null areas as equal.
            if (StringUtils.equals(locCity.getArea(), remindChangeCity.getCity())) {
                remindChangeCity.setCount(remindChangeCity.getCount() + 1);
                baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
                ignore.setVisibility(View.VISIBLE);
            } else {
                remindChangeCity = new RemindChangeCity();
                remindChangeCity.setCity(locCity.getArea());
                remindChangeCity.setCount(1);
                baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
            }
        }
        title.setText("切换城市");
        message.setText("吉客出行定位到您在"+locCity.getArea()+"，是否切换?");
        submit.setText("切换到"+ locCity.getArea());
    }

    @Click
    void submit() {
        // The city is saved to the city cache first and then posted to EventBus subscribers.
        // dismissAllowingStateLoss closes the dialog even if the host state has already been
        // saved.
        baseService.saveToCache(cityDao, locCity);
        EventBus.getDefault().post(locCity);
        dismissAllowingStateLoss();
    }

    @Click
    void off() {
        try {
            // The checkbox is only revealed on repeat prompts, but its checked state is read here
            // in every case.
            if (ignore.isChecked()) {
                RemindChangeCity remindChangeCity = baseService.getDataFromCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, RemindChangeCity.class);
                // If no record is cached, nothing is marked and the dialog just closes.
                if (remindChangeCity != null) {
                    remindChangeCity.setIgnore(true);
                    baseService.saveToCache(preferenceDao, PreferenceDao.REMIND_CHANGE_CITY, remindChangeCity);
                }
            }
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
