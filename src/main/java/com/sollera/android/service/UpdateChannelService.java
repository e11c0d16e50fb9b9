/*
 * Sends the push registration id and the cached location to the server, on the KERNEL_NETWORK
 * serial background queue.
 */
package com.sollera.android.service;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.utils.ActivityUtils;
import com.sollera.android.utils.RxUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.functions.Actions;

@EBean(scope = EBean.Scope.Singleton)
public class UpdateChannelService extends BaseService {

	@Bean
	PreferenceDao preferenceDao;

	@Background(serial = "KERNEL_NETWORK")
	public void updateChannel(Context context) {
		try {
			String lat = (String) cache.get(PreferenceDao.LAT);
			String lng = (String) cache.get(PreferenceDao.LNG);
			String registrationId = JPushInterface.getRegistrationID(ApplicationReocar_.getInstance());
			// Nothing is sent until the push SDK has a non-blank registration id.
			if (StringUtils.isNotBlank(registrationId)) {
				// The subscription is added to the base activity found for context, so its
				// lifetime follows that activity. The response is ignored and errors go to
				// getActionThrowable().
				ActivityUtils.getBaseActivity(context).addSubscription(apiService.updateChannel(registrationId, lat, lng)
						.compose(RxUtils.ioMainTransformer())
						.subscribe(Actions.empty(), getActionThrowable()));
			}
		} catch (Exception ex) {
		}
	}

}
