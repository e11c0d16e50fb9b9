/*
 * Hub screen for invoices, linking to issuing an invoice, the invoice history and, when
 * configured, the invoicing rules page. After the views are bound it fetches base data. If that
 * data carries a rule URL, the rules view is made visible and the URL is stored as its tag, which
 * the click handler later reads.
 */
package com.sollera.android.activity.invoices;

import android.text.TextUtils;
import android.view.View;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.ADWebViewActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.service.BaseDataService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 发票管理
 */
@EActivity(R.layout.activity_invoice_manager)
public class InvoiceManagerActivity extends BaseActivity {

    @Bean
    BaseDataService baseDataService;
    @ViewById
    View invoice_issue_rule_tv;

    @AfterViews
    void afterViews() {
        addSubscription(baseDataService.getBaseData(data -> {
            // The rules view keeps its layout visibility unless the response, its result and the
            // rule object are present and the URL is non-empty.
            if (data != null && data.getResult() != null) {
                if (data.getResult().getInvoice_issue_rule() != null
                        && !TextUtils.isEmpty(data.getResult().getInvoice_issue_rule().getUrl())) {
                    invoice_issue_rule_tv.setVisibility(View.VISIBLE);
                    invoice_issue_rule_tv.setTag(data.getResult().getInvoice_issue_rule().getUrl());
                }
            }
        }));
    }


    public void onClickInvoiceIssue(View view) {
        startActivity(InvoiceOrderListActivity.class);
    }

    public void onClickInvoiceHistory(View view) {
        startActivity(InvoiceHistoryActivity.class);
    }

    /**
     * 开票规则
     */
    public void onClickInvoiceIssueRule(View view) {
        // Opens the rules page only once afterViews has stored a URL in the tag.
        if (view.getTag() instanceof String) {
            ADWebViewActivity.startActivity(this, (String) view.getTag(), "开票规则");
        }
    }

    @Override
    public void onBackPressed() {
        MainActivity.startActivity(this);
    }
}
