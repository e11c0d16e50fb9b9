/*
 * Supplies the app-wide base configuration record (BaseData). It is fetched by sending a fixed
 * comma-separated list of keys to the API, and it is kept both in the in-memory Cache and in
 * BaseDataDao. The stream pipelines are built once in initData, after injection. Callers choose a
 * source: network only, network then save, or cache first, where the network is used only when the
 * cache holds no record with a result. Successful network results are written back through
 * saveToCache, so later cache-first reads can skip the request.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.db.snappydb.dao.BaseDataDao;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseValueByMemberEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class BaseDataService extends BaseService {
    @Bean
    BaseDataDao baseDataDao;
    private static BaseData baseData;
    /**
     * The keys are joined into the single parameter passed to both getBaseData and getBaseDataRx2,
     * so a key added here is requested in every base-data call.
     */
    private final static String PAR="RentDayBook,FeedbackType,androidShouQiDowload,RentPeriod,long_lease_description,app_help_link,deposit_amount_list,share_deposit,shared_deposit_note,easy_zu_ad_url_new,easy_zu_xieyi_id,recommend_prize,recommendPlaceHolder,car_category_vehicle_type,orderCommitSuccessText1,orderCommitSuccessText2,zhima_credit_ad,zhima_note,xiaobai_note,xiaobai_credit_image_url,order_cancel_reason,easy_zu_ad_slug,free_ride_payment_tips,gps_city_config,AppOperationLogSwitch,easy_add_oil,store_value_amount_list,AppStoreValueSwitch,scoreDescription,invoice_issue_rule,termination,accident,AlipayRealNameScopeConfig,easy_rent_is_authentication,xiaobai_tips,bind_credit_card_guide,binding_card_instructions,driving_license_appointment_tips,upload_violation_pic_examples,licence_appointment_success_tips,peccancy_instructions,coupon_usage,insurance_instruction,order_rules,MyService_v2,order_unpaid_tips,take_car_add_time,privacy_protection_statement_xieyi_id,is_show_store_type_when_jmd,is_app_show_order_confirm_h5,is_android_open_hotfix,orderPriceDetailDesc,JiguangVerifySwitch,idCardOrc,new_easy_rent_member_function,bind_credit_card_in_sfz_only,month_card_agreement_id,easy_rent_apply_entrance_type,order_confirm_rule_checked,protocol_protection_instructions,go_login_tips,is_app_show_old_order_time_select,order_deposit_note,monthly_rent_enable,draw_tickets_enable,main_center_tab_config,easy_zu_xieyi_id_new,respect_doctor_easy_rent_context,select_car_category_remind_tabs,apply_new_easy_rent_pic,upgrade_easy_rent_success_tips,new_easy_rent_dialogs,app_enable_fangche,coupon_transfer_rules,fe_easy_rent_display_config,android_disable_service_in_baidu_channel,respect_easy_rent_display_config";
    Observable<BaseData> dbObservable;
    Observable<BaseData> networkObservable;
    io.reactivex.Observable<BaseData> networkObservableRx2;

    /**
     * Runs after cache, baseDataDao and the static apiService are in place. The three pipelines
     * capture the ApiService instance current at this moment, so a later resetApiService does not
     * reach them.
     */
    @AfterInject
    void initData() {
        // fromCallable defers the cache read until subscription. In RxJava 1 a null result is
        // emitted as a null item, which getBaseDataObservable filters out.
        dbObservable = Observable.<BaseData>fromCallable(() -> getDataFromCache(baseDataDao))
                .subscribeOn(Schedulers.io());

        // Only responses that pass isSuccess and carry a non-null result continue; the others are
        // dropped, so the stream can complete with no item at all.
        networkObservable = apiService.getBaseData(PAR)
                .subscribeOn(Schedulers.io())
                .filter(baseData -> isSuccess(baseData) && baseData.getResult() != null)
                .doOnNext(baseData -> saveToCache(baseDataDao, baseData));

        networkObservableRx2 = apiService.getBaseDataRx2(PAR)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(baseData -> isSuccess(baseData) && baseData.getResult() != null)
                .doOnNext(baseData -> saveToCache(baseDataDao, baseData));
    }

    /**
     * Refreshes the cache and ignores the value; errors go to the no-op handler from
     * getActionThrowable, so nothing is reported.
     */
    public Subscription getBaseDataFromNetwork() {
        return getBaseDataFromNetwork(Actions.empty());
    }

    /**
     * Unlike networkObservable, this builds a fresh request from the current apiService on every
     * call, so it follows resetApiService.
     */
    public Subscription getBaseDataFromNetwork(Action1<BaseData> onNext) {
        return apiService.getBaseData(PAR)
                .subscribeOn(Schedulers.io())
                .filter(baseData -> isSuccess(baseData) && baseData.getResult() != null)
                .doOnNext(baseData -> saveToCache(baseDataDao, baseData))
                .compose(RxUtils.<BaseData>ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    public Subscription getBaseData(Action1<BaseData> onNext) {
        return getBaseDataObservable()
                .compose(RxUtils.<BaseData>ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * Goes straight to the network with no success filter and no cache write, so the caller sees
     * failed responses too. AutoDispose ends the subscription with the owner's lifecycle.
     */
    public ObservableSubscribeProxy<BaseData> getBaseData(LifecycleOwner lifecycleOwner) {
        return apiService.getBaseDataRx2(PAR)
                .compose(RxUtils.<BaseData>transformer())
                .to(AutoDispose.<BaseData>with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Uses the same lifecycle binding but reuses networkObservableRx2, so only successful
     * responses with a result reach the caller, and each one is saved.
     */
    public ObservableSubscribeProxy<BaseData> getBaseDataAndSave(LifecycleOwner lifecycleOwner) {
        return networkObservableRx2
                .compose(RxUtils.<BaseData>transformer())
                .to(AutoDispose.<BaseData>with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * concat subscribes to the network only after the cache source completes, and takeFirst stops
     * at the first record with a non-null result. For example, a cached record with a result is
     * delivered and no request is sent, while an empty cache (a null item) falls through to the
     * network. The trailing filter repeats the same test.
     */
    public Observable<BaseData> getBaseDataObservable() {
        return Observable.concat(dbObservable, networkObservable)
                .takeFirst(baseData -> baseData != null && baseData.getResult() != null)
                .filter(baseData -> baseData != null && baseData.getResult() != null);
    }

    /**
     * Reads the cache eagerly on the calling thread when the stream is built, not on subscription.
     * RxJava 2 rejects null items, so a miss becomes an empty stream instead.
     */
    private io.reactivex.Observable<BaseData> getDbObservableRx2() {
        BaseData db = getDataFromCache(baseDataDao);
        if (db == null) {
            return io.reactivex.Observable.empty();
        }else {
            return io.reactivex.Observable.just(db);
        }
    }
    /**
     * takeUntil emits the matching item itself and then completes, so a cached record with a
     * result ends the stream before the network is subscribed. A cached record whose result is
     * null is still emitted, and the network response follows it.
     */
    public io.reactivex.Observable<BaseData> getBaseDataObservableRx2() {
        return io.reactivex.Observable.concat(getDbObservableRx2(), networkObservableRx2)
                .takeUntil(baseData -> baseData != null && baseData.getResult() != null);
    }

    public ObservableSubscribeProxy<BaseData> getBaseDataObservableRx2(LifecycleOwner lifecycleOwner) {
        return getBaseDataObservableRx2()
                .compose(RxUtils.<BaseData>rx2IOMainTransformer())
                .to(AutoDispose.<BaseData>with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * 仅从 Cache 中获取
     */
    public BaseData getBaseDataFromCache() {
        return getDataFromCache(baseDataDao);
    }

    /**
     * Fetches member-specific base values straight from the network, with no success filter and no
     * caching, bound to the owner's lifecycle.
     */
    public ObservableSubscribeProxy<BaseValueByMemberEntity> getBaseValueByMember(LifecycleOwner lifecycleOwner) {
        return apiService.getBaseValueByMember()
                .compose(RxUtils.<BaseValueByMemberEntity>transformer())
                .to(AutoDispose.<BaseValueByMemberEntity>with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
