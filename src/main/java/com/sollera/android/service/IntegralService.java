/*
 * Wraps the points-mall and points-task requests of the shared API client and turns them into
 * streams that screens subscribe to. Most methods call one endpoint, apply a shared RxUtils
 * transformer and bind the stream to the caller's lifecycle through AutoDispose, so the
 * subscription ends with that screen. A few methods instead take an rx1 callback and return a
 * Subscription that the caller must unsubscribe itself. Two methods do local work: one splits
 * score history into income and expense, and one turns a second count into day, hour, minute and
 * second ticks.
 */
package com.sollera.android.service;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.CanExchangeNumEntity;
import com.sollera.android.model.CheckPhoneCaptchaEntity;
import com.sollera.android.model.CountDownTimerEntity;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.IntegralDetail;
import com.sollera.android.model.IntegralExchange;
import com.sollera.android.model.IntegralExchangeGood;
import com.sollera.android.model.IntegralGoodDetailEntity;
import com.sollera.android.model.IntegralGoodsEntity;
import com.sollera.android.model.IntegralOrderDetailEntity;
import com.sollera.android.model.IntegralOrderEntity;
import com.sollera.android.model.IntegralTask;
import com.sollera.android.model.NeedExchangeCaptchaEntity;
import com.sollera.android.model.WechatPay;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * One shared instance serves the whole app, so it must hold no per-screen state; screens reach
 * their data only through the returned streams.
 */
@EBean(scope = EBean.Scope.Singleton)
public class IntegralService extends BaseService {

    /**
     * Only goIntegralRule uses this, to read the base data that holds the key of the rules help
     * page.
     */
    @Bean
    BaseDataService baseDataService;


