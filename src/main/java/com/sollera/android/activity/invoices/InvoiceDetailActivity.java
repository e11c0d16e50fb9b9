/*
 * Loads one invoice by id, type and category and fills a data-bound detail screen from the
 * response. onCreate binds the layout and gets the clipboard, then getDetail subscribes to the
 * service. Its onNext stores the invoice in a field and passes it to setReceiveInfo, setDesc and
 * setRemark, and passes the response's orders to setOrders; each of these fills one area of the
 * screen. The copy and view-PDF handlers read the stored invoice, so they depend on the response
 * having arrived. Back navigation goes to the history screen while the issue-success screen is
 * still tracked by ActivityCollector.
 */
package com.sollera.android.activity.invoices;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.order.ShowOrderDetailActivity_;
import com.sollera.android.databinding.ActivityInvoiceDetailBinding;
import com.sollera.android.model.InvoiceDetailEntity;
import com.sollera.android.service.InvoicesService;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.MyDividerItemDecoration;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.MessageFormat;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang.StringUtils;

@EActivity()
public class InvoiceDetailActivity extends BaseActivity {
    private ActivityInvoiceDetailBinding binding;
    /**
     * AndroidAnnotations fills these intent extras in its generated subclass before this class's
     * onCreate body runs. They are passed as given to the detail request, and invoice_category is
     * also used by setDesc.
     */
    @Extra
    String invoice_id,invoice_type,invoice_category;
    @Bean
    InvoicesService invoicesService;
    private ClipboardManager myClipboard;
    /**
     * Set only in onNext and null until then; onClickCopyExpressNumber and onClickViewPdf
     * dereference it.
     */
    private InvoiceDetailEntity.ResultEntity.InvoiceEntity invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_invoice_detail);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        getDetail();
    }

    private void getDetail() {
        invoicesService.getInvoiceDetail(this, invoice_id, invoice_type, invoice_category)
                .subscribe(new BaseRx2Observer<InvoiceDetailEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceDetailEntity invoiceDetailEntity) {
                        invoice = invoiceDetailEntity.getResult().getInvoice();
                        binding.applyAtTv.setText(invoice.getCreated_at());
                        binding.emailTv.setText(invoice.getEmail());
                        // "|" separators are removed from the address, so "A|B" is shown as "AB".
                        binding.receiverTv.setText(invoice.getReceiver() + " " + invoice.getTel_no() + "\n" + StringUtils.replace(invoice.getAddress(),"|",""));
                        binding.buyerNameTv.setText(invoice.getBuyer_name());
                        binding.buyerTaxCodeTv.setText(invoice.getBuyer_tax_code());
                        binding.amountTv.setText(NumberUtils.trimNumber(invoice.getAmount()));
                        // Only the exact value "personal" counts as a personal buyer. That hides
                        // the tax-code row; every other value shows it.
                        boolean isPersonal = "personal".equals(invoice.getBuyer_type());
                        if (isPersonal) {
                            binding.buyerTyperTv.setText("个人/非企业单位");
                            binding.buyerTaxCodeLl.setVisibility(View.GONE);
                        } else {
                            binding.buyerTyperTv.setText("企业单位");
                            binding.buyerTaxCodeLl.setVisibility(View.VISIBLE);
                        }
                        // The view-PDF control appears only when the invoice has a non-empty
                        // pdf_url, and onClickViewPdf opens that same URL.
                        binding.viewTv.setVisibility(TextUtils.isEmpty(invoice.getPdf_url()) ? View.GONE : View.VISIBLE);
                        setReceiveInfo(invoice);
                        setDesc(invoice);
                        setRemark(invoice);
                        setOrders(invoiceDetailEntity.getResult().getOrders());
                    }
                });
    }

    /**
     * Despite its name, this method also handles the address, bank, deposit and registration rows.
     * Each row and its divider line are only switched on here, when the value is non-empty; with
     * an empty value they keep the visibility they already had.
     */
    private void setRemark(InvoiceDetailEntity.ResultEntity.InvoiceEntity invoice) {
        if (!TextUtils.isEmpty(invoice.getRemark())) {
            binding.remarkLl.setVisibility(View.VISIBLE);
            binding.remarkLineV.setVisibility(View.VISIBLE);
            binding.remarkTv.setText(invoice.getRemark());
        }
        if (!TextUtils.isEmpty(invoice.getAddress_tel())) {
            binding.addressTelLl.setVisibility(View.VISIBLE);
            binding.addressTelLineV.setVisibility(View.VISIBLE);
            binding.addressTelTv.setText(invoice.getAddress_tel());
        }
        if (!TextUtils.isEmpty(invoice.getBank_info())) {
            binding.bankInfoLl.setVisibility(View.VISIBLE);
            binding.bankInfoLineV.setVisibility(View.VISIBLE);
            binding.bankInfoTv.setText(invoice.getBank_info());
        }
        if (!TextUtils.isEmpty(invoice.getDeposit_account())) {
            binding.depositAccountLl.setVisibility(View.VISIBLE);
            binding.depositAccountLineV.setVisibility(View.VISIBLE);
            binding.depositAccountTv.setText(invoice.getDeposit_account());
        }
        if (!TextUtils.isEmpty(invoice.getDeposit_bank())) {
            binding.depositBankLl.setVisibility(View.VISIBLE);
            binding.depositBankLineV.setVisibility(View.VISIBLE);
            binding.depositBankTv.setText(invoice.getDeposit_bank());
        }
        if (!TextUtils.isEmpty(invoice.getRegistered_address())) {
            binding.registeredAddressLl.setVisibility(View.VISIBLE);
            binding.registeredAddressLineV.setVisibility(View.VISIBLE);
            binding.registeredAddressTv.setText(invoice.getRegistered_address());
        }
        if (!TextUtils.isEmpty(invoice.getRegistered_tel())) {
            binding.registeredTelLl.setVisibility(View.VISIBLE);
            binding.registeredTelLineV.setVisibility(View.VISIBLE);
            binding.registeredTelTv.setText(invoice.getRegistered_tel());
        }
    }

    /**
     * Paper invoices show the receiver row and hide email. Every other type hides the receiver row
     * and shows the email row and the receive-type label only when an email is present.
     */
    private void setReceiveInfo(InvoiceDetailEntity.ResultEntity.InvoiceEntity invoice) {
        if ("paper_invoice".equals(invoice.getType())) {
            binding.emailLl.setVisibility(View.GONE);
            binding.receiverLl.setVisibility(View.VISIBLE);
            binding.line1.setVisibility(View.VISIBLE);
        } else {
            if (TextUtils.isEmpty(invoice.getEmail())) {
                binding.emailLl.setVisibility(View.GONE);
                binding.receiveTypeTv.setVisibility(View.GONE);
            } else {
                binding.emailLl.setVisibility(View.VISIBLE);
                binding.receiveTypeTv.setVisibility(View.VISIBLE);
            }
            binding.receiverLl.setVisibility(View.GONE);
            binding.line1.setVisibility(View.GONE);
        }
    }

    /**
     * Builds two texts: desc, which is the invoice-kind label plus a status suffix, and createAt,
     * which is the express info or creation time, falling back to the invoice tips when empty.
     */
    private void setDesc(InvoiceDetailEntity.ResultEntity.InvoiceEntity invoice) {
        String createAt, desc;
        if ("paper_invoice".equals(invoice.getType())) {
            // The label comes from the category extra passed to this activity, not from the
            // response.
            desc = InvoiceActivity.getInvoiceCategory("paper_invoice", invoice_category);

            if ("issued".equals(invoice.getStatus())) {
                String company = invoice.getExpress_company();
                String express_number = invoice.getExpress_number();
                // Express info is shown only when both company and number are present. Only in
                // that case is the copy control shown; this method never hides it.
                if (TextUtils.isEmpty(company) || TextUtils.isEmpty(express_number)) {
                    createAt = "";
                } else {
                    createAt = company + "  " + express_number;
                    binding.copyTv.setVisibility(View.VISIBLE);
                }
            } else {
                createAt = "";
            }
        } else {
            desc = "电子发票";
            createAt = invoice.getCreated_at();
        }

        // For example, a paper invoice that is still "issuing" has createAt "", so the
        // express-time tip is shown instead. getInvoice_tips() must be non-null whenever this
        // fallback is taken.
        createAt = TextUtils.isEmpty(createAt) ? invoice.getInvoice_tips().getExpress_time_tips() : createAt;
        binding.createAtTv.setText(createAt);
        // An unrecognised status leaves desc as the bare label. Only "issued" changes the text
        // colour.
        if ("issued".equals(invoice.getStatus())) {
            binding.descTv.setTextColor(0xff76d332);
            desc += "已开票";
        } else if ("revoked".equals(invoice.getStatus())) {
            desc += "已废除";
        } else if ("issuing".equals(invoice.getStatus())) {
            desc += "开票中";
        } else if ("post_failed".equals(invoice.getStatus())) {
            desc += "投递失败";
        }
        binding.descTv.setText(desc);
    }

    /**
     * A null or empty list leaves the RecyclerView without an adapter.
     */
    private void setOrders(List<InvoiceDetailEntity.ResultEntity.OrdersEntity> orders) {
        if (ListUtils.isNotEmpty(orders)) {
            // A divider decoration is added each time this method is called; getDetail calls it
            // once per successful load.
            binding.orderRv.addItemDecoration(new MyDividerItemDecoration(this, false, false));
            // Nested scrolling is turned off so the list scrolls with its parent instead of on its
            // own.
            binding.orderRv.setNestedScrollingEnabled(false);
            binding.orderRv.setAdapter(new CommonAdapter<InvoiceDetailEntity.ResultEntity.OrdersEntity>(this, R.layout.item_invoice_order_list_content, orders) {
                @Override
                protected void convert(ViewHolder vh, final InvoiceDetailEntity.ResultEntity.OrdersEntity entity, int pos) {
                    vh.setText(R.id.desc_tv, MessageFormat.format("订单号：{0}\n取车时间：{1}\n取车门店：{2}", entity.getOrder_no(), entity.getTake_at(), entity.getTake_store()));
                    vh.setText(R.id.price_tv, NumberUtils.trimNumber(entity.getAmount()));
                    vh.setVisible(R.id.check_iv, false);
                    vh.setVisible(R.id.arrow_tv, true);
                    // Tapping a row opens the order-detail screen for that order's id.
                    vh.itemView.setOnClickListener(v -> ShowOrderDetailActivity_.intent(InvoiceDetailActivity.this).mOrderId(entity.getOrder_id()).start());
                }
            });
        }
    }

    /**
     * Copies the loaded invoice's express number as plain text. The copy control is only made
     * visible after setDesc has found a non-empty number.
     */
    public void onClickCopyExpressNumber(View view) {
        ClipData clip = ClipData.newPlainText("text", invoice.getExpress_number());
        myClipboard.setPrimaryClip(clip);
        ToastUtils.showLong("复制成功");
    }

    @Override
    public void onBackPressed() {
        // While the issue-success screen is still in the stack, back opens the invoice history
        // instead of just closing this screen.
        if (ActivityCollector.getInstance().contains(InvoiceIssueSuccessActvitiy_.class)) {
            startActivity(InvoiceHistoryActivity.class);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shows the PDF dialog for the stored invoice's pdf_url, using the support fragment manager
     * under the tag "ViewInvoicesDialog".
     */
    public void onClickViewPdf(View view){
        ViewInvoicesDialog.getDialog(invoice.getPdf_url()).show(getSupportFragmentManager(),"ViewInvoicesDialog");
    }
}
