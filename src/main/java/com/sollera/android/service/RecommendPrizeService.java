/*
 * Supports the invite-a-friend feature. One method filters advert banners locally with RxJava 1
 * and hands back a Subscription. The other methods wrap API calls in RxJava 2 streams whose
 * returned AutoDispose proxy is disposed when the given lifecycle owner reaches its end event.
 * With the plain owner form, that event is the one opposite to the current state, for example
 * ON_STOP for a subscription made after ON_START. The last two methods always use ON_DESTROY.
 * Nothing runs until the caller subscribes on the returned proxy.
 */
package com.sollera.android.service;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.GuangGao;
import com.sollera.android.model.InvitationHomeEntity;
import com.sollera.android.model.InvitationShareContentEntity;
import com.sollera.android.model.RecommendRecord;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;

import org.androidannotations.annotations.EBean;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class RecommendPrizeService extends BaseService {

    /**
     * 过滤显示 推荐有礼 banner
     *
     * @param guanggao 广告
     * @param group    group
     */
    public Subscription filterRecommandPrizeBanner(GuangGao guanggao, final String group, Action1<List<GuangGao.ResultEntity>> onNext) {
        // Works on the io scheduler, spreads the banner's result list into single items, keeps
        // non-null items whose page type is "propaganda" and whose group equals the given group,
        // and gathers them into one list that is delivered on the main thread. For example, items
        // with groups "a", "b", "a", all "propaganda", and group "a" give a list of two. If
        // nothing matches, an empty list is emitted. group must be non-null because equals is
        // called on it, and errors go to getActionThrowable.
        return Observable.just(guanggao)
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<GuangGao, Observable<GuangGao.ResultEntity>>() {
                    @Override
                    public Observable<GuangGao.ResultEntity> call(GuangGao guanggao) {
                        return Observable.from(guanggao.getResult());
                    }
                })
                .filter(new Func1<GuangGao.ResultEntity, Boolean>() {
                    @Override
                    public Boolean call(GuangGao.ResultEntity resultEntity) {
                        return resultEntity != null
                                && "propaganda".equals(resultEntity.getPage_type())
                                && group.equals(resultEntity.getGroup());
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, getActionThrowable());
    }

    /**
     * 活动主页
     */
    public ObservableSubscribeProxy<InvitationHomeEntity> invitationActivitiesHome(LifecycleOwner owner) {
        // Disposal follows the owner's current lifecycle state, so a call made in onResume is cut
        // off at ON_PAUSE.
        return apiService.invitationActivitiesHome()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 邀请好友，点击短信
     */
    public ObservableSubscribeProxy<InvitationShareContentEntity> invitationShareContentSMS(LifecycleOwner owner) {
        // "sms", "wechat" and "moments" select which share text the server returns; the three
        // methods differ only in this argument.
        return apiService.invitationShareContent("sms")
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 邀请好友，点击微信
     */
    public ObservableSubscribeProxy<InvitationShareContentEntity> invitationShareContentWechat(LifecycleOwner owner) {
        // Same request as the SMS variant with the channel "wechat".
        return apiService.invitationShareContent("wechat")
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 邀请好友，点击朋友圈
     */
    public ObservableSubscribeProxy<InvitationShareContentEntity> invitationShareContentMoments(LifecycleOwner owner) {
        // Same request as the SMS variant with the channel "moments".
        return apiService.invitationShareContent("moments")
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 邀请好友，点击邀请
     */
    public ObservableSubscribeProxy<BaseEntity> sendInvitationSms(LifecycleOwner owner, String phone) {
        // Asks the server to send the invitation text to the given phone number and emits only the
        // base response.
        return apiService.sendInvitationSms(phone)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 获取推荐记录
     */
    public ObservableSubscribeProxy<RecommendRecord> getRecommendRecords(LifecycleOwner owner, String type, int page) {
        // Page size is fixed at 10, so page picks which block of ten records comes back.
        // ON_DESTROY keeps the request alive across pause and stop.
        return apiService.invitationRecords(page, 10, type)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }

    /**
     * 设置弹窗或提示
     */
    public ObservableSubscribeProxy<BaseEntity> invitationNotice(LifecycleOwner owner, String type) {
        // Also bound to ON_DESTROY, so the notice request is not cut off when the screen only
        // pauses.
        return apiService.invitationNotice(type)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)).forObservable());
    }
}
