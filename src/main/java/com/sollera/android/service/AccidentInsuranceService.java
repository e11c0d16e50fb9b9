/*
 * Singleton bean for the accident-insurance endpoints. Each request method wraps an inherited
 * apiService call with RxUtils.transformer and binds it with AutoDispose to the given
 * LifecycleOwner, and callers subscribe to the returned proxy. Two methods build JSON describing
 * the insurant. goInsuranceInstruction chains base data into a help-center request and hands the
 * result to CommonService.goWebView. getInsurancePdf downloads a file and reports the outcome
 * through the inherited BUS as an InsurancePdfDownloadFinishEvent.
 */
package com.sollera.android.service;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.InsuranceDao;
import com.sollera.android.event.InsurancePdfDownloadFinishEvent;
import com.sollera.android.model.AccidentInsuranceDetailEntity;
import com.sollera.android.model.AccidentInsuranceListEntity;
import com.sollera.android.model.AppendInsurantsInfoEntity;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.InsurancePurchaseEntity;
import com.sollera.android.model.OtaInsurancesRecommandEntity;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.json.JSONException;
import org.json.JSONObject;

@EBean(scope = EBean.Scope.Singleton)
public class AccidentInsuranceService extends BaseService {
    @Bean
    InsuranceDao insuranceDao;

    /**
     * AndroidLifecycleScopeProvider disposes the subscription at the lifecycle event that matches
     * the one it was subscribed in, so a response that arrives after the owner is gone is dropped.
     */
    public ObservableSubscribeProxy<AccidentInsuranceListEntity> getAccidentInsuranceList(LifecycleOwner lifecycleOwner, String page, String pageSize) {
        return apiService.getAccidentInsuranceList(page, pageSize)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<AccidentInsuranceDetailEntity> getAccidentInsuranceDetail(LifecycleOwner lifecycleOwner, String insuranceId) {
        return apiService.getAccidentInsuranceDetail(insuranceId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<AppendInsurantsInfoEntity> appendInsurantsInfo(LifecycleOwner lifecycleOwner, String insuranceCoId) {
        return apiService.appendInsurantsInfo(insuranceCoId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<OtaInsurancesRecommandEntity> otaInsurancesRecommand(LifecycleOwner lifecycleOwner, String credentialsNo, String userName, String userId, String channel, String pid) {
        // The insurants JSON is sent only when both name and credential number are non-blank. For
        // example, name "A" with credential "" sends null.
        String insurants = null;
        if (StringUtils.isNotBlank(userName) && StringUtils.isNotBlank(credentialsNo)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("credentials_no", credentialsNo);
                jsonObject.put("name", userName);
                insurants = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return apiService.otaInsurancesRecommand(insurants, userId, channel, pid)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> cancelAccidentInsurance(LifecycleOwner lifecycleOwner, String insuranceId) {
        return apiService.cancelAccidentInsurance(insuranceId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<InsurancePurchaseEntity> purchaseInsuranceAppendPassenger(LifecycleOwner lifecycleOwner, String orderId, String productId, int quantity, String userName, String credentialsNo) {
        // This builds {"insurant":{"credentials_no":...,"name":...}}. Putting a null value into a
        // JSONObject removes the key, so a null name or number leaves that field out.
        JSONObject jo = new JSONObject();
        JSONObject jo2 = new JSONObject();
        try {
            jo.put("credentials_no", credentialsNo);
            jo.put("name", userName);
            jo2.put("insurant", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jo2.toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), StringUtils.trimToEmpty(json));
        return apiService.purchaseInsuranceAppendPassenger(orderId, productId, quantity, requestBody)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public void goInsuranceInstruction(LifecycleOwner lifecycleOwner) {
        // The owner is cast to Context, so it must be a Context such as an Activity, otherwise a
        // ClassCastException is thrown. Base data with an empty insurance_instruction is filtered
        // out, so no help-center request is made.
        CommonService.goWebView(lifecycleOwner, BaseDataService_.getInstance_(((Context) lifecycleOwner))
                .getBaseDataObservableRx2()
                .filter(baseDataBaseEntity -> !TextUtils.isEmpty(baseDataBaseEntity.getResult().getInsurance_instruction()))
                .flatMap(baseDataBaseEntity -> apiService.getHelpCenter(baseDataBaseEntity.getResult().getInsurance_instruction())),
                "意外险投保须知");
    }

    public void getInsurancePdf(String url) {
        // The file name is the current millisecond time, so each download gets a new file under
        // the PDF directory.
        final String savePath = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";

        FileDownloader.getImpl().create(url)
                .setPath(savePath)
                .setListener(new FileDownloadListener() {
                    // Pending, progress, paused and warn are ignored. Only completion and error
                    // notify listeners.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // On success the event carries the saved path.
                        BUS.post(new InsurancePdfDownloadFinishEvent().setPdfPath(savePath));
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On failure the event has no path set, so listeners tell failure from
                        // success by the missing path.
                        BUS.post(new InsurancePdfDownloadFinishEvent());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                    }
                }).start();
    }
}
