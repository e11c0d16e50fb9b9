/*
 * Wraps the identity and licence endpoints of apiService as lifecycle-bound Rx streams. Each
 * public call builds a request, passes it through RxUtils.transformer() and binds it with
 * AutoDispose to the given activity or lifecycle owner, so the caller gets an
 * ObservableSubscribeProxy to subscribe to. Image uploads go through generateMultipartBodies and
 * generateImageBody, which compress each local path and wrap it as a JPEG form part; these are
 * built inside Observable.defer so the work happens at subscription. getPersonalBaseDataInfo zips
 * base data from baseDataService with the personal info response into one request entity. The
 * chosen auth type is kept in the shared cache under one key.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.AppAuthUrlBean;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CheckCertificatesEntity;
import com.sollera.android.model.IdCardCheckBean;
import com.sollera.android.model.InfoValidationStatus;
import com.sollera.android.model.LicenseAuthBean;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.RealNameAuthPersonalRequestEntity;
import com.sollera.android.model.ZhimaIdentityResult;
import com.sollera.android.utils.AesCBCUtils;
import com.sollera.android.utils.BitmapUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Singleton scope: one instance serves the whole app through IdentityService_.getInstance_, so the
 * cached auth type and the injected services are shared by every caller.
 */
@EBean(scope = EBean.Scope.Singleton)
public class IdentityService extends BaseService {

    /**
     * Type value sent as the first argument by both editLicense and uploadLicense, so the two
     * driver licence calls use the same validation type.
     */
    private static final String VALIDATE_TYPE_DRIVER = "driver_license";



    /**
     * Supplies the base data stream zipped in getPersonalBaseDataInfo; it is set by the subclass's
     * init_ before any method can be called.
     */
    @Bean
    BaseDataService baseDataService;
    @Bean
    PersonalCenterService personalCenterService;

    /**
     * Cache key used by both saveZhimaAuthType and getZhimaAuthType; a saved value can be read
     * back only because the two share it.
     */
    private final String CACHE_ZHIMA_AUTH_TYPE = "zhima_auth_type";


