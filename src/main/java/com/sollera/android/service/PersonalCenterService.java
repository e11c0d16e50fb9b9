/*
 * Fetches and caches the signed-in member's profile (PersonalCenter) and offers related account
 * calls. Profile reads come in RxJava 1 form (a Subscription or rx.Observable) and in RxJava 2
 * form (AutoDispose proxies bound to a LifecycleOwner). The success-filtered variants write each
 * good response to personalCenterDao, and getPersonalCenter reads that cache before the network.
 * updatePersonalInfoToUser also copies the id number and member name into the cached User. The
 * remaining methods cover WeChat binding, evaluations, a status query, banner filtering,
 * profile-completeness checks and the privacy statement page.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.PersonalCenterDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.DoctorEasyRentStatusEntity;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.MyEvaluationEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.model.User;
import com.sollera.android.network.ApiService;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class PersonalCenterService extends BaseService {

    /**
     * These injected singletons are filled by PersonalCenterService_ when the instance is first
     * created.
     */
    @Bean LoginService loginService;
    @Bean UserDao userDao;
    @Bean PersonalCenterDao personalCenterDao;
    @Bean BaseDataService baseDataService;

    /**
     * Only successful responses that carry a result reach the action and the cache. Other
     * responses are dropped silently, and errors go to getActionThrowable.
     */
    public Subscription getPersonalInfo(Action1<PersonalCenter> action) {

        return apiService.getPersonalInfo()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> saveToCache(personalCenterDao,personalCenter))
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action, getActionThrowable());
    }


    /**
     * Same chain as the Action1 form, but returned unsubscribed so the caller picks the
     * subscriber; nothing is requested or cached until then.
     */
    public Observable<PersonalCenter> getPersonalInfo() {

        return apiService.getPersonalInfo()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> saveToCache(personalCenterDao,personalCenter))
                .compose(RxUtils.ioMainTransformer());
    }

    public ObservableSubscribeProxy<PersonalCenter> getPersonalInfo(LifecycleOwner lifecycleOwner,int delaySeconds) {

        // Wrapping apiService in just lets delay postpone the request itself by delaySeconds.
        // delay uses RxJava's computation scheduler by default, so a delay of 0 still switches
        // threads. Unlike the RxJava 1 forms, there is no success filter and no cache write.
        return io.reactivex.Observable.just(apiService)
                .delay(delaySeconds,TimeUnit.SECONDS)
                .flatMap(new Function<ApiService, io.reactivex.Observable<PersonalCenter>>() {
                    @Override
                    public io.reactivex.Observable<PersonalCenter> apply(ApiService apiService) throws Exception {
                        return apiService.getPersonalInfoRx2();
                    }
                })
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<PersonalCenter> getPersonalInfo(LifecycleOwner lifecycleOwner) {

        return getPersonalInfo(lifecycleOwner,0);
    }

    public ObservableSubscribeProxy<String> getEasyRentOrderChannelId(LifecycleOwner lifecycleOwner) {

       // Emits the id of the first order channel coded easy_rent, and only when the profile has a
       // long-term mortgage and a non-empty channel list; in every other case it completes with no
       // item.
       return apiService.getPersonalInfoRx2()
                .compose(RxUtils.transformer())
                .filter(personalCenter ->
                            personalCenter.getResult()!=null && personalCenter.getResult().isHas_long_term_mortgage() && ListUtils.isNotEmpty(personalCenter.getResult().getOrder_channels()))
                .flatMap(personalCenter ->
                        io.reactivex.Observable.fromIterable(personalCenter.getResult().getOrder_channels()))
                .filter(orderChannelsEntity -> "easy_rent".equals(orderChannelsEntity.getOrder_channel_code()))
                .take(1)
                .map(PersonalCenter.ResultEntity.OrderChannelsEntity::getOrder_channel_id)
               .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public Subscription getPersonalCenter(Action1<PersonalCenter> action){

        return getPersonalCenter(action,getActionThrowable());
    }

    /**
     * concat subscribes to the network only after the cache source finishes, and takeFirst stops
     * at the first valid item. A usable cached profile is therefore delivered alone and no request
     * is made, so a fresh copy has to come from the getPersonalInfo forms.
     */
    public Subscription getPersonalCenter(Action1<PersonalCenter> action,Action1<Throwable> onError){
        // cached data first, falling back to the network
        return Observable.concat(
                Observable.fromCallable(()-> {
                  // A null here is passed through by RxJava 1 and removed by the filter below.
                  return   getDataFromCache(personalCenterDao);
                })
                        .filter(personalCenter -> personalCenter!=null && personalCenter.getResult()!=null)
                ,
                apiService.getPersonalInfo()
                .filter(personalCenter -> personalCenter!=null && personalCenter.getResult()!=null)
                .doOnNext(personalCenter -> saveToCache(personalCenterDao,personalCenter))
        )
                .takeFirst(data-> data != null && data.getResult()!=null)
                .compose(RxUtils.ioMainTransformer())
                .subscribe(action,onError);
    }


    /**
     * Needs a cached User with a non-null result; the profile's id number and member name are
     * copied into it and saved back. With PersonalCenterService_, both writes run in the
     * background and may land after the item reaches the subscriber.
     */
    public ObservableSubscribeProxy<PersonalCenter> updatePersonalInfoToUser(LifecycleOwner lifecycleOwner){
        return apiService.getPersonalInfoRx2()
                .filter(personalCenter -> isSuccess(personalCenter) && personalCenter.getResult() != null)
                .doOnNext(personalCenter -> {
                    saveToCache(personalCenterDao,personalCenter);
                    User user = getDataFromCache(userDao);
                    user.getResult().setId_number(personalCenter.getResult().getId_number());
                    user.getResult().setMember_name(personalCenter.getResult().getMember_name());
                    saveToCache(userDao,user);
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable())
                ;
    }

    /**
     * This and the other BaseActivity-scoped methods below dispose at the lifecycle event that
     * matches the activity's state when subscribed.
     */
    public ObservableSubscribeProxy<MyEvaluationEntity> getMyEvaluation(BaseActivity baseActivity) {
        return apiService.getMyEvaluation()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> unBindWechat(BaseActivity baseActivity) {
        return apiService.unbindWechat("app")
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> bindWechat(BaseActivity baseActivity,String wx_code) {
        return apiService.bindWechat("app",wx_code)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<DoctorEasyRentStatusEntity> getDoctorEasyRentStatus(BaseActivity baseActivity) {
        return apiService.getDoctorEasyRentStatus()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> syncWechatAvatar(BaseActivity baseActivity,String url) {
        return apiService.syncWechatAvatar(url)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }

    /**
     * Flattens guangGao's result list, keeps entries whose page_type is propaganda and whose group
     * is member_center, and delivers them as one list on the main thread; when nothing matches, an
     * empty list is delivered.
     */
    public Subscription filterMemberCenterBanner(GuangGao guangGao, Action1<List<GuangGao.ResultEntity>> action) {
        return Observable.just(guangGao)
               .subscribeOn(Schedulers.io())
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao datas) {
                        return Observable.from(datas.getResult());
                    }
                })
                .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity guangGao) {
                        return  guangGao !=null && "propaganda".equals(guangGao.getPage_type()) && "member_center".equals(guangGao.getGroup());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action,getActionThrowable());
    }

    /**
     * True only if all four licence fields are non-blank, where StringUtils.isBlank counts null,
     * empty and whitespace-only as blank. A null profile or result gives false.
     */
    public boolean isFinishDrivingLicence(PersonalCenter personalCenter) {
        if (personalCenter == null || personalCenter.getResult()==null) {
            return false;
        }
        PersonalCenter.ResultEntity personalCenterResult = personalCenter.getResult();
        return !StringUtils.isBlank(personalCenterResult.getDriver_lience())
                && !StringUtils.isBlank(personalCenterResult.getDriving_license_first_get_at())
                && !StringUtils.isBlank(personalCenterResult.getDriving_license_start_at())
                && !StringUtils.isBlank(personalCenterResult.getDriver_license_end_at());
    }

    /**
     * Same rule applied to the two emergency-contact fields.
     */
    public boolean isFinishLinkman(PersonalCenter personalCenter) {

        if(personalCenter!=null && personalCenter.getResult()!=null){
            PersonalCenter.ResultEntity personalCenterResult = personalCenter.getResult();
            return !StringUtils.isBlank(personalCenterResult.getEmergency_contacts())
                    && !StringUtils.isBlank(personalCenterResult.getEmergency_mobile());
        }

        return false;
    }

    /**
     * Passes goWebView a stream that reads the privacy statement id from base data and fetches its
     * help-center content, along with the page title. An empty id filters the stream down to no
     * item.
     */
    public void goPrivacyProtectionStatement(LifecycleOwner lifecycleOwner){
        CommonService.goWebView(lifecycleOwner,
               baseDataService.getBaseDataObservableRx2()
               .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getPrivacy_protection_statement_xieyi_id()))
               .flatMap(baseData->
                       apiService.getHelpCenter(baseData.getResult().getPrivacy_protection_statement_xieyi_id()))
        ,
                "隐私保护声明"
        );
    }
}
