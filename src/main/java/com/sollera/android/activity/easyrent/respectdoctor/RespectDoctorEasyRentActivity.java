package com.sollera.android.activity.easyrent.respectdoctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.DoctorEasyRentStatusEntity;
import com.sollera.android.network.ApiException;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * 医护人员免押租车: explains the offer from base data (respect_doctor_easy_rent_context) and leads
 * to the upload of the job credential. A member whose status the server already accepts is told
 * so instead.
 */
public class RespectDoctorEasyRentActivity extends BaseActivity {

    private TextView head_tv, content_tv, benefits_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respect_doctor_easy_rent);
        head_tv = findViewById(R.id.head_tv);
        content_tv = findViewById(R.id.content_tv);
        benefits_tv = findViewById(R.id.benefits_tv);
        initToolbar();
        findViewById(R.id.submit).setOnClickListener(v -> checkStatus());
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                initContent(baseData.getResult().getRespect_doctor_easy_rent_context());
            }
        });
    }

    private void initContent(BaseData.ResultEntity.RespectDoctorEasyRentContextEntity context) {
        if (context == null) {
            return;
        }
        if (context.getApply_context() != null) {
            head_tv.setText(context.getApply_context().getHead());
            content_tv.setText(context.getApply_context().getContent());
        }
        if (context.getBenefits() != null) {
            List<String> lines = new ArrayList<>();
            for (BaseData.ResultEntity.RespectDoctorEasyRentContextEntity.BenefitsEntity benefit : context.getBenefits()) {
                lines.add(benefit.getTitle() + "：" + benefit.getDesc());
            }
            benefits_tv.setText(TextUtils.join("\n", lines));
        }
    }

    /**
     * The status request fails (error_code 1, with the server's message) while the member has no
     * accepted credential; then the upload opens.
     */
    private void checkStatus() {
        PersonalCenterService_.getInstance_(this).getDoctorEasyRentStatus(this)
                .subscribe(new BaseRx2Observer<DoctorEasyRentStatusEntity>(this, true) {
                    @Override
                    public void onNext(DoctorEasyRentStatusEntity entity) {
                        toast("您已开通医护人员免押租车");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException) {
                            startActivity(RespectDoctorEasyRentUploadCredentialActivity.class);
                        }
                    }
                });
    }

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RespectDoctorEasyRentActivity.class));
    }
}
