/*
 * Drives a multi-stage verification screen: ID card photos, identity validation (optionally via
 * Alipay authorization), driver's license photos and details, and an emergency contact. The single
 * int field step selects the stage, and setCenterViewByStep turns it into layout visibility and
 * step-bar colors. The step is set either from the server's validation status, through
 * getInfoValidationStatus and getStep, or by the success handlers of each upload and submit.
 * Photos go from onShowPreView to take_photo to selectAvatarFromCamera and return in
 * onActivityResult, where setCameraImage files the picture into a slot using isFront and the
 * current step. Intent extras can narrow the flow to ID only or license only, and the Alipay
 * authorization result comes back through onNewIntent.
 */
package com.sollera.android.activity.identity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.event.ZhimaApplySuccEvent;
import com.sollera.android.model.AppAuthUrlBean;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.model.InfoValidationStatus;
import com.sollera.android.model.LicenseAuthBean;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.ZhimaIdentityResult;
import com.sollera.android.network.ApiException;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.IdentityService;
import com.sollera.android.service.IdentityService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.permissions.PermissionsActivity;
import com.sollera.android.utils.permissions.PermissionsChecker_;
import com.socks.library.KLog;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class IdentityMainActivity extends BaseActivity {
    /**
     * Boolean intent extra; when true, tvGoDrivingLicenseValidate is shown, otherwise it is
     * hidden.
     */
    public static final String ARG_SHOW_DRIVING_LICENSE_VALIDATE = "ARG_SHOW_DRIVING_LICENSE_VALIDATE";
    private PermissionsChecker_ permissionsChecker;
    private View layoutIdCardSelect;
    private View layoutIdSuccess;
    private View layoutIdAlipaySuccess;
    private View layoutLicenseCardSelect;
    private View layoutLicenseMessage;
    private View layoutLicenseSuccess;
    private View layoutContactInput;
    private View layoutContactInputSuccess;
    private View layoutIdAlipayFail;
    private SimpleDraweeView sdvLicenseMain;
    private SimpleDraweeView sdvLicenseVice;
    private SimpleDraweeView sdvIdCardFront;
    private SimpleDraweeView sdvIdCardBack;
    private EditText etLicenseValue;
    private EditText etArchivesNumbers;
    private TextView tvDrivingLicenseEndAt;
    private TextView tvDrivingLicenseFirstGetAt;
    private TextView tvDrivingLicenseStartAt;
    private TextView tvCarClass;
    private EditText etContactName;
    private EditText etContactMobile;
    /**
     * Chooses which of the two slots the next camera result fills: true for the ID front or
     * license main page, false for the ID back or license vice page. It is kept across recreation
     * by onSaveInstanceState.
     */
    boolean isFront;
    private int takePototType;
    /**
     * Target file of the capture in progress; setCameraImage reads its path when the camera
     * returns with request code 11.
     */
    private File photoFile;
    /**
     * Each of these four paths stays null until its photo is taken; onShowPreView starts a capture
     * for a null path and opens the preview for a non-null one.
     */
    private String idCardFrontPath;
    private String idCardBacktPath;
    private String licenseMainPath;
    private String licenseVicePath;
    /**
     * Parsed result of the license upload; onSubmtLicenseMessage overwrites its fields with the
     * form values and sends it back.
     */
    private LicenseAuthBean licenseAuthBean;
    private IdentityService_ identityService;
    private PersonalCenterService_ personalCenterService;
    private Button tvToLicense;
    private Button btnToContact;
    /**
     * Current stage, holding one of the STEP_ constants below; setCenterViewByStep switches on it.
     */
    private int step;
    /**
     * Values 1 to 9 follow the order of the flow; 101 marks a failed Alipay identity check and
     * sits outside that sequence.
     */
    private final int STEP_UPLOAD_ID_IMAGES = 1;
    private final int STEP_ID_VALIDATE = 2;
    private final int STEP_ID_ALIPAY_AUTH_SUCCESS = 3;
    private final int STEP_DRIVER_LICENSE_IMAGES = 4;
    private final int STEP_DRIVER_LICENSE_INFO = 5;
    private final int STEP_DRIVER_LICENSE_SUCCESS = 6;
    private final int STEP_CONTACT_INPUT = 7;
    private final int STEP_CONTACT_INPUT_SUCCESS = 8;
    private final int STEP_SUCCESS = 9;
    private final int STEP_ALIPAY_AUTH_FAIL = 101;
    /**
     * Read from the intent extra "onlyIdAuth"; when true, getStep keeps an ID-validated user on
     * STEP_ID_VALIDATE instead of moving on to contact input.
     */
    boolean onlyIdAuth;
    boolean onlyLicenseAuth;
    private View llyStep;
    private TextView tvGoDrivingLicenseValidate;
    private View llyDriverMessage;
    /**
     * Copied from the personal-info response; getStep reads it, so it must be set before the
     * status is mapped.
     */
    private boolean isDriverLicenseFinish = false;

    /**
     * Binds views and services, applies the mode extras, then loads personal info; the status
     * lookup runs only after that response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_main);
        initToolbar();

        layoutIdCardSelect = findViewById(R.id.layout_id_card_select);
        layoutIdSuccess = findViewById(R.id.layout_id_success);
        tvGoDrivingLicenseValidate = findViewById(R.id.tvGoDrivingLicenseValidate);
        layoutIdAlipaySuccess = findViewById(R.id.layout_id_alipay_success);
        layoutLicenseCardSelect = findViewById(R.id.layout_license_card_select);
        layoutLicenseMessage = findViewById(R.id.layout_license_message);
        layoutLicenseSuccess = findViewById(R.id.layout_license_success);
        layoutContactInput = findViewById(R.id.layout_contact_input);
        layoutContactInputSuccess = findViewById(R.id.layout_contact_success);
        layoutIdAlipayFail = findViewById(R.id.layout_id_alipay_fail);
        etLicenseValue = findViewById(R.id.et_license_value);
        etLicenseValue = findViewById(R.id.et_license_value);
        tvCarClass = findViewById(R.id.tv_car_class);
        etContactName = findViewById(R.id.et_contact_name);
        etContactMobile = findViewById(R.id.et_contact_mobile);
        etArchivesNumbers = findViewById(R.id.et_archives_numbers);
        identityService = IdentityService_.getInstance_(this);
        personalCenterService = PersonalCenterService_.getInstance_(this);
        sdvIdCardFront = findViewById(R.id.sv_id_card_front);
        sdvIdCardBack = findViewById(R.id.sv_id_card_back);
        sdvLicenseMain = findViewById(R.id.sv_license_main);
        sdvLicenseVice = findViewById(R.id.sv_license_vice);
        tvToLicense = findViewById(R.id.tv_to_license);
        btnToContact = findViewById(R.id.btn_to_contact);
        llyStep = findViewById(R.id.lly_step);


        tvCarClass = findViewById(R.id.tv_car_class);
        tvDrivingLicenseFirstGetAt = findViewById(R.id.tv_driving_license_first_get_at);
        tvDrivingLicenseStartAt = findViewById(R.id.tv_driving_license_start_at);
        tvDrivingLicenseEndAt = findViewById(R.id.tv_driver_license_end_at);
        permissionsChecker = PermissionsChecker_.getInstance_(this);

        llyDriverMessage = findViewById(R.id.lly_driver_message);

        // This link's visibility is fixed here and never changed again in this class.
        if (getIntent().getBooleanExtra(ARG_SHOW_DRIVING_LICENSE_VALIDATE, false)) {
            tvGoDrivingLicenseValidate.setVisibility(View.VISIBLE);
        } else {
            tvGoDrivingLicenseValidate.setVisibility(View.GONE);
        }

        onlyIdAuth = getIntent().getBooleanExtra("onlyIdAuth", false);
        onlyLicenseAuth = getIntent().getBooleanExtra("onlyLicenseAuth", false);

        // In either narrowed mode the three-step bar and the buttons that lead to the next stage
        // are hidden, so the user cannot move past the chosen part.
        if (onlyIdAuth || onlyLicenseAuth) {
            llyStep.setVisibility(View.GONE);
            tvToLicense.setVisibility(View.GONE);
            btnToContact.setVisibility(View.GONE);

            if (onlyLicenseAuth) {
                setTitle("上传驾照");
                //获取驾照当前是哪个步骤
                identityService.getInfoValidationStatus(this, "driver_license").subscribe(new BaseRx2Observer<InfoValidationStatus>(this, true) {
                    @Override
                    public void onNext(InfoValidationStatus infoValidationResultBean) {
                        KLog.json(new Gson().toJson(infoValidationResultBean));
                        // A finished status maps to STEP_SUCCESS, whose case changes no views.
                        if(infoValidationResultBean.getResult().isFinish()) {
                            step = STEP_SUCCESS;
                        } else {
                            step = getStep(infoValidationResultBean);
                        }
                        setCenterViewByStep();
                    }
                });

            } else {
                setTitle("上传证件");
            }

        }

        // Requested in every mode. The status fetch is started from onNext so that
        // isDriverLicenseFinish is set before getStep reads it.
        personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
            @Override
            public void onNext(PersonalCenter personalCenter) {
                setTextViewText(R.id.member_name, personalCenter.getResult().getMember_name());
                setTextViewText(R.id.member_id_number, personalCenter.getResult().getId_number());
                isDriverLicenseFinish = personalCenter.getResult().isDriver_license_validated();

                // License-only mode jumps straight to the license photo step without asking for
                // the overall status.
                if (onlyLicenseAuth) {
                    toLicenseAuth(null);
                } else {
                    getInfoValidationStatus();
                }
            }
        });
    }

    /**
     * Fetches the overall status (a null type) and maps it to a step. It is called after the
     * personal info loads, after an ID upload that validates, and whenever the ID-card validation
     * screen (request 18) returns.
     */
    private void getInfoValidationStatus() {
        identityService.getInfoValidationStatus(this, null).subscribe(new BaseRx2Observer<InfoValidationStatus>(this, true) {
            @Override
            public void onNext(InfoValidationStatus infoValidationResultBean) {
                KLog.json(new Gson().toJson(infoValidationResultBean));
                if(infoValidationResultBean.getResult().isFinish()) {
                    step = STEP_SUCCESS;
                } else {
                    step = getStep(infoValidationResultBean);
                }
                setCenterViewByStep();
            }
        });
    }


    /**
     * Each case only shows or hides the layouts it names. A case therefore assumes the layout of
     * the step before it is the one to hide. For example, STEP_DRIVER_LICENSE_INFO hides only
     * layoutLicenseCardSelect. The three step badges, their captions and the two connecting lines
     * move from grey_auth through orange_id to green_auth as stages are reached and completed.
     */
    private void setCenterViewByStep() {
        switch (step) {
            // First stage: shows the ID photo picker together with llyDriverMessage.
            case STEP_UPLOAD_ID_IMAGES:
                layoutIdCardSelect.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.VISIBLE);
                setViewBackGround(R.id.tv_step_name, R.drawable.step_1);
                setViewBackGround(R.id.tv_step_license, R.drawable.step_2_nor);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);

                setTextViewTextColor(R.id.tv_step_name_bm, R.color.orange_id);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.grey_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);

                setViewBackGround(R.id.v_line_1, R.color.orange_id);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);
                break;
            // Shown after onNewIntent reports a positive Alipay identity result; both the plain
            // validation layout and the failure layout are hidden, so this works after a retry
            // from the failure screen.
            case STEP_ID_ALIPAY_AUTH_SUCCESS:
                layoutIdSuccess.setVisibility(View.GONE);
                layoutIdAlipayFail.setVisibility(View.GONE);
                layoutIdAlipaySuccess.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.GONE);
                setViewBackGround(R.id.tv_step_name, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_license, R.drawable.step_2_nor);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);

                setTextViewTextColor(R.id.tv_step_name_bm, R.color.orange_id);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.grey_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);

                setViewBackGround(R.id.v_line_1, R.color.orange_id);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);

                break;
            // ID photos accepted: swaps the picker for layoutIdSuccess, which is where the Alipay
            // authorization is started.
            case STEP_ID_VALIDATE:
                layoutIdCardSelect.setVisibility(View.GONE);
                layoutIdSuccess.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.GONE);
                setViewBackGround(R.id.tv_step_name, R.drawable.step_1);
                setViewBackGround(R.id.tv_step_license, R.drawable.step_2_nor);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);
                setTextViewTextColor(R.id.tv_step_name_bm, R.color.orange_id);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.grey_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);


                setViewBackGround(R.id.v_line_1, R.color.orange_id);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);
                break;
            // Hides every identity-stage layout, so this step can be entered from any of them,
            // including the direct jump made in license-only mode.
            case STEP_DRIVER_LICENSE_IMAGES:
                layoutIdCardSelect.setVisibility(View.GONE);
                layoutIdSuccess.setVisibility(View.GONE);
                layoutIdAlipayFail.setVisibility(View.GONE);
                layoutIdAlipaySuccess.setVisibility(View.GONE);
                layoutIdAlipaySuccess.setVisibility(View.GONE);
                layoutLicenseCardSelect.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.VISIBLE);
                setViewBackGround(R.id.tv_step_name, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_license, R.drawable.step_2);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);

                setTextViewTextColor(R.id.tv_step_name_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.orange_id);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);
                setViewBackGround(R.id.v_line_1, R.color.orange_id);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);
                break;
            // Reached after onLicenseUpLoad succeeds; onLicenseUpLoad fills the form right after
            // this call.
            case STEP_DRIVER_LICENSE_INFO:
                layoutLicenseCardSelect.setVisibility(View.GONE);
                layoutLicenseMessage.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.VISIBLE);
                setViewBackGround(R.id.tv_step_name, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_license, R.drawable.step_2);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);
                setTextViewTextColor(R.id.tv_step_name_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.orange_id);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);
                setViewBackGround(R.id.v_line_1, R.color.orange_id);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);

                break;
            // Reached after onSubmtLicenseMessage is accepted; the first badge line turns
            // green_auth.
            case STEP_DRIVER_LICENSE_SUCCESS:
                layoutLicenseMessage.setVisibility(View.GONE);
                layoutLicenseSuccess.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.GONE);
                setViewBackGround(R.id.tv_step_name, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_license, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);
                setTextViewTextColor(R.id.tv_step_name_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);
                setViewBackGround(R.id.v_line_1, R.color.green_auth);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);

                break;
            // Reached from toContactInput, or from getStep when the ID is validated and the
            // license is already done.
            case STEP_CONTACT_INPUT:
                KLog.d("contact");
                layoutLicenseSuccess.setVisibility(View.GONE);
                layoutContactInput.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.GONE);
                setViewBackGround(R.id.tv_step_name, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_license, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3);

                setTextViewTextColor(R.id.tv_step_name_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.orange_id);

                setViewBackGround(R.id.v_line_1, R.color.green_auth);
                setViewBackGround(R.id.v_line_2, R.color.orange_id);
                break;

            // Reached after onSubmitContact succeeds; all badges, captions and lines turn
            // green_auth. onBtnfinish and onBackPressed treat this step as a completed flow.
            case STEP_CONTACT_INPUT_SUCCESS:
                layoutContactInput.setVisibility(View.GONE);
                layoutContactInputSuccess.setVisibility(View.VISIBLE);
                llyDriverMessage.setVisibility(View.GONE);
                setViewBackGround(R.id.tv_step_name, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_license, R.drawable.success_2);
                setViewBackGround(R.id.tv_step_contact, R.drawable.success_2);

                setTextViewTextColor(R.id.tv_step_name_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.green_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.green_auth);

                setViewBackGround(R.id.v_line_1, R.color.green_auth);
                setViewBackGround(R.id.v_line_2, R.color.green_auth);
                break;
            // Nothing is changed, so whatever layout was visible before stays on screen.
            case STEP_SUCCESS:

                break;
            // The failure reason was already written into tv_alipay_fail_reason by onNewIntent
            // before this call; llyDriverMessage is left as it was.
            case STEP_ALIPAY_AUTH_FAIL:
                layoutIdSuccess.setVisibility(View.GONE);
                layoutIdAlipayFail.setVisibility(View.VISIBLE);
                setViewBackGround(R.id.tv_step_name, R.drawable.step_warning);
                setViewBackGround(R.id.tv_step_license, R.drawable.step_2_nor);
                setViewBackGround(R.id.tv_step_contact, R.drawable.step_3_nor);

                setTextViewTextColor(R.id.tv_step_name_bm, R.color.orange_id);
                setTextViewTextColor(R.id.tv_step_license_bm, R.color.grey_auth);
                setTextViewTextColor(R.id.tv_step_contact_bm, R.color.grey_auth);

                setViewBackGround(R.id.v_line_1, R.color.orange_id);
                setViewBackGround(R.id.v_line_2, R.color.grey_auth);
                break;

        }

    }

    /**
     * Copies the server-read license fields into the editable form so the user can correct them
     * before submitting.
     */
    public void setLicenseMessage(LicenseAuthBean licenseMessage) {
        etLicenseValue.setText(licenseMessage.getResult().getDriver_license());
        etArchivesNumbers.setText(licenseMessage.getResult().getArchives_number());
        tvCarClass.setText(licenseMessage.getResult().getDriving_class());
        tvDrivingLicenseFirstGetAt.setText(licenseMessage.getResult().getDriving_license_first_get_at());
        tvDrivingLicenseStartAt.setText(licenseMessage.getResult().getDriving_license_start_at());
        tvDrivingLicenseEndAt.setText(licenseMessage.getResult().getDriver_license_end_at());
    }

    //  1、STEP_UPLOAD_ID_IMAGES上传图片
    private void take_photo(int takePototType) {
        // Camera permission is checked first. Request 14 goes to the permission screen, and
        // onActivityResult opens the camera when that request comes back with RESULT_CANCELED.
        this.takePototType = takePototType;
        String[] permissions = new String[]{
                Manifest.permission.CAMERA
        };

        if (permissionsChecker.lacksPermissions(permissions)) {

            // 请求权限
            PermissionsActivity.startActivityForResult(this, 14, "[相机]", permissions);
        } else {
            selectAvatarFromCamera();
        }
    }

    /**
     * Creates the output file before launching the capture screen with request code 11. If
     * creating the file throws, photoFile is null and nothing is launched.
     */
    private void selectAvatarFromCamera() {
        Intent intent = new Intent(this, CameraRectangleActivity.class);
        try {
            photoFile = FileUtils.createImageFile(this);
        } catch (IOException e) {
            e.printStackTrace();
            photoFile = null;
        }

        if (photoFile != null) {

            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoFile.getAbsolutePath());

            startActivityForResult(intent, 11);
        }
    }

    /**
     * photoFile and isFront are saved so that a camera result arriving after the activity is
     * recreated still reaches the right file and slot.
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

    /**
     * Request codes: 14 is the permission screen, 11 the capture, 17 the preview (RESULT_OK there
     * means retake, so the camera opens again for the same slot) and 18 the ID-card validation
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 14) {

            selectAvatarFromCamera();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 11) {

            setCameraImage();
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            selectAvatarFromCamera();
        }
        // For request 18 the status is fetched again whatever the result code; the name and ID
        // number are reloaded only on RESULT_OK.
        if (requestCode == 18) {
            if (resultCode == RESULT_OK) {

                personalCenterService.getPersonalInfo(this).subscribe(new BaseRx2Observer<PersonalCenter>(IdentityMainActivity.this, true) {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        setTextViewText(R.id.member_name, personalCenter.getResult().getMember_name());
                        setTextViewText(R.id.member_id_number, personalCenter.getResult().getId_number());
                    }
                });
            }

            getInfoValidationStatus();
        }
    }

    /**
     * Both ID photo paths must exist before uploading. A response whose validate_result is false
     * opens IdCardValidateActivity with the response under request 18. Otherwise the status is
     * fetched again to move the flow on.
     */
    public void onIdCardUpLoad(View view) {
        if (StringUtils.isBlank(idCardBacktPath, idCardFrontPath)) {
            toast("请先拍摄所有证件");
            return;
        }
        identityService.uploadCertification(this, idCardFrontPath, idCardBacktPath, false, false)
                .subscribe(new BaseRx2Observer<IdCardCheckBean>(this, true) {
                    @Override
                    public void onNext(IdCardCheckBean idCardCheckBean) {
                        KLog.json(new Gson().toJson(idCardCheckBean));
                        toast("上传成功");
                        if (!idCardCheckBean.getResult().isValidate_result()) { //如果验证不成功
                            Intent viewIntent = new Intent(IdentityMainActivity.this, IdCardValidateActivity.class);
                            viewIntent.putExtra("id_card", idCardCheckBean);
                            startActivityForResult(viewIntent, 18);
                        } else {
                            getInfoValidationStatus();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Server-side errors (ApiException) show the server's error_msg in a
                        // dialog. Neither button gets a listener here, so the user stays on the
                        // picker to retake. Other errors go to the base observer.
                        if (e instanceof ApiException) {
                            BaseEntity baseEntity = ((ApiException) e).getEntity();
                            new DialogUtils.Builder(IdentityMainActivity.this)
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

    //  2、上传图片进行认证
    public void onLicenseUpLoad(View view) {
        // Both license pages are required. The parsed response is kept in licenseAuthBean and also
        // drives the form that opens in STEP_DRIVER_LICENSE_INFO.
        if (StringUtils.isBlank(licenseMainPath, licenseVicePath)) {
            toast("请先拍摄所有证件");
            return;
        }
        identityService.uploadLicense(this, licenseMainPath, licenseVicePath)
                .subscribe(new BaseRx2Observer<LicenseAuthBean>(this, true) {
                    @Override
                    public void onNext(LicenseAuthBean licenseAuthBean) {
                        toast("上传成功");
                        step = STEP_DRIVER_LICENSE_INFO;
                        setCenterViewByStep();
                        IdentityMainActivity.this.licenseAuthBean = licenseAuthBean;
                        setLicenseMessage(IdentityMainActivity.this.licenseAuthBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException) {
                            BaseEntity baseEntity = ((ApiException) e).getEntity();
                            new DialogUtils.Builder(IdentityMainActivity.this)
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


    //    STEP_ID_VALIDATE 点击
    public void onAliPayAuth(View view) {
        // Two chained requests: the base data supplies the Alipay real-name scope array, which is
        // passed whole to getAppAuthUrl; the returned app_auth_url then goes to submitAliPayAuth.
        BaseDataService_.getInstance_(this).getBaseData(this).subscribe(new BaseRx2Observer<BaseData>() {
            @Override
            public void onNext(BaseData baseData) {
                KLog.d(baseData.getResult().getAlipayRealNameScopeConfig()[0]);
                identityService.getAppAuthUrl(IdentityMainActivity.this, baseData.getResult().getAlipayRealNameScopeConfig()).subscribe(new BaseRx2Observer<AppAuthUrlBean>(IdentityMainActivity.this, true) {
                    @Override
                    public void onNext(AppAuthUrlBean appAuthUrlBean) {
                        KLog.json(new Gson().toJson(appAuthUrlBean));
                        submitAliPayAuth(appAuthUrlBean.getResult().getApp_auth_url());
                    }
                });
            }
        });

    }

    /**
     * If some app can open the alipays scheme, saves Identity as the authorization type and opens
     * the authorization URL; the result later comes back through onNewIntent. Otherwise a dialog
     * offers to open the Alipay download page.
     */
    private void submitAliPayAuth(String appAuthUrl) {
        if (hasApplication()) {
            IdentityService_.getInstance_(this).saveZhimaAuthType(IdentityService.ZhimaAuthType.Identity);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appAuthUrl)));

        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    /**
     * Maps the tapped image to its slot and sets isFront. The photo type passed to take_photo is 1
     * for ID front, 2 for ID back, 3 for license main and 4 for license vice. An empty slot starts
     * a capture; a filled one opens the preview with request 17.
     */
    public void onShowPreView(View view) {

        String filePath = null;


        // Example: tapping sv_license_vice with no photo sets isFront to false and calls
        // take_photo(4). When the camera returns, step is STEP_DRIVER_LICENSE_IMAGES, not
        // STEP_UPLOAD_ID_IMAGES, so setCameraImage stores the file in licenseVicePath.
        switch (view.getId()) {
            case R.id.sv_id_card_front:
                isFront = true;
                filePath = idCardFrontPath;
                if (filePath == null) {

                    take_photo(1);
                    filePath = null;
                }
                break;
            case R.id.sv_id_card_back:
                isFront = false;
                filePath = idCardBacktPath;
                if (filePath == null) {

                    take_photo(2);
                    filePath = null;
                }
                break;
            case R.id.sv_license_main:
                isFront = true;
                filePath = licenseMainPath;
                if (filePath == null) {
                    take_photo(3);
                    filePath = null;
                }
                break;
            case R.id.sv_license_vice:
                isFront = false;
                filePath = licenseVicePath;
                if (filePath == null) {
                    take_photo(4);
                    filePath = null;
                }
                break;
        }

        if (filePath != null) {
            Intent intent = new Intent(this, CameraPreviewActivity.class);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, filePath);
            intent.putExtra("isFromIdentityMain", true);
            startActivityForResult(intent, 17);
        }
    }

    /**
     * Moves to contact input locally, without asking the server.
     */
    public void toContactInput(View view) {
        step = STEP_CONTACT_INPUT;
        setCenterViewByStep();
    }

    /**
     * If no upload result exists, an empty bean with an empty result is built so the form values
     * have somewhere to go.
     */
    public void onSubmtLicenseMessage(View view) {
        if (licenseAuthBean == null) {
            licenseAuthBean = new LicenseAuthBean();
            LicenseAuthBean.ResultBean result = new LicenseAuthBean.ResultBean();
            licenseAuthBean.setResult(result);
        }

        // The form is read back into the bean, values trimmed, before validation. The class and
        // the three dates are required; the license and archives numbers may be empty.
        LicenseAuthBean.ResultBean result = licenseAuthBean.getResult();
        result.setDriving_class(tvCarClass.getText().toString().trim());
        result.setArchives_number(etArchivesNumbers.getText().toString().trim());
        result.setDriver_license(etLicenseValue.getText().toString().trim());
        result.setDriver_license_end_at(tvDrivingLicenseEndAt.getText().toString().trim());
        result.setDriving_license_first_get_at(tvDrivingLicenseFirstGetAt.getText().toString().trim());
        result.setDriving_license_start_at(tvDrivingLicenseStartAt.getText().toString().trim());
        if (StringUtils.isBlank(result.getDriving_class(), result.getDriving_license_first_get_at(),
                result.getDriving_license_start_at(), result.getDriver_license_end_at())
                ) {
            toast("请填写所有信息");
            return;
        }

        // Only a successful editLicense call moves the flow to STEP_DRIVER_LICENSE_SUCCESS.
        identityService.editLicense(this, licenseAuthBean).subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
            @Override
            public void onNext(BaseEntity baseEntity) {
                KLog.json(new Gson().toJson(baseEntity));
                step = STEP_DRIVER_LICENSE_SUCCESS;
                setCenterViewByStep();
            }
        });
    }

    /**
     * Name and mobile are trimmed and both must be non-blank before the contact is sent. Success
     * moves to STEP_CONTACT_INPUT_SUCCESS.
     */
    public void onSubmitContact(View view) {
        String name = etContactName.getText().toString().trim();
        String mobile = etContactMobile.getText().toString().trim();

        if (StringUtils.isBlank(name, mobile)) {
            toast("请填写所有信息");
            return;
        }
        identityService.editAuthContact(this, name, mobile).subscribe(new BaseRx2Observer<BaseEntity>(this, true) {
            @Override
            public void onNext(BaseEntity baseEntity) {
                KLog.json(new Gson().toJson(baseEntity));
                step = STEP_CONTACT_INPUT_SUCCESS;
                setCenterViewByStep();
            }
        });
    }


    /**
     * Reports RESULT_OK to the caller when the contact stage is complete or in license-only mode;
     * in every other case no result is set here before finishing.
     */
    public void onBtnfinish(View view) {
        if (step == STEP_CONTACT_INPUT_SUCCESS) {
            setResult(RESULT_OK);
        }

        if (onlyLicenseAuth) {
            setResult(RESULT_OK);
        }

        finish();
    }

    /**
     * Also called with a null view from onCreate in license-only mode, so it must not use its
     * argument.
     */
    public void toLicenseAuth(View view){
        step = STEP_DRIVER_LICENSE_IMAGES;
        setCenterViewByStep();
    }

    /**
     * The slot is chosen by isFront and the step. At STEP_UPLOAD_ID_IMAGES the photo is an ID card
     * side; at any other step it is a license page. The matching hint text is hidden once a photo
     * is set.
     */
    private void setCameraImage() {
        if (isFront) {
            if (step == STEP_UPLOAD_ID_IMAGES) {
                idCardFrontPath = photoFile.getAbsolutePath();
                setController("file://" + idCardFrontPath, sdvIdCardFront);
                setViewVisible(R.id.tv_camera_id_front, View.GONE);
            } else {
                licenseMainPath = photoFile.getAbsolutePath();
                setController("file://" + licenseMainPath, sdvLicenseMain);
                setViewVisible(R.id.tv_camera_license_main, View.GONE);
            }

        } else {
            if (step == STEP_UPLOAD_ID_IMAGES) {
                idCardBacktPath = photoFile.getAbsolutePath();
                setController("file://" + idCardBacktPath, sdvIdCardBack);
                setViewVisible(R.id.tv_camera_id_back, View.GONE);
            } else {
                licenseVicePath = photoFile.getAbsolutePath();
                setController("file://" + licenseVicePath, sdvLicenseVice);
                setViewVisible(R.id.tv_camera_license_vice, View.GONE);
            }
        }
    }

    private void setController(String path, SimpleDraweeView sv) {
        sv.setImageURI(path);
    }

    /**
     * Maps the server's step and type strings to a local stage. Only 1, 2, 4 and 7 can be
     * returned, and any unmatched pair falls back to STEP_UPLOAD_ID_IMAGES.
     */
    private int getStep(InfoValidationStatus infoValidationResultBean) {

        if (infoValidationResultBean.getResult().getStep().equals(IdentityStep.UPLOAD_IMAGES) && infoValidationResultBean.getResult().getType().equals(IdentityType.REAL_NAME)) {
            return STEP_UPLOAD_ID_IMAGES;
        }

        // Example: step id_validate and type real_name, with isDriverLicenseFinish true and
        // onlyIdAuth false, returns STEP_CONTACT_INPUT (7). With onlyIdAuth true, the same status
        // returns STEP_ID_VALIDATE (2).
        if (infoValidationResultBean.getResult().getStep().equals(IdentityStep.ID_VALIDATE) && infoValidationResultBean.getResult().getType().equals(IdentityType.REAL_NAME)) {
            if (isDriverLicenseFinish && !onlyIdAuth) {
                return STEP_CONTACT_INPUT;
            } else {
                return STEP_ID_VALIDATE;
            }
        }

        if (infoValidationResultBean.getResult().getStep().equals(IdentityStep.UPLOAD_IMAGES) && infoValidationResultBean.getResult().getType().equals(IdentityType.DRIVER_LICENSE)) {
            return STEP_DRIVER_LICENSE_IMAGES;
        }

        if (infoValidationResultBean.getResult().getStep().equals(IdentityStep.UPDATE_INFO) && infoValidationResultBean.getResult().getType().equals(IdentityType.EMERGENCY_CONTACT)) {
            return STEP_CONTACT_INPUT;
        }

        return STEP_UPLOAD_ID_IMAGES;
    }

    /**
     * Back navigation reports RESULT_OK only after the contact stage is complete.
     */
    @Override
    public void onBackPressed() {
        if (step == STEP_CONTACT_INPUT_SUCCESS) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * Receives the Alipay authorization result as a ZhimaApplySuccEvent under the extra
     * "ARG_SERIALIZABLE". A missing or wrong extra throws, and the catch shows the same failure
     * toast as a negative result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            ZhimaApplySuccEvent zhimaApplySuccEvent = (ZhimaApplySuccEvent) intent.getSerializableExtra("ARG_SERIALIZABLE");
            KLog.json(new Gson().toJson(zhimaApplySuccEvent));
            if (zhimaApplySuccEvent.isSuccess()) {

                // The app id and auth code from the callback are sent with the mode "normal". The
                // returned message is written to the failure-reason view before branching, so it
                // is ready if the failure layout is shown.
                identityService.zhimaIdentity(this, zhimaApplySuccEvent.getAppId(), zhimaApplySuccEvent.getAuthCode(), "normal")
                        .subscribe(new BaseRx2Observer<ZhimaIdentityResult>(this, true) {
                            @Override
                            public void onNext(ZhimaIdentityResult zhimaIdentityResult) {
                                KLog.json(new Gson().toJson(zhimaIdentityResult));
                                setTextViewText(R.id.tv_alipay_fail_reason, zhimaIdentityResult.getResult().getMsg());
                                if (zhimaIdentityResult.getResult().isIdentified()) {
                                    step = STEP_ID_ALIPAY_AUTH_SUCCESS;
                                    setCenterViewByStep();
                                } else {
                                    step = STEP_ALIPAY_AUTH_FAIL;
                                    setCenterViewByStep();
                                    toast("验证失败");
                                }
                            }
                        });
            } else {
                toast("验证失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            toast("验证失败");
        }

    }

    /**
     * True when at least one installed activity can handle a VIEW intent for the alipays scheme.
     */
    private boolean hasApplication() {
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }


    /**
     * Server step names that getStep compares against the status response.
     */
    public class IdentityStep {
        static final String UPLOAD_IMAGES = "upload_images";
        static final String UPDATE_INFO = "update_info";
        static final String ID_VALIDATE = "id_validate";
    }

    /**
     * Server validation types that getStep pairs with the step names.
     */
    public class IdentityType {
        static final String REAL_NAME = "real_name";
        static final String DRIVER_LICENSE = "driver_license";
        static final String EMERGENCY_CONTACT = "emergency_contact";
    }

    /**
     * This helper and the three below look each view up by id on every call; the caller must pass
     * an id that exists in the current layout.
     */
    public void setViewBackGround(int viewId, int resId) {
        findViewById(viewId).setBackgroundResource(resId);
    }

    /**
     * colorId is a color resource id that is resolved through getResources before it is applied.
     */
    public void setTextViewTextColor(int viewId, int colorId) {
        ((TextView) findViewById(viewId)).setTextColor(getResources().getColor(colorId));
    }

    public void setTextViewText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setViewVisible(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }
}
