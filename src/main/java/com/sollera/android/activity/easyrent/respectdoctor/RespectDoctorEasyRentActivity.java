/*
 * Shows the offer screen after a status check. onCreate binds the layout and prepares the list,
 * then checkStatus asks for the member's status. A successful reply starts initContent, which
 * fires two independent requests: one for the membership term end and one for the base data that
 * holds the benefits list. Each request writes only its own view, so their arrival order does not
 * matter. A failure with error code 1 hands over to the upload screen and closes this one.
 */
package com.sollera.android.activity.easyrent.respectdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityRespectDoctorEasyRentBinding;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.DoctorEasyRentStatusEntity;
import com.sollera.android.model.MemberShipsDetailEntity;
import com.sollera.android.network.ApiException;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;

/**
 * 医护人员免押租车: for a member whose job credential the server has accepted, the term's end and
 * the benefits of the offer (base data respect_doctor_easy_rent_context). A member the status
 * request turns down (error_code 1) is sent on to the credential upload instead.
 */
public class RespectDoctorEasyRentActivity extends BaseActivity {

    private ActivityRespectDoctorEasyRentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_respect_doctor_easy_rent);
        initToolbar();
        // The layout manager is set before any adapter arrives; a RecyclerView without one lays
        // out no items.
        binding.benefitsRv.setLayoutManager(new LinearLayoutManager(this));
        // Content loads only after the status call succeeds, never straight from onCreate.
        checkStatus();
    }

    private void checkStatus() {
        PersonalCenterService_.getInstance_(this).getDoctorEasyRentStatus(this)
                .subscribe(new BaseRx2Observer<DoctorEasyRentStatusEntity>(this, true) {
                    @Override
                    public void onNext(DoctorEasyRentStatusEntity entity) {
                        initContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first for every error; the redirect below
                        // comes on top of it.
                        super.onError(e);
                        // Only an ApiException whose entity carries error_code 1 redirects; any
                        // other error leaves the screen open with no content loaded.
                        if (e instanceof ApiException && ((ApiException) e).getEntity().getError_code() == 1) {
                            startActivity(RespectDoctorEasyRentUploadCredentialActivity.class);
                            // Closing here keeps Back from returning to a screen with no content.
                            finish();
                        }
                    }
                });
    }

    private void initContent() {
        EasyRentService_.getInstance_(this).getMembershipsDetail(this).subscribe(new BaseRx2Observer<MemberShipsDetailEntity>() {
            @Override
            public void onNext(MemberShipsDetailEntity entity) {
                // The raw term_end_at text is followed by 到期, e.g. a value T is shown as "T到期".
                binding.termEndAtTv.setText(String.format("%s到期", entity.getResult().getTerm_end_at()));
            }
        });
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                BaseData.ResultEntity.RespectDoctorEasyRentContextEntity context = baseData.getResult().getRespect_doctor_easy_rent_context();
                // With no context or no benefits, no adapter is set and the list stays empty.
                if (context == null || context.getBenefits() == null) {
                    return;
                }
                binding.benefitsRv.setAdapter(new BaseQuickAdapter<BaseData.ResultEntity.RespectDoctorEasyRentContextEntity.BenefitsEntity, BaseViewHolder>(R.layout.item_easy_rent_benetfit, context.getBenefits()) {
                    @Override
                    protected void convert(BaseViewHolder helper, BaseData.ResultEntity.RespectDoctorEasyRentContextEntity.BenefitsEntity item) {
                        // Each row shows the benefit title and loads its pic value into the image
                        // view.
                        helper.setText(R.id.benefits_key_tv, item.getTitle());
                        ((SimpleDraweeView) helper.getView(R.id.pic_sdr)).setImageURI(item.getPic());
                    }
                });
            }
        });
    }

    /**
     * Starts the screen with no extras; the status is checked again on every open.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RespectDoctorEasyRentActivity.class));
    }
}
