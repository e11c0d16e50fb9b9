/*
 * Shows invoice history entries as rows of creation time, invoice type, amount and a coloured
 * status label, and opens the invoice detail screen on tap. The adapter is its own click listener.
 * convert maps the four known status codes to a label and colour, and onItemClick passes the
 * invoice's id, type and category on to the detail activity.
 */
package com.sollera.android.adapter.invoice;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.activity.invoices.InvoiceActivity;
import com.sollera.android.activity.invoices.InvoiceDetailActivity_;
import com.sollera.android.model.InvoiceHistoryEntity;
import com.sollera.android.utils.NumberUtils;

public class InvoiceHistoryAdapter extends BaseQuickAdapter<InvoiceHistoryEntity.ResultEntity.InvoicesEntity, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    /**
     * These values are compared against each item's status string in convert.
     */
    public static final String ISSUIED = "issued"; // 已开票
    public static final String REVOKED = "revoked"; // 已废除
    public static final String ISSUING = "issuing"; // 开票中
    public static final String POST_FAILED = "post_failed"; // 投递失败

    public InvoiceHistoryAdapter() {
        super(R.layout.item_invoice_history, null);
        setOnItemClickListener(this);
    }


    @Override
    protected void convert(BaseViewHolder helper, InvoiceHistoryEntity.ResultEntity.InvoicesEntity item) {
        helper.setText(R.id.create_at_tv, item.getCreated_at());
        // The label comes from InvoiceActivity.getInvoiceCategory using both the invoice type and
        // its category.
        helper.setText(R.id.type_tv, InvoiceActivity.getInvoiceCategory(item.getType(), item.getInvoice_category()));
        helper.setText(R.id.amount_tv, NumberUtils.trimNumber(item.getAmount()));

        // The constant is on the left, so a null status does not throw. A status matching none of
        // the four codes sets nothing, and the status view keeps whatever text and colour it held
        // before.
        if (ISSUIED.equals(item.getStatus())) {
            helper.setText(R.id.status_tv, "已开票");
            // Issued invoices are shown in green; revoked, issuing and delivery-failed invoices
            // all use the same orange.
            helper.setTextColor(R.id.status_tv, 0xFF76D332);
        } else if (REVOKED.equals(item.getStatus())) {
            helper.setText(R.id.status_tv, "已废除");
            helper.setTextColor(R.id.status_tv, 0xFFFB8800);
        } else if (ISSUING.equals(item.getStatus())) {
            helper.setText(R.id.status_tv, "开票中");
            helper.setTextColor(R.id.status_tv, 0xFFFB8800);
        } else if (POST_FAILED.equals(item.getStatus())) {
            helper.setText(R.id.status_tv, "投递失败");
            helper.setTextColor(R.id.status_tv, 0xFFFB8800);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        InvoiceHistoryEntity.ResultEntity.InvoicesEntity invoice =
                (InvoiceHistoryEntity.ResultEntity.InvoicesEntity) adapter.getItem(position);
        // If no item is found for the position, the tap is ignored.
        if (invoice == null) {
            return;
        }

        InvoiceDetailActivity_.intent(mContext).invoice_id(invoice.getId())
                .invoice_type(invoice.getType())
                .invoice_category(invoice.getInvoice_category()).start();
    }


}
