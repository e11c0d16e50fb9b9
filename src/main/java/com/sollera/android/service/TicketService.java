/*
 * Exposes the ticket list and ticket-claim requests of apiService as lifecycle-bound streams. Each
 * one passes through RxUtils.transformer() and is wrapped with AutoDispose, so it is disposed at
 * the matching end event of the owner's lifecycle.
 */
package com.sollera.android.service;

import androidx.lifecycle.LifecycleOwner;

import com.sollera.android.model.BaseEntity;
import com.sollera.android.model.DrawTicketEntity;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class TicketService extends BaseService {

    /**
     * Page and each go to the request unchanged; no bounds are checked here.
     */
    public ObservableSubscribeProxy<DrawTicketEntity> drawTikcets(LifecycleOwner owner, int page, int each) {
        return apiService.drawTikcets(page, each)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    public ObservableSubscribeProxy<BaseEntity> takeTickets(LifecycleOwner owner, String id) {
        return apiService.takeTickets(id)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }
}
