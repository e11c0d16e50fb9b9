/*
 * Wraps the invoice endpoints of the shared API client: order lists, merge checks, issuing,
 * details, history, tax code lookup, regions and file download. Each method applies a shared
 * transformer and binds the stream to the caller's lifecycle through AutoDispose, so the caller
 * only subscribes. Two methods change the request by invoice type: for "e_invoice" they send null
 * where other types send a special marker or an order id. The tax code lookup is driven by a
 * TextView's edits rather than by a single call.
 */
package com.sollera.android.service;

import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.CityAreaEntity;
import com.sollera.android.model.InvoiceCheckOrderCombineEntity;
import com.sollera.android.model.InvoiceDetailEntity;
import com.sollera.android.model.InvoiceHistoryEntity;
import com.sollera.android.model.InvoiceIssueEntity;
import com.sollera.android.model.InvoiceOrderListEntity;
import com.sollera.android.model.InvoiceTaxCodeEntity;
import com.sollera.android.utils.FileUtils;
import com.sollera.android.utils.RxUtils;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class InvoicesService extends BaseService {
    public ObservableSubscribeProxy<InvoiceOrderListEntity> getInvoiceOrderList(BaseActivity lifecycleOwner) {
        return apiService.getInvoiceOrderList()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    /**
     * The ids string is passed on as given; this method does not split or check it.
     */
    public ObservableSubscribeProxy<InvoiceCheckOrderCombineEntity> checkInvoiceOrderCombine(BaseActivity lifecycleOwner, String ids) {
        return apiService.checkInvoiceOrderCombine(ids)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<InvoiceIssueEntity> issueInvoice(BaseActivity lifecycleOwner, String invoiceType, String orderItems, String title, String dutyCode, String receiverMail, String mobile, String companyAddress, String bankName, String bankNumber, String compnayTel, String receiverName, String receiverMobile, String receiverAddress, String description, String type, String dutyParagraph) {
        // A null specialType is sent only for electronic invoices, and every other type is marked
        // "special".
        String specialType;
        if ("e_invoice".equals(invoiceType)) {
            specialType = null;
        } else {
            specialType = "special";
        }
        return apiService.issueInvoice(invoiceType, specialType, orderItems, title, dutyCode, receiverMail, mobile, companyAddress, bankName, bankNumber, compnayTel, receiverName, receiverMobile, receiverAddress, description, type, dutyParagraph)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<InvoiceDetailEntity> getInvoiceDetail(BaseActivity lifecycleOwner, String id, String invoiceType, String orderId) {
        // An electronic invoice is looked up without its order id, so orderId may be null for that
        // type.
        return apiService.getInvoiceDetail(id, invoiceType, "e_invoice".equals(invoiceType) ? null : orderId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

    public ObservableSubscribeProxy<InvoiceHistoryEntity> getInvoiceHistory(BaseActivity lifecycleOwner, int num) {
        // The caller passes num, and the second argument is always 10.
        return apiService.getInvoiceHistory(num, 10)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    /**
     * Looks up tax codes as the user types. The initial text is skipped, so nothing is sent until
     * the first edit, and each edit that stays unchanged for 400 ms sends one request with the
     * full text, even when the text is empty.
     */
    public ObservableSubscribeProxy<InvoiceTaxCodeEntity> getInvoiceTaxCode(BaseActivity lifecycleOwner, TextView taxCode) {
        return RxTextView.textChanges(taxCode)
                .skipInitialValue()
                .debounce(400, TimeUnit.MILLISECONDS)
                .flatMap(new Function<CharSequence, ObservableSource<InvoiceTaxCodeEntity>>() {
                    @Override
                    public ObservableSource<InvoiceTaxCodeEntity> apply(CharSequence charSequence) throws Exception {
                        // flatMap keeps earlier lookups running, so a new edit does not cancel a
                        // request already in flight.
                        return apiService.getInvoiceTaxCode(charSequence.toString());
                    }
                })
                .compose(RxUtils.rx2IOMainTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    public ObservableSubscribeProxy<CityAreaEntity> getArea(BaseActivity lifecycleOwner) {
        return apiService.getArea()
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }


    /**
     * The response body goes through FileUtils.pdfDownloadTransformer, which gives the String this
     * stream emits.
     */
    public ObservableSubscribeProxy<String> downloadFile(LifecycleOwner lifecycleOwner, String url) {
        return apiService.downloadFile(url)
                .compose(FileUtils.pdfDownloadTransformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(lifecycleOwner)).forObservable());
    }

}
