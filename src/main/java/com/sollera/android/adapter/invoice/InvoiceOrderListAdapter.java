/*
 * Section list of orders that can be chosen for invoicing. Header rows show a title, and content
 * rows show the order details, the amount and a check icon. convertHead handles header rows and
 * convert handles order rows, which are greyed out, with a notice shown, when the order cannot be
 * issued.
 */
package com.sollera.android.adapter.invoice;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.model.InvoiceOrderListEntity;
import com.sollera.android.model.InvoiceOrderListSection;
import com.sollera.android.utils.NumberUtils;

import java.text.MessageFormat;
import java.util.List;

public class InvoiceOrderListAdapter
        extends BaseSectionQuickAdapter<InvoiceOrderListSection, BaseViewHolder> {

    public InvoiceOrderListAdapter(List<InvoiceOrderListSection> data) {
        // The content layout is passed first and the header layout second.
        super(R.layout.item_invoice_order_list_content, R.layout.item_invoice_order_list_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, InvoiceOrderListSection item) {
        helper.setText(R.id.title_tv, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceOrderListSection item) {
        // For content rows the order sits in t; header rows carry only header text and go to
        // convertHead.
        InvoiceOrderListEntity.ResultEntity.OrdersEntity entity = item.t;
        // The order number, pickup time and pickup store go into one text view as three lines.
        helper.setText(R.id.desc_tv, MessageFormat.format("订单号：{0}\n取车时间：{1}\n取车门店：{2}",
                entity.getOrder_no(), entity.getTake_at(), entity.getTake_store()));
        helper.setText(R.id.price_tv, NumberUtils.trimNumber(entity.getAmount()));

        // The checked state wins over everything else. For example, isCheck true with can_issue
        // false still shows btn_checked, and only unchecked orders that cannot be issued get the
        // disabled icon.
        if (entity.isCheck()) {
            helper.setImageResource(R.id.check_iv, R.drawable.btn_checked);
        } else if (!entity.isCan_issue()) {
            helper.setImageResource(R.id.check_iv, R.drawable.btn_check_disable);
        } else {
            helper.setImageResource(R.id.check_iv, R.drawable.btn_uncheck);
        }

        // The divider and notice are shown only for orders that cannot be issued, and only those
        // rows get the notice text and the grey colour; issuable rows reset the colours so
        // recycled rows lose the grey.
        if (entity.isCan_issue()) {
            helper.setGone(R.id.line_v, false);
            helper.setGone(R.id.issue_notice_tv, false);
            helper.setTextColor(R.id.desc_tv, 0xFF646464);
            helper.setTextColor(R.id.price_tv, Color.BLACK);
        } else {
            helper.setGone(R.id.line_v, true);
            helper.setGone(R.id.issue_notice_tv, true);
            helper.setText(R.id.issue_notice_tv, entity.getIssue_notice());
            helper.setTextColor(R.id.desc_tv, 0xFFB4B4B4);
            helper.setTextColor(R.id.price_tv, 0xFFB4B4B4);
        }
    }
}
