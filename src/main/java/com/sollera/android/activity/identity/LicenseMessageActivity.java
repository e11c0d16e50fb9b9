/*
 * Loads the user's personal info and fills a read-only summary of the driver's licence: number,
 * class, first-issue date, validity dates and a status label. An outdated licence shows a red
 * status and reveals the update button. That button opens IdentityMainActivity for licence-only
 * authentication, and when it returns RESULT_OK the data is fetched again to refresh the view.
 */
package com.sollera.android.activity.identity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;

public class LicenseMessageActivity extends BaseActivity{

	private TextView tv_license_value;
	private TextView tv_car_class;
	private TextView tv_driving_license_first_get_at;
	private TextView tv_driving_license_start_at;
	private TextView tv_driver_license_end_at;
	private TextView tv_driver_license_status;

	private Button updateDriverLicenseBtn;
    private TextView tv_archives_numbers;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(R.layout.activity_license_message);

        initToolbar();
        
    	// All views are looked up before getData, so the asynchronous callback can write to them
    	// as soon as data arrives.
    	tv_license_value = findViewById(R.id.et_license_value);
    	tv_driving_license_first_get_at = findViewById(R.id.tv_driving_license_first_get_at);
    	tv_driving_license_start_at = findViewById(R.id.tv_driving_license_start_at);
    	tv_driver_license_end_at = findViewById(R.id.tv_driver_license_end_at);
    	tv_driver_license_status = findViewById(R.id.tv_driver_license_status);
    	updateDriverLicenseBtn = findViewById(R.id.updateDriverLicenseBtn);
    	tv_car_class = findViewById(R.id.tv_car_class);
    	
    	getData();
    }


	private void getData() {

        // The text views are set only inside onNext, so they keep their layout values until a
        // response arrives.
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter bean) {

                tv_license_value.setText(bean.getResult().getDriver_lience());
                tv_car_class.setText(bean.getResult().getDriver_license_level());
                tv_driving_license_first_get_at.setText(bean.getResult().getDriving_license_first_get_at());
                tv_driving_license_start_at.setText(bean.getResult().getDriving_license_start_at());
                tv_driver_license_end_at.setText(bean.getResult().getDriver_license_end_at());

                // The outdated check comes first, so an outdated licence shows as outdated even
                // when it is also validated. When neither flag is set, the status view keeps its
                // layout text and colour.
                if(bean.getResult().isDriver_license_outdated()) {
                	updateDriverLicenseBtn.setVisibility(View.VISIBLE);
                    tv_driver_license_status.setText("已过期");
                    tv_driver_license_status.setTextColor(Color.parseColor("#ff0000"));
                } else if (bean.getResult().isDriver_license_validated()) {
                	tv_driver_license_status.setText("已认证");
                    tv_driver_license_status.setTextColor(Color.parseColor("#76d332"));
                }
            }
        });

		
	}


	/**
	 * Request code 101 must match the check in onActivityResult, which reloads the data on
	 * success.
	 */
	public void onClickUpdateDriverLicense(View view) {
    	Intent i = new Intent(this, IdentityMainActivity.class);
    	i.putExtra("onlyLicenseAuth", true);
        startActivityForResult(i, 101);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and any non-OK result are ignored, so the displayed data stays as it
		// was.
		if (requestCode == 101 && resultCode == RESULT_OK) {
			getData();
		}
	}
}