    /**
     * The caller gets the points detail in onNext and must unsubscribe the returned Subscription;
     * errors go to the shared handler from getActionThrowable.
     */
    public Subscription getIntegral(final Action1<IntegralDetail> onNext) {
        return apiService.getIntegral()
                .compose(RxUtils.ioMainTransformer())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * Splits score history on the sign of change_score, off the main thread, and hands the kept
     * entries to onNext as one list on the main thread. An empty input gives an empty list, and a
     * null change_score throws inside the filter, which ends the stream in the shared error
     * handler.
     */
    public Subscription getFilterIntegral(final ArrayList<IntegralDetail.ResultEntity.ScoreDetailsEntity> data, final Action1<List<IntegralDetail.ResultEntity.ScoreDetailsEntity>> onNext, final boolean inCome) {
        return Observable.from(data).subscribeOn(Schedulers.io())
                .filter(new Func1<IntegralDetail.ResultEntity.ScoreDetailsEntity, Boolean>() {
                    @Override
                    public Boolean call(IntegralDetail.ResultEntity.ScoreDetailsEntity model) {
                        // With inCome true, "+10" is kept and "-5" dropped; with inCome false it
                        // is the other way round, since only a leading minus sign marks a
                        // deduction.
                        return inCome != model.getChange_score().startsWith("-");
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * Both flags are passed as true unchanged; the stream is disposed by the activity's lifecycle.
     */
    public ObservableSubscribeProxy<IntegralExchangeGood> getIntegralClassifyGoods(BaseActivity baseActivity) {
        return apiService.getIntegralClassifyGoods(true, true)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(baseActivity)).forObservable());
    }


    /**
     * Only the id is set; the first two arguments are null and the last flag is true, which sets
     * this apart from the member category query below.
     */
    public ObservableSubscribeProxy<IntegralGoodsEntity> getIntegralMallMoreGoods(LifecycleOwner lifecycleOwner, String id) {
        return apiService.getIntegralGoods(null, null, id, true)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Uses the same goods endpoint as getIntegralMallMoreGoods, but with a fixed "3" as the first
     * argument and the last flag false.
     */
    public ObservableSubscribeProxy<IntegralGoodsEntity> getIntegralGoodsByMemberCategory(BaseActivity lifecycleOwner, String id) {
        return apiService.getIntegralGoods("3", null, id, false)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    /**
     * Calls the second task endpoint (getIntegralTask2), not the first.
     */
    public ObservableSubscribeProxy<IntegralTask> getIntegralTask(BaseActivity lifecycleOwner) {
        return apiService.getIntegralTask2()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Binds through RxUtils.bindLifecycle rather than building the AutoDispose scope inline as the
     * other methods do.
     */
    public ObservableSubscribeProxy<BaseEntity> receiveIntegralTask(LifecycleOwner lifecycleOwner, String taskId) {
        return apiService.receiveIntegralTask(taskId)
                .compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(lifecycleOwner));
    }

    /**
     * 兑换积分商品
     *
     * @param goodId 积分商品id
     * @param num    兑换份数
     */
    public ObservableSubscribeProxy<IntegralExchange> exchange(FragmentActivity owner, String goodId, int num, String addressId) {
        // Exchanges num shares of the given good; the true flag is fixed. It uses
        // rx2IOMainTransformer, whereas most other requests use transformer.
        return apiService.integralExchange(goodId, true, num, addressId)
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 积分
     */

    public Subscription filterIntegralBanner(GuangGao model, final Action1<List<GuangGao.ResultEntity>> onNext) {
        // Keeps only the banners whose page type is "propaganda" and whose group is "integral",
        // and gives them to onNext as one list on the main thread; if none match, the list is
        // empty.
        return Observable.just(model).subscribeOn(Schedulers.io())
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao model) {
                        // Flattens the single response into its result entries, so the filter
                        // below checks each banner on its own.
                        return Observable.from(model.getResult());
                    }
                })
                .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity model) {
                        // Null entries are dropped first so the two getters are never called on
                        // null.
                        return model != null && "propaganda".equals(model.getPage_type()) && "integral".equals(model.getGroup());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, getActionThrowable());
    }


    /**
     * Emits one tick per second for count ticks and disposes on ON_DESTROY, not on the default
     * matching lifecycle event. A count of zero emits nothing, and a negative count makes
     * intervalRange throw IllegalArgumentException.
     */
    public ObservableSubscribeProxy<CountDownTimerEntity> getCountDownTimer(BaseActivity lifecycleOwner, long count) {
        // Emits the values 1 to count, the first at once and the rest one second apart.
        return io.reactivex.Observable.intervalRange(1, count, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, CountDownTimerEntity>() {
                    @Override
                    public CountDownTimerEntity apply(Long aLong) throws Exception {
                        // The first tick already shows count - 1, and the last shows 0.
                        long remaining = count - aLong;
                        // For example, remaining 90061 gives day 1 and a rest r of 3661.
                        long day = remaining / (24 * 60 * 60);
                        long r = remaining % (24 * 60 * 60);
                        // With r = 3661, second = 1 and minute = 3661 / 60 % 60 = 1, while hour =
                        // 90061 / 3600 = 25.
                        long sencond = r % 60;
                        long minute = r / 60 % 60;
                        // hours are counted over the whole remaining time, not only the part after full days
                        long hour = remaining / (60 * 60);
                        return new CountDownTimerEntity()
                                .setDay(day).setHour(hour).setMinute(minute).setSecond(sencond);
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }


    public ObservableSubscribeProxy<IntegralGoodDetailEntity> getIntegralDetail(BaseActivity lifecycleOwner, String id) {
        return apiService.getIntegralDetail(id)
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    public ObservableSubscribeProxy<IntegralOrderEntity> getIntegralOrder(BaseActivity lifecycleOwner) {
        return apiService.getIntegralOrder()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    public ObservableSubscribeProxy<IntegralOrderDetailEntity> getIntegralOrderDetail(BaseActivity lifecycleOwner, String orderId) {
        return apiService.getIntegralOrderDetail(orderId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    /**
     * Opens the points-rules page titled "积分规则" only when the base data carries a non-empty score
     * description. That value is the key used to load the help center content, and the loaded
     * stream is handed to goWebView.
     */
    public void goIntegralRule(LifecycleOwner lifecycleOwner) {
        CommonService.goWebView(lifecycleOwner, baseDataService.getBaseDataObservableRx2()
                .filter(new Predicate<BaseData>() {
                    @Override
                    public boolean test(BaseData baseData) throws Exception {
                        // An empty description emits nothing, so no help center request is made
                        // and goWebView gets an empty stream.
                        return !TextUtils.isEmpty(baseData.getResult().getScoreDescription());
                    }
                }).flatMap(baseData -> apiService.getHelpCenter(baseData.getResult().getScoreDescription())), "积分规则");
    }

    /**
     * Requests an Alipay order for num shares of the good, paid through the fixed "alipay_app"
     * channel and sent to the given address.
     */
    public ObservableSubscribeProxy<Alipay> integralGoodAliPay(BaseActivity lifecycleOwner, String id, int num, String addressId) {
        return apiService.integralGoodAliPay(id, num, "alipay_app", addressId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Asks the server whether num shares of this good can be exchanged.
     */
    public ObservableSubscribeProxy<CanExchangeNumEntity> integralCanExchangeNum(BaseActivity lifecycleOwner, String id, int num) {
        return apiService.canExchangeNum(id, num)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Same as integralGoodAliPay, but with the "wechat_app" channel and a WechatPay result.
     */
    public ObservableSubscribeProxy<WechatPay> integralGoodWeChatPay(BaseActivity lifecycleOwner, String id, int num, String addressId) {
        return apiService.integralGoodWeChatPay(id, num, "wechat_app", addressId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Asks whether exchanging this good needs a captcha, which decides whether checkPhoneCaptcha
     * is called next.
     */
    public ObservableSubscribeProxy<NeedExchangeCaptchaEntity> checkNeedExchangeCaptcha(FragmentActivity lifecycleOwner, String id) {
        return apiService.checkNeedExchangeCaptcha(id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * Checks the captcha under the fixed "exchange_score_good" scene, so only exchange captchas
     * are checked here.
     */
    public ObservableSubscribeProxy<CheckPhoneCaptchaEntity> checkPhoneCaptcha(BaseActivity lifecycleOwner, String id) {
        return apiService.checkExchangeCaptcha("exchange_score_good", id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }
}
