/*
 * Detail screen for a single easy-rent benefit, filled entirely from the benefit object passed in
 * as an intent extra.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityEasyRentBenifitDetailBinding;
import com.sollera.android.model.PersonalCenter;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * 轻松租权益点击详情界面
 */
@EActivity
public class EasyRentBenifitDetailActivity extends BaseActivity {
    /**
     * Filled from the intent extras before this class's onCreate body runs; every launch must
     * supply it, since onCreate reads it directly.
     */
    @Extra
    PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity benifitEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Data binding inflates the layout and sets it as the content view in one step.
        ActivityEasyRentBenifitDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_easy_rent_benifit_detail);
        // The benefit title is shown twice, in the action bar and in the header text of the info
        // block.
        getSupportActionBar().setTitle(benifitEntity.getTitle());
        binding.info.picSdr.setImageURI(benifitEntity.getPic_v4());
        binding.info.benefitsKeyTv.setText(benifitEntity.getTitle());
        binding.descTv.setText(benifitEntity.getDesc());
        binding.useRange.setText(benifitEntity.getUse_range());
        binding.detailTv.setText(benifitEntity.getDetail());
    }
}