    /**
     * Sends the fields of an already recognised licence result back to the server.
     * licenseAuthBean.getResult() must be non-null, or the first getter throws before any request
     * is built. AutoDispose disposes the stream when the activity reaches the matching end of its
     * lifecycle.
     */
    public ObservableSubscribeProxy<BaseEntity> editLicense(BaseActivity baseActivity, LicenseAuthBean licenseAuthBean) {
        return apiService.editLicense(VALIDATE_TYPE_DRIVER,
                licenseAuthBean.getResult().getDriver_license(),
                licenseAuthBean.getResult().getDriving_class(),
                licenseAuthBean.getResult().getArchives_number(),
                licenseAuthBean.getResult().getDriving_license_first_get_at(),
                licenseAuthBean.getResult().getDriving_license_start_at(),
                licenseAuthBean.getResult().getDriver_license_end_at()
        )
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity))
                        .forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> editAuthContact(BaseActivity baseActivity, String authContactName, String authContactPhone) {
        return apiService.editAuthContact(authContactName,authContactPhone)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity))
                        .forObservable());
    }

    public ObservableSubscribeProxy<InfoValidationStatus> getInfoValidationStatus(BaseActivity baseActivity, String type) {

        // The first argument is fixed to take_car; only the second one varies with the caller's
        // type.
        return apiService.getInfoValidationStatus("take_car"
        ,type
        )
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity))
                        .forObservable());
    }

    /**
     * Uploads the two ID card photos under the form names id_card_front and id_card_back, passing
     * isUpdate and isCache through unchanged. Because the parts are built inside defer, each
     * subscription compresses the images again, and nothing is compressed if the proxy is never
     * subscribed.
     */
    public ObservableSubscribeProxy<IdCardCheckBean> uploadCertification(
            BaseActivity baseActivity,
            String front,
            String back,
            boolean isUpdate,
            boolean isCache) {

        // 图片压缩在订阅时进行
        return Observable.defer(() -> apiService.uploadCertification("id_card",isUpdate,isCache,
                generateMultipartBodies(
                        "id_card_front",
                        front,
                        "id_card_back",
                        back)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());

    }

    /**
     * Sends the two ID card photos together with an encrypted JSON copy of the edited recognition
     * result. Unlike the images, the JSON and its encryption are produced at once when this method
     * is called, not on subscription.
     */
    public ObservableSubscribeProxy<IdCardCheckBean> uploadCertificationIdCardOrc(BaseActivity baseActivity,
                                                                                  String front,
                                                                                  String back,
                                                                                  IdCardCheckBean idCardCheckBean) {

        // Leaves out every field named validate_result, at any nesting depth, so it is not part of
        // the encrypted payload; no class is skipped as a whole.
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return "validate_result".equals(f.getName());
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };

        Gson gson = new GsonBuilder().setExclusionStrategies(strategy).create();
        String json = gson.toJson(idCardCheckBean.getResult());

        // The encrypted string is captured by the deferred lambda below and sent as the second
        // argument, with true as the third.
        String sendIdCardCheckBean = AesCBCUtils.getInstance().encrypt(json);

        return Observable.defer(() -> apiService.uploadCertificationOrc("id_card",sendIdCardCheckBean,true,
                generateMultipartBodies(
                        "id_card_front",
                        front,
                        "id_card_back",
                        back)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<IdCardCheckBean> uploadCertificationValidation(
            BaseActivity baseActivity,
            String front,
            String back) {
        // Same two-photo upload as uploadCertification but to the validation endpoint, without the
        // update or cache flags.
        return Observable.defer(() -> apiService.uploadCertificationValidation("id_card",
                generateMultipartBodies(
                        "id_card_front",
                        front,
                        "id_card_back",
                        back)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());

    }

    public ObservableSubscribeProxy<LicenseAuthBean> uploadLicense(BaseActivity baseActivity, String front, String back) {
        // Driver licence photos use the form names driver_license_main and driver_license_vice;
        // the resulting LicenseAuthBean is the type that editLicense later sends back.
        return Observable.defer(() -> apiService.uploadLicense(
                VALIDATE_TYPE_DRIVER,
                generateMultipartBodies(
                        "driver_license_main",
                        front,
                        "driver_license_vice",
                        back)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<AppAuthUrlBean> getAppAuthUrl(BaseActivity baseActivity, String[] certificationNoList) {
        return apiService.getAppAuthUrl(certificationNoList)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    /**
     * 芝麻 认证
     */
    public ObservableSubscribeProxy<ZhimaIdentityResult> zhimaIdentity(BaseActivity baseActivity, String name, String idNum, String biz_type) {
         // biz_type is passed through unchanged; zhimaIdentityQuick calls this method with quick.
         return apiService.zhimaIdentity(name,idNum,biz_type)
                    .compose(RxUtils.transformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<CheckCertificatesEntity> checkCertificates(BaseActivity baseActivity, String certificatesNo) {
        // The certificate number goes to the server as given; nothing checks its format here.
        return apiService.checkCertificates(certificatesNo)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }


    /**
     * 生成用性信息和基础数据
     */
    public ObservableSubscribeProxy<RealNameAuthPersonalRequestEntity> getPersonalBaseDataInfo(LifecycleOwner lifecycleOwner) {
        // Base data and personal info come from two independent streams. zip pairs the first item
        // of each, so the result is emitted only after both have answered, and an error from
        // either one ends the whole stream with that error.
        Observable<BaseData> baseDataObservable = baseDataService.getBaseDataObservableRx2();

        Observable<PersonalCenter> personalCenterObservable = apiService.getPersonalInfoRx2();

        return Observable.zip(baseDataObservable, personalCenterObservable, new BiFunction<BaseData, PersonalCenter, RealNameAuthPersonalRequestEntity>() {
            @Override
            public RealNameAuthPersonalRequestEntity apply(BaseData baseData, PersonalCenter personalCenter) throws Exception {
                return new RealNameAuthPersonalRequestEntity(baseData, personalCenter);
            }
        })
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner))
                        .forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> uploadJobCertificationValidation(
            BaseActivity baseActivity,
            String front
    ) {
        // Only one part is sent, tagged job_credential_doctor; it is null if front is empty or its
        // compression fails.
        return Observable.defer(() -> apiService.uploadJobCredentialImages(
                generateImageBody(front,"job_credential_doctor")))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }


    /**
     * 快速通道
     */
    public ObservableSubscribeProxy<ZhimaIdentityResult> zhimaIdentityQuick(BaseActivity baseActivity, String name, String idNum) {

        // Fixes biz_type to quick and otherwise behaves exactly like zhimaIdentity.
        return zhimaIdentity(baseActivity , name , idNum, "quick");
    }

    /**
     * Builds a two-element array with the front part first and the back part second. An element is
     * null when its path is empty or its image cannot be compressed, and the array length stays
     * two either way.
     */
    private MultipartBody.Part[] generateMultipartBodies(String front_name, String front, String back_name, String back) {
        return new MultipartBody.Part[]{
                generateImageBody(front,front_name),
                generateImageBody(back,back_name),
        };
    }

    /**
     * Turns a local image path into one multipart form part named tagName, using the compressed
     * file's own name as the file name.
     */
    private MultipartBody.Part generateImageBody(String path , String tagName) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        // 压缩图片
        File file = BitmapUtils.compressImageBySize(path, 512);
        // Returns null rather than throwing when compression yields no file, so callers may
        // receive null parts.
        if (file == null) {
            return null;
        }
        // The part is always labelled image/jpeg, whatever the format of the source file.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData(tagName, file.getName(), requestBody);
    }

    /**
     * 实名认证类型
     */
    public void saveZhimaAuthType(ZhimaAuthType zhimaAuthType){
        // Stored in the service's shared cache, so any later getZhimaAuthType call that uses the
        // same cache sees this value.
        cache.put(CACHE_ZHIMA_AUTH_TYPE , zhimaAuthType);
    }

    public ZhimaAuthType getZhimaAuthType() {
        // Casts whatever is stored under the key; a value of another type under that key would
        // throw ClassCastException here.
        return (ZhimaAuthType) cache.get(CACHE_ZHIMA_AUTH_TYPE);
    }


    /**
     * Each constant carries an int code in type, 1 to 5 in declaration order; the code is set only
     * in the constructor and is not read in this class.
     */
    public enum ZhimaAuthType {
        Identity(1),            		//身份认证
        RealNameAuthEntrance(2) ,   //实名认证入口
        RealNameAuthStep(3),        //从实名认证跳转过来
        OrderConFirm(4),            //订单界面认证
        RespectDoctorEasyRent(5) ;

        int type ;

        ZhimaAuthType(int type){
            this.type = type ;
        }
    }
}
