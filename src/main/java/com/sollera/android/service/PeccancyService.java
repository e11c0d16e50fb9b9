/*
 * Wraps the violation-order endpoints of apiService for screens: paged lists and detail, document
 * downloads saved to disk, store appointment slots and their submission, and photo uploads. Each
 * network method returns an AutoDispose proxy bound to the caller's LifecycleOwner, so a request
 * starts only when the caller subscribes and is dropped at the chosen lifecycle event. The four
 * download methods share one shape: keep successful responses, save a body of the expected
 * Content-Type to a timestamped file and emit its path, or else emit the server's error message.
 * generateDataLicenceAppointmentsCalendar turns the appointment-time result into a weekday-aligned
 * month grid.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.sollera.android.adapter.base.BaseTimeSelectSection;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.BaseTimeSelectEntity;
import com.sollera.android.model.LicenceAppointmentsTimeEntity;
import com.sollera.android.model.Peccancy;
import com.sollera.android.model.PeccancyDetail;
import com.sollera.android.model.UploadPeccancy;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.utils.ToastUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.EBean;

import retrofit2.Response;

/**
 * Single shared bean; apiService is not declared here and comes from BaseService, and the cache
 * field is filled by PeccancyService_.
 */
@EBean(scope = EBean.Scope.Singleton)
public class PeccancyService extends BaseService {

    /**
     * Requests page `page` of the order's violations with a fixed page size of 5, and names
     * ON_DESTROY as the end event instead of letting the provider pick the event that matches the
     * owner's state, as the other methods here do.
     */
    public ObservableSubscribeProxy<Peccancy> getPeccancyList(LifecycleOwner lifecycleOwner, String ordr_id, int page) {
        return apiService.getPeccanciesList(ordr_id, page,5)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }

