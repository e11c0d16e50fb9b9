/*
 * Lets a user view and retake three certification photos for an order (ID card front, ID card
 * back, driving licence) and upload the new ones. On start, afterViews collects the order's
 * existing document image URLs by identifier and asks the certification service to download them,
 * and setDownloadImage routes each returned entry to its view. A tap records the slot in type, and
 * take_photo checks the camera permission (request 14). selectAvatarFromCamera then launches the
 * camera into photoFile (request 11), and onActivityResult hands the file to setCameraImage, which
 * stores its path in the matching field. type and photoFile are saved across recreation so the
 * result lands in the right slot, and submit uses the path fields and the order's existing images
 * to decide whether to warn, close or upload.
 */
package com.sollera.android.activity.order;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.core.content.FileProvider;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.DownloadCertificationEntity;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.service.OrderDetailCertificationService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_upload_certification)
public class UploadCertificationActivity extends BaseActivity {

    // 第一个为身份证正面，第二个为身份证反面，第三个为驾照照片
    // 0表示正面，1表示反面，2表示驾照
    @ViewById
    SimpleDraweeView id_front_sdr, id_back_sdr, driving_licence_sdr;
    @Bean
    OrderDetailCertificationService certificationService;
    @Bean
    PermissionsChecker permissionsChecker;

    @Extra
    OrderDetail.ResultEntity orderDetail;

    /**
     * Slot the next camera result belongs to; take_photo sets it before any permission or camera
     * screen opens, setCameraImage reads it, and it is saved in onSaveInstanceState.
     */
    int type = PhotoType.ID_FRONT;

    /**
     * Local file paths of photos taken in this session only; downloaded images never set them, so
     * submit treats them as the new photos to send. Each stays null until a photo is taken for its
     * slot.
     */
    private String idFrontPath, idBackPath, drivingLicencePath;


    @AfterViews
    void afterViews() {
        // Nothing is downloaded when the order has no document images.
        if (ListUtils.isNotEmpty(orderDetail.getDocument_images())) {
            // These locals shadow the same-named fields, so server URLs never reach the upload
            // paths; a missing identifier leaves its URL empty, unknown identifiers are ignored,
            // and a repeated identifier keeps the last URL.
            String drivingLicencePath = "", idFrontPath = "", idBackPath = "";
            for (OrderDetail.ResultEntity.DocumentImagesEntity documentImage : orderDetail.getDocument_images()) {
                String identifier = documentImage.getIdentifier();
                String url = documentImage.getUrl();
                if ("driving_licence".equals(identifier)) {
                    drivingLicencePath = url;
                } else if ("identification_card_back".equals(identifier)) {
                    idBackPath = url;
                } else if ("identification_card_front".equals(identifier)) {
                    idFrontPath = url;
                }
            }
            // The argument order here is licence, front, back, which differs from
            // uploadCertification's front, back, licence.
            certificationService.downloadCertification(this, drivingLicencePath, idFrontPath, idBackPath).subscribe(new BaseRx2Observer<DownloadCertificationEntity>(this, true) {
                @Override
                public void onNext(DownloadCertificationEntity result) {
                    setDownloadImage(result);
                }
            });
        }
    }

    /**
     * Each entry's path is compared with the three slot paths the response carries, and its data
     * string is what gets displayed, so data must be something Uri.parse and Fresco can load.
     * Checks run front, back, licence, so if two slot paths are equal (for example both empty) a
     * match goes to the earlier slot; entries matching none are skipped.
     */
    private void setDownloadImage(DownloadCertificationEntity result) {
        List<DownloadCertificationEntity.DownloadCertificationResultEntity> results = result.getResult();
        for (DownloadCertificationEntity.DownloadCertificationResultEntity resultEntity : results) {
            String path = resultEntity.getPath();
            String data = resultEntity.getData();
            if (TextUtils.equals(path, result.getIdentification_card_front())) setController(data, id_front_sdr);
            else if (TextUtils.equals(path, result.getIdentification_card_back())) setController(data, id_back_sdr);
            else if (TextUtils.equals(path, result.getDriving_licence())) setController(data, driving_licence_sdr);
        }
    }

    private void take_photo(int type) {
        // Stored before the permission check so the slot is still known when the camera is opened
        // later from onActivityResult.
        this.type = type;
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (permissionsChecker.lacksPermissions(permissions)) {
            // Request code 14 is the one onActivityResult watches to open the camera once the
            // permission screen returns.
            PermissionsActivity.startActivityForResult(activity, 14,
                    "[相机]", permissions);
            return;
        }
        selectAvatarFromCamera();
    }

