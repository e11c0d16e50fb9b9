/*
 * Lets the user photograph the front and back of an identity document and uploads both images.
 * getData loads the user's base data and personal record, sets idCardOrc and credentitalType from
 * them and relabels the two tiles. Each tile click records the side in isFront and opens either
 * the OCR camera or CameraRectangleActivity. onActivityResult stores the returned file for that
 * side, shows it and, for OCR scans, merges the recognised fields into identityInfo. onClickSubmit
 * requires both files and sends them, with the OCR fields when isIdCardOrc holds, to one of two
 * IdentityService_ upload calls.
 */
package com.sollera.android.activity.realnameauth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.identity.CameraRectangleActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.model.RealNameAuthPersonalRequestEntity;
import com.sollera.android.network.ApiException;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.FileUtils;

import io.github.prirotra.ocr.IDCardEnum;
import io.github.prirotra.ocr.IdentityInfo;
import io.github.prirotra.ocr.OcrCameraActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

/**
 * 上传证件照
 * */
public class RealNameAuthUploadCredentialsActivity extends BaseActivity {

    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.face_iv)
    ImageView face_iv;

    @BindView(R.id.national_iv)
    ImageView national_iv;

    @BindView(R.id.front_tips_tv)
    TextView front_tips_tv;

    @BindView(R.id.back_tips_tv)
    TextView back_tips_tv;

    @BindView(R.id.frontCidLayout)
    View frontCidLayout;

    @BindView(R.id.backCidLayout)
    View backCidLayout;
    //证件类型
    String credentitalType;

    /**
     * OCR switch taken from base data, false when the base data has no IdCardOrc entry. It only
     * takes effect together with credentitalType "0" (see isIdCardOrc).
     */
    boolean idCardOrc;

    /**
     * Set in two ways: in onActivityResult once the plain camera returns a photo, or in
     * onActivityResult from the OCR photo path.
     */
    File frontPictureFile;

    /**
     * Target file of the pending plain camera capture, assigned to a side only on RESULT_OK.
     */
    File pendingPictureFile;

    /**
     * Back-side image. It is set by a plain camera capture that returns RESULT_OK, or by an emblem
     * OCR result whose validity dates pass the isDate check.
     */
    File backPictureFile;

    /**
     * Records which side the pending capture is for. It must be set before any camera is launched,
     * because onActivityResult and setCameraImage both branch on it.
     */
    boolean isFront;

    /**
     * Collects OCR fields across the two scans. The face scan supplies name, sex, fork, birthday,
     * address and certid; the emblem scan supplies the issuing authority and validity period.
     * Whichever result arrives first creates it, and onClickSubmit reads it.
     */
    IdentityInfo identityInfo;

    /**
     * Request codes for the two OCR scans. The plain camera uses the literal 11, so these values
     * must stay different from it or onActivityResult would run two branches.
     */
    private final int REQUEST_CODE_ORC_FACE = 101;
    private final int REQUEST_CODE_ORC_NATIONAL = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_upload_credentials);
        // Binding must follow setContentView so the @BindView fields can find their views; getData
        // writes to those fields when its response arrives.
        ButterKnife.bind(this);
        initToolbar();
        getData();
    }

  /**
     * 获取实名认证数据
     * */
    private void getData(){
        //根据基础数据中的开关和证件类型决定是否使用Ocr识别，否则调用普通相机拍照
        IdentityService_.getInstance_(RealNameAuthUploadCredentialsActivity.this)
                .getPersonalBaseDataInfo(RealNameAuthUploadCredentialsActivity.this)
                .subscribe(new BaseRx2Observer<RealNameAuthPersonalRequestEntity>(){
                    @Override
                    public void onNext(RealNameAuthPersonalRequestEntity entity) {
                        // A missing IdCardOrc entry in the base data is treated as the switch
                        // being off.
                        BaseData result = entity.getBaseData();//baseData拿到开关
                        if (result.getResult().getIdCardOrc() != null){
                            idCardOrc = result.getResult().getIdCardOrc().isSwtich_android();
                        }else {
                            idCardOrc = false;
                        }
                        String cardType = entity.getPersonalCenter().getResult().getId_type();
                        // The id type picks credentitalType "0", "1" or "2" and the tile labels.
                        // The first case keeps the layout's default images; the other two swap in
                        // type-specific sample images. A type matching no case leaves
                        // credentitalType null, so isIdCardOrc is false and both sides use the
                        // plain camera.
                        switch (cardType) {
                            case "身份证":
                                credentitalType = "0";
                                front_tips_tv.setText("身份证人像面");
                                back_tips_tv.setText("身份证国徽面");
                                break;
                            case "护照":
                                credentitalType = "1";
                                front_tips_tv.setText("上传护照首页（带照片）");
                                back_tips_tv.setText("上传最后一次签证并盖章页");
                                face_iv.setImageResource(R.drawable.passport_face);
                                national_iv.setImageResource(R.drawable.passport_national);
                                break;
                            case "回乡证":
                                credentitalType = "2";
                                front_tips_tv.setText("上传通行证正面");
                                back_tips_tv.setText("上传通行证反面");
                                face_iv.setImageResource(R.drawable.homecoming_certificate_face);
                                national_iv.setImageResource(R.drawable.homecoming_certificate_national);
                                break;
                        }
                        // The tiles and the submit button are enabled here, after idCardOrc and
                        // credentitalType have been set from the response.
                        submit_btn.setVisibility(View.VISIBLE);
                        frontCidLayout.setClickable(true);
                        backCidLayout.setClickable(true);

                    }
                })
        ;
    }

  
    /**
     * Front tile: opens the OCR camera in FaceEmblem mode when isIdCardOrc holds, otherwise the
     * rectangle camera. Either result comes back through onActivityResult.
     */
    public void onClickFrontCid(View view) {
        isFront = true;
        if (isIdCardOrc()){
            OcrCameraActivity.open(this, IDCardEnum.FaceEmblem,REQUEST_CODE_ORC_FACE);
        }else {
            selectPictureFromCamera();
        }
    }

    /**
     * Back tile: the same as onClickFrontCid, but with NationalEmblem mode and
     * REQUEST_CODE_ORC_NATIONAL.
     */
    public void onClickBackCid(View view) {
        isFront = false;
        if (isIdCardOrc()){
            OcrCameraActivity.open(this, IDCardEnum.NationalEmblem,REQUEST_CODE_ORC_NATIONAL);
        }else {
            selectPictureFromCamera();
        }
    }

    public void onClickSubmit(View view) {
        // Both sides must be captured first. The first missing side is reported in a toast and
        // nothing is uploaded.
        if (frontPictureFile == null){
            toast("请拍证件正面照片");
            return;
        }
        if (backPictureFile == null){
            toast("请拍证件背面照片");
            return;
        }

        /**
         * Ocr判断
         * */
        if (isIdCardOrc()){
            // In OCR mode the fields gathered in identityInfo from both scans are copied into an
            // IdCardCheckBean, which is sent with the two image paths.
            IdCardCheckBean idCardCheckBean = new IdCardCheckBean();
            IdCardCheckBean.ResultBean resultBean = new IdCardCheckBean.ResultBean();
            resultBean.setAddress(identityInfo.getAddress());
            resultBean.setAuthority(identityInfo.getIssue_authority());
            resultBean.setBirthday(identityInfo.getBirthday());
            resultBean.setId_number(identityInfo.getCertid());
            resultBean.setName(identityInfo.getName());
            resultBean.setNation(identityInfo.getFork());
            resultBean.setSex(identityInfo.getSex());
            try {
                // The period is split on '-': "2015.01.01-2035.01.01" gives begin "2015.01.01" and
                // end "2035.01.01", with the dots kept. If there is no '-', index 1 throws; the
                // exception is caught and logged, the end date stays unset, and the upload still
                // proceeds.
                resultBean.setId_begin_at(identityInfo.getVaild_priod().split("-")[0]);
                resultBean.setId_end_at(identityInfo.getVaild_priod().split("-")[1]);

            }catch (Exception e){
                e.printStackTrace();
            }
            idCardCheckBean.setResult(resultBean);

            // On success a toast is shown, RESULT_OK is returned to the caller and the screen
            // closes.
            IdentityService_.getInstance_(this)
                    .uploadCertificationIdCardOrc(this,frontPictureFile.getAbsolutePath(),backPictureFile.getAbsolutePath(),idCardCheckBean)
                    .subscribe(new BaseRx2Observer<IdCardCheckBean>(this,true) {
                        @Override
                        public void onNext(IdCardCheckBean result) {
                            toast("上传成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An ApiException closes the progress dialog and shows the server's
                            // error_msg in a dialog whose single button has no listener. Any other
                            // error goes to the base observer's handling.
                            if (e instanceof ApiException) {
                                dismissProgressDialog();
                                BaseEntity entity = ((ApiException) e).getEntity();
                                new DialogUtils.Builder(RealNameAuthUploadCredentialsActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage(entity.getError_msg())
                                        .setPositiveButton("重新拍照上传", null)
                                        .show();
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        }else {
            // Without OCR, only the two image paths are sent, to uploadCertificationValidation.
            IdentityService_.getInstance_(this)
                    .uploadCertificationValidation(this,frontPictureFile.getAbsolutePath(),backPictureFile.getAbsolutePath())
                    .subscribe(new BaseRx2Observer<IdCardCheckBean>(this,true) {
                        @Override
                        public void onNext(IdCardCheckBean idCardCheckBean) {
                            toast("上传成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                        @Override
                        public void onError(Throwable e) {
                            // Handled the same way as in the OCR branch, but the dialog has two
                            // buttons, neither with a listener.
                            if (e instanceof ApiException) {
                                dismissProgressDialog();
                                BaseEntity entity = ((ApiException) e).getEntity();
                                new DialogUtils.Builder(RealNameAuthUploadCredentialsActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage(entity.getError_msg())
                                        .setPositiveButton("重新上传", null)
                                        .setNegativeButton("暂不上传", null)
                                        .show();
                            } else {
                                super.onError(e);
                            }
                        }
                    });
        }
    }

    /**
     * Creates a target file and passes its absolute path as EXTRA_OUTPUT to
     * CameraRectangleActivity. If FileUtils throws, the error is logged and no camera is launched,
     * so the tap has no effect.
     */
    private void selectPictureFromCamera(){
        Intent intent = new Intent(RealNameAuthUploadCredentialsActivity.this, CameraRectangleActivity.class);
        File imageFile = null;
        try {
            imageFile = FileUtils.createImageFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageFile != null){
            // The file is held as pending rather than assigned to a side, so a cancelled capture
            // does not replace an earlier photo of that side.
            pendingPictureFile = imageFile;
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFile.getAbsolutePath());
            startActivityForResult(intent,11);
        }
    }

    /**
     * Decodes the file for the side named by isFront and shows it in that side's tile. The file
     * for that side must already be set, or getAbsolutePath is called on null.
     */
    private void setCameraImage() {
        if (isFront){
            face_iv.setImageBitmap(BitmapFactory.decodeFile(frontPictureFile.getAbsolutePath()));
        }else {
            national_iv.setImageBitmap(BitmapFactory.decodeFile(backPictureFile.getAbsolutePath()));
        }
    }

    /**
     * OCR applies only when the server switch is on and the document type is "0". The other two
     * types always use the plain camera.
     */
    private boolean isIdCardOrc(){
        return idCardOrc&&"0".equals(credentitalType);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These two values are saved because the activity can be recreated while the camera is
        // open. Without them, onActivityResult would not know the target file or the side. File is
        // Serializable, so putSerializable accepts it, null included.
        outState.putSerializable("pendingPictureFile", pendingPictureFile);
        outState.putBoolean("isFront", isFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        pendingPictureFile = (File) savedInstanceState.getSerializable("pendingPictureFile");
        isFront = savedInstanceState.getBoolean("isFront");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Plain camera result: the pending file is assigned to the side recorded in isFront. A
        // result other than RESULT_OK matches none of the three branches, so both sides stay
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == 11) {
            if (isFront){
                frontPictureFile = pendingPictureFile;
            }else {
                backPictureFile = pendingPictureFile;
            }
            setCameraImage();
        }

        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ORC_FACE) {
            // The face scan's path becomes the front file without any validity check, unlike the
            // emblem scan below.
            String faceImagePath = data.getStringExtra("ocr_photo_path");
            frontPictureFile = new File(faceImagePath);
            setCameraImage();
            if (identityInfo == null){
                identityInfo = new IdentityInfo();
            }
            IdentityInfo value = (IdentityInfo) data.getSerializableExtra("OCR_IDENTITYINFO");
            // Fields are copied one at a time into the existing object, so the authority and
            // period stored from an earlier emblem scan are kept.
            identityInfo.setName(value.getName());
            identityInfo.setSex(value.getSex());
            identityInfo.setFork(value.getFork());
            identityInfo.setBirthday(value.getBirthday());
            identityInfo.setAddress(value.getAddress());
            identityInfo.setCertid(value.getCertid());

        }
        // The image is accepted only if the validity period starts with a strict date and ends
        // with one or with 长期 (a long-term card). Otherwise backPictureFile keeps its previous
        // value and the user is asked to retake the photo.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_ORC_NATIONAL) {

            IdentityInfo value = (IdentityInfo) data.getSerializableExtra("OCR_IDENTITYINFO");

            String[] priodParts = value.getVaild_priod().split("-");
            // Dots become dashes so the yyyy-MM-dd pattern applies: "2015.01.01-2035.01.01" gives
            // "2015-01-01" and "2035-01-01". With no '-', the end is "" and the check fails.
            String beginDate = priodParts[0].replace(".","-");
            String endDate = priodParts.length > 1 ? priodParts[1].replace(".","-") : "";
            if (isDate(beginDate)&&(isDate(endDate)||"长期".equals(endDate))){
                String nationalImagePath = data.getStringExtra("ocr_photo_path");
                backPictureFile = new File(nationalImagePath);
                setCameraImage();
                if (identityInfo == null){
                    identityInfo = new IdentityInfo();
                }
                // Only the authority and the raw period string are taken from this scan; the
                // stored period keeps its dots.
                identityInfo.setIssue_authority(value.getIssue_authority());
                identityInfo.setVaild_priod(value.getVaild_priod());

            }else {
                toast("日期识别失败，请重新拍照识别");
            }


        }


    }

    /**
     * Parses strictly with yyyy-MM-dd. Because setLenient(false) is set, "2015-02-30" is rejected
     * instead of rolling over into March. parse(String) only needs a valid date at the start, so
     * trailing text still passes. Any exception, including the one raised for a null input,
     * returns false.
     */
    public static boolean isDate(String date) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        boolean flag = false;

        try{

            sdf.setLenient(false);

            sdf.parse(date);

            flag=true;

        }catch(Exception e){

        }

        return flag;

    }
}
