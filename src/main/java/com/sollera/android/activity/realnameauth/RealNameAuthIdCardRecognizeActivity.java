/*
 * Lets the user photograph both sides of an identity card and upload them, with or without OCR.
 * getData reads a remote switch into isIdcardOrc and only then makes the two capture frames
 * clickable. Each tap handler records the side in isFront and opens either the OCR camera (request
 * codes 101 and 102) or a plain rectangle camera (request code 11). onActivityResult stores each
 * side's image path and, for OCR, merges the recognised fields into identityInfo. onIdCardUpLoad
 * needs both paths, uploads them, and on success opens the edit screen and closes this activity
 * and the entrance activity.
 */
package com.sollera.android.activity.realnameauth;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.identity.CameraRectangleActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.network.ApiException;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.BitmapUtils;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.StringUtils;

import io.github.prirotra.ocr.IDCardEnum;
import io.github.prirotra.ocr.IdentityInfo;
import io.github.prirotra.ocr.OcrCameraActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class RealNameAuthIdCardRecognizeActivity extends BaseActivity {

    @BindView(R.id.face_iv)
    ImageView face_iv;

    @BindView(R.id.national_iv)
    ImageView national_iv;

    @BindView(R.id.face_framelayout)
    FrameLayout face_framelayout;

    @BindView(R.id.national_framelayout)
    FrameLayout national_framelayout;

    /**
     * Request codes that onActivityResult uses to tell the OCR front and back results apart; the
     * plain camera uses the literal 11 instead.
     */
    private final int REQUEST_CODE_ORC_FACE = 101;
    private final int REQUEST_CODE_ORC_NATIONAL = 102;

    /**
     * Image paths for each side, set by either an OCR result or the plain camera; the upload
     * refuses to start while they are blank.
     */
    String idCardFacePath;
    String idCardNationaltPath;
    /**
     * Collects the front's personal fields and the back's validity period and authority in one
     * object, so the OCR upload can combine both captures.
     */
    IdentityInfo identityInfo;
    /**
     * Set by the tap handlers so that setCameraImage, which only receives request code 11, knows
     * which side the plain camera photo belongs to.
     */
    boolean isFront;
    /**
     * Stays false until the base data arrives, so until then the plain camera path is the default.
     */
    boolean isIdcardOrc;

    /**
     * Output file for the plain camera, created just before launch and read back in
     * setCameraImage.
     */
    private File photoFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_auth_id_card_recognize);
        ButterKnife.bind(this);
        initToolbar();
        identityInfo = new IdentityInfo();
        getData();
    }

    private void getData() {
        BaseDataService_.getInstance_(this).getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        // A missing idCardOrc config falls back to the plain camera, as does a
                        // switch that is off.
                        if (baseData.getResult().getIdCardOrc() != null) {
                            isIdcardOrc = baseData.getResult().getIdCardOrc().isSwtich_android();
                        } else {
                            isIdcardOrc = false; //未配置开关，不使用OCR识别
                        }
                        //获取开关后才允许点击拍照
                        face_framelayout.setClickable(true);
                        national_framelayout.setClickable(true);
                    }
                });
    }

    /**
     * isFront is set before either camera opens, because the plain-camera result carries no side
     * of its own.
     */
    public void onClickOcrFace(View view) {
        isFront = true;
        if (isIdcardOrc) {
            OcrCameraActivity.open(this, IDCardEnum.FaceEmblem, REQUEST_CODE_ORC_FACE);
        } else {
            selectAvatarFromCamera();
        }
    }

    public void onClickOcrNational(View view) {
        isFront = false;
        if (isIdcardOrc) {
            OcrCameraActivity.open(this, IDCardEnum.NationalEmblem, REQUEST_CODE_ORC_NATIONAL);
        } else {
            selectAvatarFromCamera();
        }
    }

    /**
     * The absolute path goes in as a string MediaStore.EXTRA_OUTPUT extra. If createImageFile
     * throws, photoFile keeps its earlier value, and the camera starts only when photoFile is
     * non-null.
     */
    private void selectAvatarFromCamera() {
        Intent intent = new Intent(this, CameraRectangleActivity.class);
        try {
            photoFile = FileUtils.createImageFile(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (photoFile != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile.getAbsolutePath());
            startActivityForResult(intent, 11);
        }
    }

    /**
     * photoFile and isFront are kept across recreation while the camera is open; without them
     * setCameraImage would have no file and no side.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("photoFile", photoFile);
        outState.putBoolean("isFront", isFront);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoFile = (File) savedInstanceState.getSerializable("photoFile");
        isFront = savedInstanceState.getBoolean("isFront");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //正面
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ORC_FACE) {
            // 从相机返回的数据
            String photo_path = intent.getStringExtra("ocr_photo_path");

            // Fields are copied into the existing identityInfo rather than replacing it, so a back
            // capture made earlier keeps its period and authority.
            IdentityInfo result = (IdentityInfo) intent.getSerializableExtra("OCR_IDENTITYINFO");
            identityInfo.setName(result.getName());
            identityInfo.setSex(result.getSex());
            identityInfo.setFork(result.getFork());
            identityInfo.setBirthday(result.getBirthday());
            identityInfo.setAddress(result.getAddress());
            identityInfo.setCertid(result.getCertid());

            idCardFacePath = photo_path;
            face_iv.setImageBitmap(BitmapFactory.decodeFile(idCardFacePath));

        }
        //反面
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ORC_NATIONAL) {
            // 从相机返回的数据
            String photo_path = intent.getStringExtra("ocr_photo_path");

            IdentityInfo result = (IdentityInfo) intent.getSerializableExtra("OCR_IDENTITYINFO");

            // The period is split on the hyphen, and dots become hyphens. For example,
            // "2015.03.01-2035.03.01" gives "2015-03-01" and "2035-03-01". If either date fails
            // strict parsing, the whole capture is dropped; an end of 长期 (a long-term card) is
            // kept as it is.
            String beginDate = result.getVaild_priod().split("-")[0].replace(".", "-");
            String[] periodParts = result.getVaild_priod().split("-");
            String endDate = periodParts.length > 1 ? periodParts[1].replace(".", "-") : null;
            // A period without a hyphen gives a null endDate. isDate then fails on the null and
            // "长期".equals(null) is false, so a capture such as "2015.03.01" is rejected.
            if (!isDate(beginDate) || !(isDate(endDate) || "长期".equals(endDate))) {
                toast("日期识别失败，请重新拍照识别");
                return;
            }

            // These values and the back path are stored only after validation, so a rejected
            // capture leaves any earlier back result in place.
            identityInfo.setVaild_priod(result.getVaild_priod());
            identityInfo.setIssue_authority(result.getIssue_authority());

            national_iv.setImageBitmap(BitmapFactory.decodeFile(photo_path));

            idCardNationaltPath = photo_path;
        }
        //相机拍摄使用
        if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            setCameraImage();
        }
    }

    /**
     * The decoded photo is rotated by 270 degrees for display only; the stored path still points
     * at the unrotated file that gets uploaded.
     */
    private void setCameraImage() {//图片方向
        if (isFront) {
            idCardFacePath = photoFile.getAbsolutePath();
            face_iv.setImageBitmap(BitmapUtils.rotateBitmapByDegree(BitmapFactory.decodeFile(idCardFacePath), 270));
        } else {
            idCardNationaltPath = photoFile.getAbsolutePath();
            national_iv.setImageBitmap(BitmapUtils.rotateBitmapByDegree(BitmapFactory.decodeFile(idCardNationaltPath), 270));
        }
    }

    public void onIdCardUpLoad(View view) {
        if (StringUtils.isBlank(idCardFacePath, idCardNationaltPath)) {
            toast("请先拍摄所有证件");
            return;
        }
        // The OCR branch sends the merged identityInfo as a check bean. Without OCR, only the two
        // images are sent.
        if (isIdcardOrc) {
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
                // The period is split again here. Any exception, for example a null period, is
                // printed and leaves the begin and end dates unset, but the upload still goes
                // ahead.
                resultBean.setId_begin_at(identityInfo.getVaild_priod().split("-")[0].replace(".", "-"));
                resultBean.setId_end_at(identityInfo.getVaild_priod().split("-")[1].replace(".", "-"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            idCardCheckBean.setResult(resultBean);
            IdentityService_.getInstance_(this).uploadCertificationIdCardOrc(this, idCardFacePath, idCardNationaltPath, idCardCheckBean)
                    .subscribe(new BaseRx2Observer<IdCardCheckBean>(this, true) {
                        @Override
                        public void onNext(IdCardCheckBean idCardCheckBean) {
                            toast("上传成功");
                            // On the OCR path the server's returned bean is passed on together
                            // with both local image paths.
                            RealNameIdCardEditActivity.startActivityWithIdentityInfo(RealNameAuthIdCardRecognizeActivity.this, idCardCheckBean,
                                    idCardFacePath, idCardNationaltPath);
                            finish();
                            ActivityCollector.getInstance().finishActivity(RealNameAuthEntranceActivity.class);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A server-side ApiException shows its error message in a dialog whose
                            // button has no listener, so it only closes the dialog. Other errors
                            // go to the base observer's handling.
                            if (e instanceof ApiException) {
                                dismissProgressDialog();
                                BaseEntity baseEntity = ((ApiException) e).getEntity();
                                new DialogUtils.Builder(RealNameAuthIdCardRecognizeActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage(baseEntity.getError_msg())
                                        .setPositiveButton("重新拍照上传", null)
                                        .show();
                            } else {
                                super.onError(e);
                            }

                        }
                    });
        } else {
            IdentityService_.getInstance_(this).uploadCertification(this, idCardFacePath, idCardNationaltPath, true, false)
                    .subscribe(new BaseRx2Observer<IdCardCheckBean>(this, true) {
                        @Override
                        public void onNext(IdCardCheckBean idCardCheckBean) {
                            toast("上传成功");
                            // Unlike the OCR path, no local image paths are handed to the edit
                            // screen here.
                            RealNameIdCardEditActivity.startActivityWithIdentityInfo(RealNameAuthIdCardRecognizeActivity.this, idCardCheckBean, null, null);
                            finish();
                            ActivityCollector.getInstance().finishActivity(RealNameAuthEntranceActivity.class);
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof ApiException) {
                                dismissProgressDialog();
                                BaseEntity baseEntity = ((ApiException) e).getEntity();
                                new DialogUtils.Builder(RealNameAuthIdCardRecognizeActivity.this)
                                        .setTitle("温馨提示")
                                        .setMessage(baseEntity.getError_msg())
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
     * Switches to manual entry and closes this capture screen.
     */
    public void onClickInputInfo(View view) {
        startActivity(RealNameAuthInputInfoActivity.class);
        finish();
    }

    /**
     * Strict yyyy-MM-dd check. Non-lenient parsing rejects "2015-02-30", and any exception,
     * including one from null input, gives false. parse(String) reads from the start of the text
     * and ignores what follows a valid date.
     */
    public static boolean isDate(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        boolean flag = true;
        try {
            format.setLenient(false);
            format.parse(time);
        } catch (Exception e) {
            flag = false;
        }
        return flag;
    }
}
