/*
 * Adds, edits and lists the member's renters through apiService. Each method applies
 * RxUtils.transformer, binds the stream to the owner's lifecycle with AutoDispose and returns it
 * without subscribing. The caller supplies the observer, and the request is disposed when the
 * owner reaches the end event that matches the one at which it subscribed.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.OrderConfirmRentMembersEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class MemberRenterService extends BaseService {

    /**
     * 添加使用者
     */
    public ObservableSubscribeProxy<BaseEntity> addMemberRenters(LifecycleOwner owner, String member_name, String mobile, String id_number, int conditionValue) {
        // conditionValue and the id number are forwarded unchanged; editing differs only in also
        // sending renters_id to choose the record.
        return apiService.addMemberRenters(member_name, mobile, id_number, conditionValue)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 编辑使用者
     */
    public ObservableSubscribeProxy<BaseEntity> editMemberRenters(LifecycleOwner owner, String renters_id, String member_name, String mobile, String id_number, int conditionValue) {
        return apiService.editMemberRenter(renters_id, member_name, mobile, id_number, conditionValue)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 获取使用人
     */
    public ObservableSubscribeProxy<OrderConfirmRentMembersEntity> getMemberRents(LifecycleOwner owner) {
        // No request parameters are passed, so the list depends only on the server side.
        return apiService.getMemberRents()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }
}