    /**
     * Target file for the camera's full-size output; it must survive activity recreation while the
     * camera app is in front, hence onSaveInstanceState.
     */
    private File photoFile;

    private void selectAvatarFromCamera() {
        // If no camera app resolves this intent, or file creation throws, the tap ends without
        // starting any activity.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = FileUtils.createImageFile(this);
            } catch (IOException ex) {
                ex.printStackTrace();
                photoFile = null;
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                // KITKAT_WATCH is API 20, so from API 21 the file is shared as a content URI
                // through FileProvider, whose getUriForFile throws IllegalArgumentException unless
                // the authority matches a provider declared for the app; older versions pass a
                // plain file URI.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                    photoURI = FileProvider.getUriForFile(this, "com.sollera.android.fileProvider", photoFile);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                // Request code 11 is the one onActivityResult treats as a finished photo.
                startActivityForResult(takePictureIntent, 11);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 权限页返回后打开相机，拍照完成后显示照片
        if (resultCode == RESULT_CANCELED && requestCode == 14) {
            selectAvatarFromCamera();
        } else if (resultCode == RESULT_OK && requestCode == 11) {
            // Only a successful camera result updates a slot; a cancelled camera leaves that
            // slot's previous image and path untouched.
            setCameraImage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so the pending output file comes back if the activity is
        // recreated; without it setCameraImage would dereference a null photoFile.
        outState.putSerializable("photoFile", photoFile);
        outState.putInt("type", type);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
        // Falls back to ID_FRONT when the key is absent.
        type = savedInstanceState.getInt("type", PhotoType.ID_FRONT);
    }

    private void setCameraImage() {
        if (type == PhotoType.ID_BACK) {
            idBackPath = photoFile.getAbsolutePath();
            setController("file://" + idBackPath, id_back_sdr);
        } else if (type == PhotoType.DRIVING_LICENCE) {
            drivingLicencePath = photoFile.getAbsolutePath();
            setController("file://" + drivingLicencePath, driving_licence_sdr);
        } else {
            idFrontPath = photoFile.getAbsolutePath();
            setController("file://" + idFrontPath, id_front_sdr);
        }
    }

    private void setController(String path, SimpleDraweeView sdr) {
        // Decoding is capped at the screen's pixel size so a full camera photo is not decoded at
        // full resolution, and auto-rotate applies the JPEG orientation tag so shots display
        // upright.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(path)).setResizeOptions(new ResizeOptions(DisplayUtils.getWidthPx(), DisplayUtils.getHeightPx())).setAutoRotateEnabled(true).build();
        // Passing the view's current controller lets Fresco reuse it instead of starting from
        // scratch on every refresh.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(sdr.getController());
        DraweeController controller = controllerBuilder.setImageRequest(request).build();
        sdr.setController(controller);
    }

    /**
     * Each layout container maps to one PhotoType slot; this mapping has to agree with the
     * branches in setCameraImage.
     */
    @Click
    void id_front_ll() {
        take_photo(PhotoType.ID_FRONT);
    }

    @Click
    void id_back_ll() {
        take_photo(PhotoType.ID_BACK);
    }

    @Click
    void driving_licence_ll() {
        take_photo(PhotoType.DRIVING_LICENCE);
    }

    @Click
    void submit() {
        // The warning applies only to orders with no server images; for those, StringUtils.isBlank
        // over the three new paths decides whether the user may go on.
        if (ListUtils.isEmpty(orderDetail.getDocument_images()) && StringUtils.isBlank(idFrontPath, idBackPath, drivingLicencePath)) {
            toast("请先拍摄所有证件");
            return;
        }
        // When StringUtils.isAllBlank holds for the three paths, no request is made and the screen
        // simply closes, which is what an order with existing images reaches if nothing was
        // retaken.
        if (StringUtils.isAllBlank(idFrontPath, idBackPath, drivingLicencePath)) {
            finish();
            return;
        }
        // Slots not retaken in this session are passed as null. Success shows a toast and closes
        // the screen, while errors are left to BaseRx2Observer since onError is not overridden.
        certificationService.uploadCertification(this, orderDetail.getId(), idFrontPath, idBackPath, drivingLicencePath).subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
            @Override
            public void onNext(BaseEntity result) {
                toast("上传成功");
                finish();
            }
        });
    }

    /**
     * Source-retained IntDef for the slot held in type; the int values themselves are written to
     * the state bundle, so changing them changes how saved state is read back.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PhotoType.ID_FRONT, PhotoType.ID_BACK, PhotoType.DRIVING_LICENCE})
    public @interface PhotoType {
        int ID_FRONT = 0;
        int ID_BACK = 1;
        int DRIVING_LICENCE = 2;
    }
}