    public ObservableSubscribeProxy<PeccancyDetail> getPeccancyDetail(LifecycleOwner lifecycleOwner, String orderId) {
        return apiService.getPeccancyDetail(orderId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Emits one String that is either a local file path or an error message, so callers must tell
     * the two apart; a non-2xx response is removed by the filter, and the subscriber then sees
     * completion with no item.
     */
    public ObservableSubscribeProxy<String> downloadLicenceImagesPdf(LifecycleOwner lifecycleOwner, String orderId, String fileType) {
        return apiService.downloadLicenceImagesPdf(orderId
                , fileType)
                .filter(Response::isSuccessful)
                .map(response -> {
                    // The header must equal application/pdf exactly, so a value carrying
                    // parameters such as a charset falls through to the JSON branch.
                    if ("application/pdf".equals(response.headers().get("Content-Type"))) {
                        // The file goes in FileUtils.getPdfPath() and is named by the current
                        // epoch milliseconds plus .pdf, so the emitted path is unique only per
                        // millisecond.
                        String path = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
                        FileUtils.writeResponseBodyToDisk(response.body(), path);
                        return path;
                    } else {
                        try {
                            // A non-PDF body is read as a BaseEntity JSON envelope and its
                            // error_msg is emitted in place of a path; any read or parse failure
                            // emits an empty string rather than an error.
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Same save-or-error-message handling as downloadLicenceImagesPdf, but the endpoint takes only
     * the order id.
     */
    public ObservableSubscribeProxy<String> downloadSignPdf(LifecycleOwner lifecycleOwner, String orderId) {
        return apiService.downloadSignPdf(orderId)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("application/pdf".equals(response.headers().get("Content-Type"))) {
                        String path = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
                        FileUtils.writeResponseBodyToDisk(response.body(), path);
                        return path;
                    } else {
                        try {
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Same save-or-error-message handling as downloadLicenceImagesPdf, for the
     * downloadPeccancyProxyPdf endpoint.
     */
    public ObservableSubscribeProxy<String> downloadPeccancyProxyPdf(LifecycleOwner lifecycleOwner, String orderId) {
        return apiService.downloadPeccancyProxyPdf(orderId)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("application/pdf".equals(response.headers().get("Content-Type"))) {
                        String path = FileUtils.getPdfPath() + System.currentTimeMillis() + ".pdf";
                        FileUtils.writeResponseBodyToDisk(response.body(), path);
                        return path;
                    } else {
                        try {
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Same pattern, but it expects image/png exactly and saves with a .png extension, still inside
     * the directory from FileUtils.getPdfPath().
     */
    public ObservableSubscribeProxy<String> downloadPeccancyBusinessImages(LifecycleOwner lifecycleOwner, String orderId) {
        return apiService.downloadPeccancyBusinessLicenseImages(orderId)
                .filter(Response::isSuccessful)
                .map(response -> {
                    if ("image/png".equals(response.headers().get("Content-Type"))) {
                        String path = FileUtils.getPdfPath() + System.currentTimeMillis() + ".png";
                        FileUtils.writeResponseBodyToDisk(response.body(), path);
                        return path;
                    } else {
                        try {
                            String json = response.body().string();
                            return new Gson().fromJson(json, BaseEntity.class).getError_msg();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "";
                        }
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Its ResultEntity is the input that generateDataLicenceAppointmentsCalendar expects.
     */
    public ObservableSubscribeProxy<LicenceAppointmentsTimeEntity> getLicenceAppointmentsTime(LifecycleOwner lifecycleOwner, String store_id) {
        return apiService.getLicenceAppointmentsTime(store_id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
    
    /**
     * Builds a flat list for a seven-column grid. Each month gets a header section, blank cells
     * before day 1, one cell per day and blank cells after the last day. A null result gives null.
     */
    public List<BaseTimeSelectSection> generateDataLicenceAppointmentsCalendar(LicenceAppointmentsTimeEntity.ResultEntity result) {
        if (result == null) {
            return null;
        }
        // The range bounds are the first and last keys in the map's iteration order, so the map
        // needs at least one key, and its ordering decides the range; the same keys are looked up
        // per day below in the dfYearMonthDay format.
        Map<String, List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity>> map = result.getStore_and_date();
        Object[] objects = map.keySet().toArray();
        String fromDayStr = objects[0].toString();
        String toDayStr = objects[objects.length - 1].toString();
        Calendar fromDay = TimeUtils.getFirstDayCalendarFromYearMonthDay(fromDayStr);
        // A null calendar for the first key is reported by a toast and yields null, the same as a
        // null result.
        if (fromDay == null) {
            ToastUtils.showShort("from_day is not valid");
            return null;
        }

        List<BaseTimeSelectSection> sections = new ArrayList<>();
        // This loop walks at most 99 days. It returns early after the last day of toDayStr's
        // month. For example, with toDayStr in month 3, the grid ends after month 3. A
        // December-to-January range ends after January.
        for (int i = 1; i < 100; i++) {
            int dayOfMonth = fromDay.get(Calendar.DAY_OF_MONTH);
            System.out.println("dayOfMonth = " + dayOfMonth);
            // The header is the 1-based month plus 月, so Calendar.MONTH 2 gives 3月. DAY_OF_WEEK
            // runs from Sunday=1 to Saturday=7, so a month that starts on a Wednesday (4) gets 3
            // blank cells.
            if (dayOfMonth == 1) {
                sections.add(new BaseTimeSelectSection(true, (fromDay.get(Calendar.MONTH) + 1) + "月"));
                // leading placeholders so the first day lands under its weekday
                int dayOfWeek = fromDay.get(Calendar.DAY_OF_WEEK);
                for (int j = 1; j < dayOfWeek; j++) {
                    sections.add(new BaseTimeSelectSection(null));
                }
            }
            BaseTimeSelectEntity entity = new BaseTimeSelectEntity();
            // Only days inside the two bounds can be enabled. A past day is disabled with no
            // label. A day not before today is enabled only if the map has an entry for its
            // formatted date, and that entry supplies the day's store slots.
            if (TimeUtils.isDayInTwodays(fromDay.getTime(), fromDayStr, toDayStr)) {
                if (TimeUtils.isBeforeToday(fromDay)) {
                    entity.setEnable(false);
                } else {
                    List<LicenceAppointmentsTimeEntity.ResultEntity.StoreAndDateEntity> storeAndDateEntities = map.get(TimeUtils.dfYearMonthDay.format(fromDay.getTime()));
                    if (storeAndDateEntities != null) {
                        entity.setEnable(true);
                        entity.setDesc("可预约");
                        entity.setStoreAndDateEntities(storeAndDateEntities);
                    } else {
                        entity.setEnable(false);
                        entity.setDesc("已出租");
                    }
                }
            } else {
                entity.setEnable(false);
            }
            // The clone is needed because fromDay is advanced below; sharing it would leave every
            // cell pointing at the same, final date.
            entity.setCalendar((Calendar) fromDay.clone());
            sections.add(new BaseTimeSelectSection(entity));

            // After a month's last day, the code adds 7 minus DAY_OF_WEEK blanks: a month ending
            // on a Wednesday (4) gets 3, and one ending on a Saturday gets none.
            if (dayOfMonth == fromDay.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                // trailing placeholders to fill the last week of the month
                int dayOfWeek = fromDay.get(Calendar.DAY_OF_WEEK);
                for (int j = 0; j < (7 - dayOfWeek); j++) {
                    sections.add(new BaseTimeSelectSection(null));
                }
                if ((fromDay.get(Calendar.MONTH) + 1) == TimeUtils.getMonthFromYearMonthDay(toDayStr)) {
                    return sections;
                }
            }
             fromDay.add(Calendar.DATE,1);
        }
        // Reached only when the month of toDayStr is never finished within the loop's span; the
        // grid built so far is returned as is.
        return sections;
    }

    /**
     * Passes the chosen store, start, end and remark straight to the endpoint with no checks here.
     */
    public ObservableSubscribeProxy<BaseEntity> submitLicenceAppointments(LifecycleOwner lifecycleOwner, String store_id, String appointment_at, String end_at, String remark) {
        return apiService.submitLicenceAppointments(store_id
                , appointment_at
                , end_at
                , remark)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * defer creates the multipart parts at subscription time, so they are rebuilt for every
     * subscription, including any resubscription.
     */
    public ObservableSubscribeProxy<UploadPeccancy> uploadFiles(LifecycleOwner lifecycleOwner, String orderId, ArrayList<String> paths, int position) {
        return Observable.defer(()-> apiService.uploadPeccancyPhoto(orderId
                , generateMultipartBodies(paths, position)))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * The form field for paths[i] is violation_pic_(i+position+1). For example, with position 2
     * and three paths, the fields are violation_pic_3, violation_pic_4 and violation_pic_5.
     */
    private MultipartBody.Part[] generateMultipartBodies(ArrayList<String> paths,int position) {
        MultipartBody.Part[] bodies = new MultipartBody.Part[paths.size()];
        for (int i = 0; i < bodies.length; i++) {
            String path = paths.get(i);
            bodies[i] = generateImageBody(path,i+position);
        }
        return bodies;
    }
    /**
     * A null or empty path yields a null part, which leaves a null slot in the array. Every file
     * is sent as image/jpeg whatever its extension.
     */
    private MultipartBody.Part generateImageBody(String path,int position) {
        if(TextUtils.isEmpty(path)){
            return null;
        }
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        return MultipartBody.Part.createFormData("violation_pic_" + (1+position), file.getName(), requestFile);
    }
}
