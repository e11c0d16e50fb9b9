/*
 * Shows the user's invoice history as a paged list that loads more as they scroll. onCreate builds
 * the list and requests page 1. Later pages come from the adapter's load-more callback, which asks
 * for mNextRequestPage. Each successful response either replaces or extends the list, decides
 * whether more pages remain, and advances mNextRequestPage so the next request follows on.
 */
package com.sollera.android.activity.invoices;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.invoice.InvoiceHistoryAdapter;
import com.sollera.android.model.InvoiceHistoryEntity;
import com.sollera.android.service.InvoicesService_;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.List;

/**
 * 查看发票
 */
public class InvoiceHistoryActivity extends BaseActivity {

    RecyclerView recyclerView;
    private InvoiceHistoryAdapter mQuickAdapter;
    private int mNextRequestPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_history);
        initToolbar();
        recyclerView = findViewById(R.id.recyclerView);
        initAdapter();
    }

    private void initAdapter() {
        mQuickAdapter = new InvoiceHistoryAdapter();
        View emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        mQuickAdapter.setEmptyView(emptyView);
        mQuickAdapter.setOnLoadMoreListener(() -> getData(mNextRequestPage), recyclerView);
        mQuickAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Load-more fires when the list scrolls to within two items of its end.
        mQuickAdapter.setPreLoadNumber(2);
        recyclerView.setAdapter(mQuickAdapter);
        mQuickAdapter.setEnableLoadMore(true);
        getData(1);
    }

    private void getData(int page) {
        InvoicesService_.getInstance_(activity)
                .getInvoiceHistory(this, page)
                .subscribe(new BaseRx2Observer<InvoiceHistoryEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceHistoryEntity entity) {
                        List<InvoiceHistoryEntity.ResultEntity.InvoicesEntity> invoices = entity.getResult().getInvoices();
                        // Checks the counter rather than page, so the first successful response
                        // counts as page one; fewer than 10 rows, e.g. 7, means no further page is
                        // expected.
                        if (mNextRequestPage == 1) {
                            mQuickAdapter.setNewData(invoices);
                            if (invoices.size() < 10) {
                                mQuickAdapter.loadMoreEnd(true);
                            }
                        } else {
                            mQuickAdapter.addData(invoices);
                            // Ends paging once the held rows reach the server total; e.g. with a
                            // count of 25, a third page adding 5 rows to 20 stops it.
                            if (mQuickAdapter.getData().size() >= entity.getResult().getCount()) {
                                mQuickAdapter.loadMoreEnd(true);
                            }
                        }
                        mNextRequestPage++;
                        mQuickAdapter.loadMoreComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The counter is left unchanged on failure, so the next load-more retries
                        // the same page.
                        mQuickAdapter.loadMoreFail();
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back opens the invoice manager screen instead of the default back behavior.
        InvoiceManagerActivity_.intent(this).start();
    }
}
