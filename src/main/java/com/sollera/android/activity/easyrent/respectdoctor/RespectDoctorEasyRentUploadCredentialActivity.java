/*
 * Collects a job-credential photo. onCreate restores the camera target path if the activity was
 * recreated, fills the explanation texts from base data and makes the upload image start the
 * camera. takePhoto creates the target file, passes its content URI to the camera app and waits
 * for the result. onActivityResult then shows the photo and uploads its path, and closes the
 * screen on success. Separately, the launching intent and every new intent are checked for a
 * failed authorization result, which shows a toast.
 */
package com.sollera.android.activity.easyrent.respectdoctor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.databinding.ActivityRespectDoctorEasyRentUploadCredentialBinding;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Explains the medical-worker offer (base data respect_doctor_easy_rent_context.apply_context),
 * takes a photo of the job credential and uploads it (members/upload_job_credential_images.json).
 * ZhimaDispatcherActivity also returns here after an Alipay authorization started for this offer,
 * with the result under "ARG_SERIALIZABLE".
 */
public class RespectDoctorEasyRentUploadCredentialActivity extends BaseActivity {

    /**
     * Request code that ties the camera launch to its result; results with any other request code
     * are ignored in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 11;
    private static final String KEY_PHOTO_FILE = "photoFile";

    private ActivityRespectDoctorEasyRentUploadCredentialBinding binding;
    /** Target file of the camera request; its path is what is uploaded. */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app runs in front of this screen, which may be destroyed in the meantime;
        // restoring the path keeps the result usable.
        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO_FILE) != null) {
            photoFile = new File(savedInstanceState.getString(KEY_PHOTO_FILE));
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_respect_doctor_easy_rent_upload_credential);
        initToolbar();
        binding.tvPhotoTips.setText("点击拍摄工作证件照片");
        // Each tap creates a new target file, which replaces the previous one.
        binding.ivUpload.setOnClickListener(v -> takePhoto());
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                BaseData.ResultEntity.RespectDoctorEasyRentContextEntity context = baseData.getResult().getRespect_doctor_easy_rent_context();
                // Without apply_context, the three texts keep their layout defaults.
                if (context == null || context.getApply_context() == null) {
                    return;
                }
                binding.tvHead.setText(context.getApply_context().getHead());
                binding.tvContent.setText(context.getApply_context().getContent());
                binding.tvPictureDescribe.setText(context.getApply_context().getPicture_describe());
            }
        });
        // Checked on creation here and again in onNewIntent, since the authorization result can
        // arrive either way.
        checkAuthResult(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        checkAuthResult(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a photo has been requested; onCreate reads the same key back.
        if (photoFile != null) {
            outState.putString(KEY_PHOTO_FILE, photoFile.getAbsolutePath());
        }
    }

    private void checkAuthResult(Intent intent) {
        ZhimaApplySuccEvent event = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
        // An absent extra gives null and nothing is shown, and a successful result is also silent;
        // only a present, failed result shows the toast.
        if (event != null && !event.isSuccess()) {
            toast("验证失败");
        }
    }

    private void takePhoto() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no file is created.
        if (takePictureIntent.resolveActivity(getPackageManager()) == null) {
            return;
        }
        try {
            // Assigned before the camera starts so that the result handler and onSaveInstanceState
            // know the target; on an IOException the camera is not started.
            photoFile = FileUtils.createImageFile(this);
        } catch (IOException ex) {
            ex.printStackTrace();
            return;
        }
        // The authority must equal the one declared for the app's FileProvider, otherwise
        // getUriForFile throws IllegalArgumentException.
        Uri photoURI = FileProvider.getUriForFile(this, "com.sollera.android.fileProvider", photoFile);
        // The camera writes the full image into this file instead of returning it in the result
        // intent.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(takePictureIntent, REQUEST_CAMERA);
    }

    /**
     * A taken photo is shown and uploaded at once; the screen closes when the server has it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, other requests and a lost target file all return here without an
        // upload.
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || photoFile == null) {
            return;
        }
        // The preview reads the local file directly.
        binding.ivUpload.setImageURI(Uri.fromFile(photoFile));
        IdentityService_.getInstance_(this).uploadJobCertificationValidation(this, photoFile.getAbsolutePath())
                .subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        // Only a successful upload closes the screen; after an error the screen
                        // stays open so another photo can be taken.
                        toast("上传成功，请等待审核");
                        finish();
                    }
                });
    }
}
