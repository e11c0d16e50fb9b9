/*
 * Network calls for easy rent, sharing and the monthly card. Most methods send one apiService
 * request through RxUtils.transformer and return an AutoDispose proxy tied to the given lifecycle
 * owner, which the caller subscribes to. A few methods combine sources. The two share methods join
 * the ad slug from base data with the city id from the cache. getEasyRentApplyData zips four
 * requests into one entity. The three agreement methods build a help-center lookup and pass it to
 * CommonService.goWebView. Methods that return a Subscription use the older rx.Observable; the
 * rest use io.reactivex.
 */
package com.sollera.android.service;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.CityDao;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.City;
import com.sollera.android.model.CommonResponseEntity;
import com.sollera.android.model.DepositChangeEasyrent;
import com.sollera.android.model.EasyRentApplyDataEntity;
import com.sollera.android.model.EasyRentContinueInfoEntity;
import com.sollera.android.model.EasyRentDiscountDetailEntity;
import com.sollera.android.model.EasyRentPayContent;
import com.sollera.android.model.EasyRentRefundApplyEntity;
import com.sollera.android.model.EasyRentRefundEntity;
import com.sollera.android.model.EasyRentShareAccountListEntity;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.IntegralGoodsEntity;
import com.sollera.android.model.MemberShipsDetailEntity;
import com.sollera.android.model.MonthlyTopUpPageContentEntity;
import com.sollera.android.model.ShareDepositToEasyRentEntity;
import com.sollera.android.model.UpgradeNewEasyRentEntity;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

@EBean(scope = EBean.Scope.Singleton)
public class EasyRentService extends BaseService {

    @Bean
    BaseDataService baseDataService;
    @Bean
    GuangGaoService guangGaoService;
    @Bean
    CityDao cityDao;


