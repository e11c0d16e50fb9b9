package com.sollera.android.activity.easyrent.respectdoctor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Takes a photo of the medical worker's job credential and uploads it
 * (members/upload_job_credential_images.json). ZhimaDispatcherActivity also returns here after an
 * Alipay authorization started for this offer, with the result under "ARG_SERIALIZABLE".
 */
public class RespectDoctorEasyRentUploadCredentialActivity extends BaseActivity {

    private static final int REQUEST_CAMERA = 11;

    private SimpleDraweeView credential_sdr;
    /** Target file of the camera request; its path is what is uploaded. */
    private File photoFile;
    private String credentialPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_respect_doctor_easy_rent_upload_credential);
        credential_sdr = findViewById(R.id.credential_sdr);
        initToolbar();
        credential_sdr.setOnClickListener(v -> takePhoto());
        findViewById(R.id.submit).setOnClickListener(v -> submit());
        checkAuthResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkAuthResult(intent);
    }

    private void checkAuthResult(Intent intent) {
        ZhimaApplySuccEvent event = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
        if (event != null && !event.isSuccess()) {
            toast("验证失败");
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        try {
            photoFile = FileUtils.createImageFile(this);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        Uri photoURI = FileProvider.getUriForFile(this, "com.sollera.android.fileProvider", photoFile);
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photoFile != null) {
            credentialPath = photoFile.getAbsolutePath();
            credential_sdr.setImageURI(Uri.fromFile(photoFile));
        }
    }

    private void submit() {
        if (credentialPath == null) {
            toast("请先拍摄工作证件");
            return;
        }
        IdentityService_.getInstance_(this).uploadJobCertificationValidation(this, credentialPath)
                .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        toast("上传成功，请等待审核");
                        finish();
                    }
                });
    }
}
