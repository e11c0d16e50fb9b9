/*
 * Adapts order-list entries to the sectioned adapter base class from the RecyclerView helper
 * library, either as a header row with a title or as an item row wrapping one order.
 */
package com.sollera.android.model;

import com.chad.library.adapter.base.entity.SectionEntity;

public class InvoiceOrderListSection extends SectionEntity<InvoiceOrderListEntity.ResultEntity.OrdersEntity> {
    public InvoiceOrderListSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InvoiceOrderListSection(InvoiceOrderListEntity.ResultEntity.OrdersEntity item) {
        super(item);
    }
}
