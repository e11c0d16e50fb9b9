/*
 * Singleton bean for the accident-record endpoints: list, detail, express info, file upload and
 * file deletion. Each method wraps an inherited apiService call with RxUtils.transformer and ties
 * it with AutoDispose to the given LifecycleOwner, returning a proxy for the caller to subscribe
 * to.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.jph.takephoto.model.TImage;
import com.sollera.android.model.AccidentDetailEntity;
import com.sollera.android.model.AccidentFileEntity;
import com.sollera.android.model.AccidentListEntity;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.util.ArrayList;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class AccidentService extends BaseService {

    public ObservableSubscribeProxy<AccidentListEntity> getAccidentList(LifecycleOwner lifecycleOwner, int pageNum) {
        // The page size is fixed at 10. For example, pageNum 2 asks for the second group of 10
        // records, which depends on the server's page numbering.
        return apiService.getAccidentList(pageNum, 10)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<AccidentDetailEntity> getAccidentDetail(LifecycleOwner lifecycleOwner, String accidentId) {
        return apiService.getAccidentDetail(accidentId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<AccidentDetailEntity> updateAccidentExpressInfo(LifecycleOwner lifecycleOwner, String accidentId, String expressInfo, boolean needExpress) {
        return apiService.updateAccidentExpressInfo(accidentId, expressInfo, needExpress)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<AccidentFileEntity> uploadFiles(LifecycleOwner lifecycleOwner, String accidentId, String type, String remark, ArrayList<TImage> tImages) {
        // defer postpones building the multipart bodies from the images until subscription. An
        // exception while reading the files then reaches the subscriber as an error and is not
        // thrown to this method's caller. Each subscription rebuilds the bodies.
        return Observable.defer(() -> apiService.uploadAccidentFile(accidentId, type, remark, FileUtils.generateMultipartBodies(tImages, "files[]", false)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<AccidentFileEntity> deleteFiles(LifecycleOwner lifecycleOwner, String accidentId, String resourceId) {
        // The accident ID and the resource ID are both passed to the API. The response is the file
        // entity type that the upload returns.
        return apiService.deleteAccidentFile(accidentId, resourceId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