    /**
     * For each base data item, the ad slug is taken and used to fetch the WeChat share ad for the
     * cached city. The result goes to callback, and errors go to getActionThrowable. The returned
     * Subscription is not tied to a lifecycle, so the caller has to unsubscribe.
     */
    public Subscription getEasyRentWxShareInfo(Action1<GuangGao.ResultEntity> callback) {
        return baseDataService.getBaseDataObservable()
                .map(new Func1<BaseData, String>() {
                    @Override
                    public String call(BaseData item) {
                        return item.getResult().getEasy_zu_ad_slug();
                    }
                })
                .flatMap(new Func1<String, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(String easyRentShareSlug) {
                        // The city is read from the cache each time a slug arrives; when none is
                        // cached, the request still goes out with an empty city id.
                        City city = getDataFromCache(cityDao);
                        String cityId = "";
                        if (city != null) {
                            cityId = city.getId();
                        }
                        return guangGaoService.getShare2WeixinAd(cityId, easyRentShareSlug);
                    }
                })
                .compose(RxUtils.<GuangGao.ResultEntity>ioMainTransformer())
                .subscribe(callback, getActionThrowable());
    }

    public ObservableSubscribeProxy<EasyRentPayContent> getEasyRentPayContent(FragmentActivity activity) {
        // The same pay-content request is also one of the four sources zipped in
        // getEasyRentApplyData.
        return apiService.getEasyRentPayContent()
                .compose(RxUtils.<EasyRentPayContent>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<EasyRentPayContent>forObservable());
    }

    public ObservableSubscribeProxy<MonthlyTopUpPageContentEntity> getMonthlyRentTopUpPageContent(FragmentActivity activity) {
        // The monthly top-up page content is also reused as the fourth zipped source in
        // getEasyRentApplyData.
        return apiService.getMonthlyRentTopUpPageContent()
                .compose(RxUtils.<MonthlyTopUpPageContentEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<MonthlyTopUpPageContentEntity>forObservable());
    }

    /**
     * 获取月租卡、轻松租详情
     *
     * @param activity 宿主
     */
    public ObservableSubscribeProxy<MemberShipsDetailEntity> getMembershipsDetail(FragmentActivity activity) {
        // One call returns details for both the monthly card and easy rent; disposal follows the
        // activity's lifecycle.
        return apiService.getMembershipsDetail()
                .compose(RxUtils.<MemberShipsDetailEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<MemberShipsDetailEntity>forObservable());
    }

    public Subscription refundEasyRent(Action1<EasyRentRefundEntity> callback) {
        // This request is not bound to a lifecycle, so the returned Subscription stays active
        // until it completes or the caller unsubscribes.
        return apiService.refundEasyRent()
                .compose(RxUtils.<EasyRentRefundEntity>ioMainTransformer())
                .subscribe(callback, getActionThrowable());
    }

    // 分享轻松租

    /**
     * 获取轻松租分享账号
     *
     * @param activity 宿主
     */
    public ObservableSubscribeProxy<EasyRentShareAccountListEntity> getEasyRentShareAccount(BaseActivity activity) {
        // Only the activity is used, to bind disposal.
        return apiService.getEasyRentShareAccount()
                .compose(RxUtils.<EasyRentShareAccountListEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<EasyRentShareAccountListEntity>forObservable());
    }

    /**
     * 删除轻松租分享
     *
     * @param activity 父Activity
     * @param id       分享ID
     */
    public ObservableSubscribeProxy<CommonResponseEntity> removeEasyRentShareAccount(FragmentActivity activity, String id) {
        // The share id is passed through unchecked.
        return apiService.removeEasyRentShareAccount(id)
                .compose(RxUtils.<CommonResponseEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<CommonResponseEntity>forObservable());
    }

    /**
     * 获取添加轻松租分享的短信验证码
     *
     * @param owner 宿主
     * @param usid  用户UsID
     */
    public ObservableSubscribeProxy<CommonResponseEntity> getAddEasyRentShareAccountSmsCode(LifecycleOwner owner,
                                                                                            String usid) {
        // This request is the first step of adding a share: the code it triggers is later passed
        // as smsCode to addEasyRentShareAccount.
        return apiService.getAddEasyRentShareAccountSmsCode(usid)
                .compose(RxUtils.<CommonResponseEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<CommonResponseEntity>forObservable());
    }

    /**
     * 读取短信验证码输入框
     *
     * @param owner    宿主
     * @param textView 输入框
     */
    public ObservableSubscribeProxy<CharSequence> textChanges(LifecycleOwner owner,
                                                              TextView textView) {
        // The field's text is emitted only after 400 ms without a change, and only when it is
        // exactly 6 characters long. For example, typing 1,2,3,4,5,6 quickly gives one "123456"
        // about 400 ms after the last key, while "12345" or "1234567" gives nothing. The proxy is
        // bound to ON_DESTROY explicitly.
        return RxTextView.textChanges(textView)
                .debounce(400, TimeUnit.MILLISECONDS)
                .filter(charSequence -> charSequence.length() == 6)
                .observeOn(AndroidSchedulers.mainThread())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)).<CharSequence>forObservable());
    }

    /**
     * 请求添加轻松租分享
     *
     * @param owner   宿主
     * @param usid    用户UsId
     * @param smsCode 短信验证码
     */
    public ObservableSubscribeProxy<CommonResponseEntity> addEasyRentShareAccount(LifecycleOwner owner,
                                                                                  String usid,
                                                                                  String smsCode) {
        // usid and smsCode go to the server unchecked; a wrong code comes back only in the
        // response.
        return apiService.addEasyRentShareAccount(usid, smsCode)
                .compose(RxUtils.<CommonResponseEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<CommonResponseEntity>forObservable());
    }

    /**
     * 获取轻松租续租信息
     *
     * @param activity 父Activity
     */
    public ObservableSubscribeProxy<EasyRentContinueInfoEntity> getEasyRentShareContinueInfo(FragmentActivity activity) {
        // This fetches the renewal information that the caller presumably shows before calling
        // continueEasyRent.
        return apiService.getEasyRentContinueInfo()
                .compose(RxUtils.<EasyRentContinueInfoEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<EasyRentContinueInfoEntity>forObservable());
    }

    /**
     * 轻松租续租
     *
     * @param activity 宿主
     * @param mnHour   续租时间
     * @param mnCost   抵扣分钟
     */
    public ObservableSubscribeProxy<CommonResponseEntity> continueEasyRent(FragmentActivity activity,
                                                                           String mnHour,
                                                                           String mnCost) {
        // mnHour and mnCost are forwarded as strings without parsing or range checks.
        return apiService.continueEasyRent(mnHour, mnCost)
                .compose(RxUtils.<CommonResponseEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<CommonResponseEntity>forObservable());
    }

    /**
     * orderDepositChangeEasyrent
     * <p>
     * 将押金变更为轻松租
     */
    public ObservableSubscribeProxy<DepositChangeEasyrent> depositChangeEasyrent(Fragment fragment,
                                                                                 String orderId,
                                                                                 String amount,
                                                                                 String recommandUser
    ) {
        // Disposal follows the fragment's lifecycle.
        return apiService.orderDepositChangeEasyrent(orderId, amount, recommandUser)
                .compose(RxUtils.<DepositChangeEasyrent>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(fragment)).<DepositChangeEasyrent>forObservable());
    }

    /**
     * shareDepositToEasyrent
     * 订单分享押金给轻松租用户
     */
    public ObservableSubscribeProxy<ShareDepositToEasyRentEntity> shareDepositToEasyrent(Fragment fragment,
                                                                                         String amount,
                                                                                         String recommandUser) {
        // Unlike depositChangeEasyrent, no order id is sent, only the amount and the recommended
        // user.
        return apiService.shareDepositToEasyrent(amount, recommandUser)
                .compose(RxUtils.<ShareDepositToEasyRentEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(fragment)).<ShareDepositToEasyRentEntity>forObservable());
    }

    /**
     * 获取轻松租优惠详情
     */
    public ObservableSubscribeProxy<EasyRentDiscountDetailEntity> getEasyRentDiscountDetail(BaseActivity activity, String sid) {
        // sid selects which discount detail the server returns.
        return apiService.getEasyRentDiscountDetail(sid)
                .compose(RxUtils.<EasyRentDiscountDetailEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<EasyRentDiscountDetailEntity>forObservable());
    }

    /**
     * 轻松租退租申请接口
     */
    public ObservableSubscribeProxy<EasyRentRefundApplyEntity> easyRentRefundApply(LifecycleOwner owner, String sid, String userReason, String imageId) {
        // The reason text and uploaded image id are forwarded unchanged.
        return apiService.easyRentRefundApply(sid, userReason, imageId)
                .compose(RxUtils.<EasyRentRefundApplyEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<EasyRentRefundApplyEntity>forObservable());
    }

    /**
     * 轻松租升级
     */
    public ObservableSubscribeProxy<UpgradeNewEasyRentEntity> upgradeNewEasyRent(LifecycleOwner owner) {
        // Takes no arguments; the server decides what the upgrade applies to.
        return apiService.upgradeNewEasyRent()
                .compose(RxUtils.<UpgradeNewEasyRentEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).<UpgradeNewEasyRentEntity>forObservable());
    }

    /**
     * 获取轻松租协议
     */
    public void goEasyRentAgreement(LifecycleOwner owner) {
        // If base data has an empty agreement id, the filter drops the item, so no help-center
        // request is made and goWebView receives a stream with no items. The lookup is only built
        // here, and the fixed title is passed along with it.
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getEasy_zu_xieyi_id()))
                .flatMap(item -> {
                    return apiService.getHelpCenter(item.getResult().getEasy_zu_xieyi_id());
                }), "轻松租使用协议");
    }

    // 获取新版轻松租协议
    public void goEasyRentAgreementNew(LifecycleOwner owner) {
        // Same flow as goEasyRentAgreement, except that it reads the new agreement id field.
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getEasy_zu_xieyi_id_new()))
                .flatMap(item -> {
                    return apiService.getHelpCenter(item.getResult().getEasy_zu_xieyi_id_new());
                }), "轻松租使用协议");
    }

    /**
     * 获取月租卡协议
     */
    public void goMonthlyRentAgreement(LifecycleOwner owner) {
        // Same flow again, using the monthly-card agreement id and its own page title.
        CommonService.goWebView(owner, baseDataService.getBaseDataObservableRx2()
                .filter(baseData -> !TextUtils.isEmpty(baseData.getResult().getMonth_card_agreement_id()))
                .flatMap(item -> {
                    return apiService.getHelpCenter(item.getResult().getMonth_card_agreement_id());
                }), "畅行卡使用协议");
    }


    /**
     * 获取轻松租申请页面所需的全部参数
     */
    public ObservableSubscribeProxy<EasyRentApplyDataEntity> getEasyRentApplyData(FragmentActivity activity) {
        // zip waits until all four sources have emitted and pairs their first items. If any source
        // fails, the whole result fails. If any source completes without an item, nothing is
        // emitted. The base data is obtained through BaseDataService_.getInstance_ rather than the
        // injected field.
        return io.reactivex.Observable.zip(BaseDataService_.getInstance_(activity).getBaseDataObservableRx2(),
                apiService.getIntegralGoods("3", null, "v4", false),
                apiService.getEasyRentPayContent(),
                apiService.getMonthlyRentTopUpPageContent(),

                new Function4<BaseData, IntegralGoodsEntity, EasyRentPayContent, MonthlyTopUpPageContentEntity, EasyRentApplyDataEntity>() {
                    @Override
                    public EasyRentApplyDataEntity apply(BaseData baseData,
                                                         IntegralGoodsEntity integralGoodsEntity,
                                                         EasyRentPayContent easyRentPayContent,
                                                         MonthlyTopUpPageContentEntity monthlyTopUpPageContentEntity) throws Exception {
                        // The four parts are passed in zip order: base data, integral goods, pay
                        // content, then monthly top-up content.
                        return new EasyRentApplyDataEntity(baseData, integralGoodsEntity, easyRentPayContent, monthlyTopUpPageContentEntity);
                    }
                }
        ).compose(RxUtils.<EasyRentApplyDataEntity>transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(activity)).<EasyRentApplyDataEntity>forObservable());
    }

    /**
     * 获取轻松租分享文字内容
     */
    public void getEasyRentShareTitle(LifecycleOwner lifecycleOwner, BaseRx2Observer<GuangGao.ResultEntity> callBack) {
        // Without a cached city that has a non-blank id, the method returns without subscribing,
        // and callBack never receives any event.
        City city = getDataFromCache(cityDao);
        if (null == city || TextUtils.isEmpty(city.getId())) {
            return;
        }
        baseDataService.getBaseDataObservableRx2()
                .map(item -> item.getResult().getEasy_zu_ad_slug())
                .flatMap(new Function<String, ObservableSource<GuangGao.ResultEntity>>() {
                    @Override
                    public ObservableSource<GuangGao.ResultEntity> apply(String slug) throws Exception {
                        // The share titles are requested for the city read above, once per slug
                        // emitted by base data.
                        return apiService.getEasyRentShareTitle(city.getId())
                                .flatMap(guangGao -> io.reactivex.Observable.fromIterable(guangGao.getResult()))
                                .filter(new Predicate<GuangGao.ResultEntity>() {
                                    @Override
                                    public boolean test(GuangGao.ResultEntity resultEntity) throws Exception {
                                        return resultEntity.getSlug().equals(slug) && StringUtils.isNotBlank(resultEntity.getIntro());
                                    }
                                })
                                .take(1);
                    }
                })
                .compose(RxUtils.<GuangGao.ResultEntity>rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).<GuangGao.ResultEntity>forObservable())
                .subscribe(callBack);
    }
}
