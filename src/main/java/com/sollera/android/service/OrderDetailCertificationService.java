/*
 * Exchanges an order's identity-card and driving-licence certification with the server.
 * downloadCertification sends all three values in one request and copies them onto the returned
 * entity. uploadCertification compresses local images into multipart parts and posts them with the
 * order number. Both pass through RxUtils.transformer() and are bound to the activity's lifecycle
 * with AutoDispose.
 */
package com.sollera.android.service;

import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.DownloadCertificationEntity;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import org.androidannotations.annotations.EBean;

/**
 * 订单详情认证Service
 */
@EBean(scope = EBean.Scope.Singleton)
public class OrderDetailCertificationService extends BaseService {
    public ObservableSubscribeProxy<DownloadCertificationEntity> downloadCertification(BaseActivity lifecycleOwner, final String drivingLicence,
                                                                                       final String identificationCardFront,
                                                                                       final String identificationCardBack) {
        // The three values are joined with commas in the order licence, front, back. doOnNext then
        // writes the inputs back onto the response, so subscribers get them together with the
        // result.
        return apiService.downloadOrderDetailCertification(drivingLicence + "," + identificationCardFront + "," + identificationCardBack)
                .doOnNext(downloadCertificationEntity -> {
                    downloadCertificationEntity.setIdentification_card_front(identificationCardFront);
                    downloadCertificationEntity.setIdentification_card_back(identificationCardBack);
                    downloadCertificationEntity.setDriving_licence(drivingLicence);
                }).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> uploadCertification(BaseActivity lifecycleOwner,
                                                                    final String orderNo,
                                                                    final String identificationCardFront,
                                                                    final String identificationCardBack,
                                                                    final String drivingLicence) {
        // defer postpones building the parts, including the image compression in FileUtils, until
        // subscription, and repeats it for each new subscription.
        return Observable.defer(() ->
                apiService.uploadOrderDetailCertification(orderNo, generateMultipartBodies(identificationCardFront, identificationCardBack, drivingLicence)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    private MultipartBody.Part[] generateMultipartBodies(String identificationCardFront, String identificationCardBack, String drivingLicence) {
        // Each part carries its own field name. The parameter order here (front, back, licence)
        // differs from the one downloadCertification uses (licence, front, back).
        return new MultipartBody.Part[]{
                FileUtils.generateCompressImageBody(identificationCardFront, "identification_card_front"),
                FileUtils.generateCompressImageBody(identificationCardBack, "identification_card_back"),
                FileUtils.generateCompressImageBody(drivingLicence, "driving_licence")
        };
    }
}
