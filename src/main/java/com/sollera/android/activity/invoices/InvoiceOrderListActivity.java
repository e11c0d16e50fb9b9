/*
 * Shows the user's orders grouped under month headers and lets them tick the orders that can be
 * invoiced. It keeps a running count and amount of the ticked orders and passes their ids on to
 * the invoice screen. onCreate requests the order list and hands the result to generateData, which
 * builds the sectioned adapter and only then attaches the item click listener. The item click
 * handler and onClickSelectAll both update the shared check_count, can_issue_count and
 * total_amount before setNote redraws the summary. onClickSubmit reads the check flags stored on
 * the order objects themselves.
 */
package com.sollera.android.activity.invoices;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.adapter.invoice.InvoiceOrderListAdapter;
import com.sollera.android.databinding.ActivityInvoiceOrderListBinding;
import com.sollera.android.model.InvoiceOrderListEntity;
import com.sollera.android.model.InvoiceOrderListSection;
import com.sollera.android.service.InvoicesService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.TimeUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class InvoiceOrderListActivity extends BaseActivity {

    private ActivityInvoiceOrderListBinding binding;
    private InvoiceOrderListAdapter adapter;

    private int check_count = 0;  //被选中订单数量
    /**
     * Starts at -1 so it can't equal the initial check_count of 0, which means the first
     * select-all tap always takes the select branch rather than the clear branch.
     */
    private int can_issue_count = -1;  //可开发票订单数量
    /**
     * Sum of the ticked orders' prices as a float. Single taps adjust it step by step, while
     * select-all rebuilds it from zero.
     */
    private float total_amount = 0.0f;
    /**
     * Set by generateData and null until a non-empty result arrives, which is why onClickSelectAll
     * checks it before touching the adapter.
     */
    private List<InvoiceOrderListEntity.ResultEntity.OrdersEntity> orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_order_list);
        initToolbar();

        // generateData runs only when onNext delivers a result, so adapter and orders stay unset
        // until then.
        InvoicesService_.getInstance_(activity).getInvoiceOrderList(this)
                .subscribe(new BaseRx2Observer<InvoiceOrderListEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceOrderListEntity invoiceOrderListEntity) {
                        generateData(invoiceOrderListEntity.getResult());
                    }
                });

    }

    private void generateData(final InvoiceOrderListEntity.ResultEntity result) {
        // A null result or an empty order list shows the empty message and returns before the
        // adapter is built, so no click listener is attached.
        if (result == null || ListUtils.isEmpty(result.getOrders())) {
            binding.emptyTv.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
            return;
        }

        binding.emptyTv.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        List<InvoiceOrderListSection> sections = new ArrayList<>();
        String lastYearMonth = null;

        orders = result.getOrders();

        for (InvoiceOrderListEntity.ResultEntity.OrdersEntity order : orders) {
            // Orders are grouped by the first seven characters of take_at, and a take_at shorter
            // than that makes substring throw. A header is added only when this prefix differs
            // from the previous order's, so grouping follows input order: prefixes A, A, B, A give
            // three headers for four orders.
            String yearMonth = order.getTake_at().substring(0, 7);

            if (!yearMonth.equals(lastYearMonth)) {
                try {
                    sections.add(new InvoiceOrderListSection(true,
                            TimeUtils.dfYearMonthCh1.format(TimeUtils.dfYearMonth.parse(yearMonth))));
                } catch (ParseException e) {
                    // If the prefix can't be parsed, that group gets no header, but lastYearMonth
                    // still moves on, so its orders appear directly under the previous group's
                    // rows.
                    e.printStackTrace();
                }

                lastYearMonth = yearMonth;
            }

            sections.add(new InvoiceOrderListSection(order));
        }

        adapter = new InvoiceOrderListAdapter(sections);

        binding.recyclerView.addItemDecoration(new MyDividerItemDecoration(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setAdapter(adapter);

        setOnClickListenter();
    }

    private void setOnClickListenter() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header rows carry no order in t, so they are ignored here.
                InvoiceOrderListSection section = (InvoiceOrderListSection) adapter.getItem(position);

                if (section.isHeader) {
                    return;
                }

                InvoiceOrderListEntity.ResultEntity.OrdersEntity order = section.t;

                // Orders that can't be invoiced are never toggled; the order's issue notice is
                // shown instead.
                if (!order.isCan_issue()) {
                    toast(order.getIssue_notice());
                    return;
                }

                // The checkbox and total are updated through the tapped row's own views rather
                // than by rebinding the list. The amount added or removed is read back from the
                // row's displayed price text, so that text must parse as a float.
                ImageView checkIv = view.findViewById(R.id.check_iv);
                TextView priceTv = view.findViewById(R.id.price_tv);

                order.setCheck(!order.isCheck());

                if (order.isCheck()) {
                    checkIv.setImageResource(R.drawable.btn_checked);
                    check_count++;
                    total_amount += Float.parseFloat(priceTv.getText().toString());

                    // Compares against the orders that can be invoiced, and records that count
                    // so the next select-all tap clears them all.
                    can_issue_count = countCanIssue();
                    if (check_count==can_issue_count) {
                        binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
                    }
                } else {
                    checkIv.setImageResource(R.drawable.btn_uncheck);
                    check_count--;
                    total_amount -= Float.parseFloat(priceTv.getText().toString());
                    // Unticking any order always clears the select-all mark, since the list can no
                    // longer be fully selected.
                    binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_uncheck, 0, 0, 0);
                }

                setNote();
            }
        });
    }

    /**
     * Counts every invoiceable order in orders, which holds only order entities and no headers.
     */
    private int countCanIssue() {
        int count = 0;
        for (InvoiceOrderListEntity.ResultEntity.OrdersEntity order : orders) {
            if (order.isCan_issue()) {
                count++;
            }
        }
        return count;
    }

    private void setNote() {
        // MessageFormat formats numbers with the default locale's pattern, so a count of 3 and a
        // total of 1234.5 show as 3 and 1,234.5.
        binding.orderCountTv.setText(MessageFormat.format("{0}个", check_count));
        binding.totalAmountTv.setText(MessageFormat.format("{0}元", total_amount));
    }

    public void onClickSelectAll(View view) {
        if (orders == null) {
            return;
        }

        // The total is recomputed from zero in both branches below rather than adjusted.
        total_amount = 0.0f;
        int sections_count = adapter.getItemCount();

        // If every invoiceable order is already ticked, this tap clears all; otherwise it ticks
        // every invoiceable order. For example, with 5 invoiceable orders and 3 ticked, the tap
        // ticks all 5 and sets check_count to 5, and a second tap clears them.
        if (can_issue_count == check_count) {  //全选-->不选
            check_count = 0;

            for (int i = 0; i < sections_count; i++) {
                InvoiceOrderListSection section = adapter.getItem(i);
                if (!section.isHeader) {
                    section.t.setCheck(false);
                }
            }

            binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_uncheck, 0, 0, 0);
        } else {  //全选
            check_count = 0;

            for (int i = 0; i < sections_count; i++) {
                InvoiceOrderListSection section = adapter.getItem(i);

                if (section.isHeader) {
                    continue;
                }

                InvoiceOrderListEntity.ResultEntity.OrdersEntity order = section.t;

                if (order.isCan_issue()) {
                    check_count++;
                    // Select-all sums getAmount, while single taps sum the row's price text, so
                    // the total stays consistent only when the two agree.
                    total_amount += Float.parseFloat(order.getAmount());
                    section.t.setCheck(true);
                }
            }

            //记录可开发票订单数量
            can_issue_count = check_count;
            binding.checkAllTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
        }

        // Unlike single taps, this rebinds every row so each checkbox image matches its new flag.
        adapter.notifyDataSetChanged();
        setNote();
    }

    public void onClickSubmit(View view) {
        if (check_count==0) {
            toast("暂无被选中订单");
            return;
        }

        // Ids are joined in list order, each followed by a comma, so ids 7 and 9 give "7,9,".
        StringBuilder order_ids = new StringBuilder();

        for (InvoiceOrderListEntity.ResultEntity.OrdersEntity order : orders) {
            if (order.isCheck()) {
                order_ids.append(order.getOrder_id()).append(",");
            }
        }

        InvoiceActivity_.intent(this).order_ids(order_ids.toString()).start();
    }
}
