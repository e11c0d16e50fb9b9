/*
 * Shows the about screen. Once views are injected, it labels the version, shows a progress dialog
 * and loads the about text from UpdateService into the content view. A click on the follow layout
 * opens FollowWXActivity_.
 */
package com.sollera.android.activity.personal;

import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.About;
import com.sollera.android.service.UpdateService;
import com.sollera.android.utils.BaseRxSubscriber;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.old_activity_about)
public class AboutActivity extends BaseActivity {

    @ViewById TextView version;
    @ViewById TextView updateContent;

    @Bean UpdateService updateService;

    @StringRes String aboutUpdate;
    @StringRes String updateSoftUpdateUpdateBtn;
    @StringRes String updateSoftUpdateLater;

    @AfterViews
    public void afterViews() {
        version.setText("V1.0.0" + "版本");

        showProgressDialog();
        // addSubscription hands the subscription to BaseActivity. The dialog is dismissed only in
        // this callback, that is, when a result arrives.
        addSubscription(updateService.getAbout().subscribe(new BaseRxSubscriber<About>() {
            @Override
            public void call(About about) {
                dismissProgressDialog();
                updateContent.setText(about.getResult());
            }
        }));
    }

    @Click
    void followWXLayout() {
        // Starts the AndroidAnnotations subclass, which wires its views, rather than the plain
        // class.
        startActivity(FollowWXActivity_.class);
    }
}
