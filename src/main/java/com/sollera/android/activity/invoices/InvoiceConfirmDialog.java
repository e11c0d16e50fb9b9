/*
 * Shows a bottom-sheet summary of invoice details gathered by the caller and, when the submit view
 * is tapped, sends them to the invoice service to issue the invoice. The constructor stores every
 * value, gets the service and then calls initView, which inflates the layout, shows the sheet and
 * fills it. Which rows appear depends on whether invoice_type is "e_invoice" and whether
 * buyer_type is "personal". When the issue request succeeds, the issue-success screen is started;
 * it gets the e-invoice id and type only when the response names a type.
 */
package com.sollera.android.activity.invoices;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.InvoiceCheckOrderCombineEntity;
import com.sollera.android.model.InvoiceIssueEntity;
import com.sollera.android.service.InvoicesService;
import com.sollera.android.service.InvoicesService_;
import com.sollera.android.utils.AspectJListener;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.rey.material.app.BottomSheetDialog;

import org.apache.commons.lang.StringUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class InvoiceConfirmDialog extends BottomSheetDialog {
    private String order_ids;
    private String invoice_type;
    private String buyerName;
    private String buyer_type;
    private String buyerTaxCode;
    private String email;
    private String receiver;
    private String tel_no;
    private String address_detail;
    private String remark;
    private String address_tel, bank_info, registeredAddress, registeredTel, depositBank, depositAccount;
    private InvoicesService invoicesService;
    /**
     * Optional order summary: when it is null the price view is hidden, otherwise its amount is
     * shown in that view.
     */
    private final InvoiceCheckOrderCombineEntity.ResultEntity resultEntity;

    InvoiceConfirmDialog(Context context, String order_ids, String invoice_type,
                         String buyerName, String buyerType, String buyerTaxCode, String receiver, String tel_no, String address_detail,
                         String email, String remark,String address_tel, String bank_info, String registeredAddress, String registeredTel, String depositBank, String depositAccount,
                         InvoiceCheckOrderCombineEntity.ResultEntity resultEntity) {
        super(context, R.style.Material_App_BottomSheetDialog);
        this.order_ids = order_ids;
        this.invoice_type = invoice_type;
        this.buyerName = buyerName;
        this.buyer_type = buyerType;
        this.buyerTaxCode = buyerTaxCode;
        this.receiver = receiver;
        this.tel_no = tel_no;
        this.address_detail = address_detail;
        this.email = email;
        this.remark = remark;
        this.address_tel = address_tel;
        this.bank_info = bank_info;
        this.registeredAddress = registeredAddress;
        this.registeredTel = registeredTel;
        this.depositBank = depositBank;
        this.depositAccount = depositAccount;
        this.resultEntity = resultEntity;
        // The dialog is created with plain new, so the service comes from its static getInstance_
        // factory instead of injection. It has to be set before initView runs, because the submit
        // listener created there uses it.
        invoicesService = InvoicesService_.getInstance_(context);
        initView(context);
    }

    private void initView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_confirm,null);
        // The sheet is shown before its views are filled, so every setText below updates a dialog
        // that is already on screen.
        contentView(view).show();
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView invoiceTypeTv = view.findViewById(R.id.invoice_type_tv);
        TextView buyerTypeTv = view.findViewById(R.id.buyer_type_tv);
        TextView buyerNameTv = view.findViewById(R.id.buyer_name_tv);
        View emailLl = view.findViewById(R.id.emailLl);
        View emailLineV = view.findViewById(R.id.emailLineV);
        TextView emailTv = view.findViewById(R.id.email_tv);
        TextView noteTv = view.findViewById(R.id.note_tv);
        TextView submitTv = view.findViewById(R.id.submit_tv);
        View receiverLl = view.findViewById(R.id.receiver_ll);
        TextView priceTv = view.findViewById(R.id.priceTv);
        TextView invoiceDescTv = view.findViewById(R.id.invoiceDescTv);
        TextView receiverInfoTv = view.findViewById(R.id.receiverInfotv);

        emailTv.setText(email);
        if (resultEntity == null) {
            priceTv.setVisibility(View.GONE);
        } else {
            priceTv.setVisibility(View.VISIBLE);
            priceTv.setText(NumberUtils.trimNumber(resultEntity.getAmount()));
        }

        // recvDesc collects one "label：value\n" line per buyer detail, and note collects the
        // warning texts. Both are checked at the end to decide whether their views stay visible.
        String recvDesc = "";
        String note = "";
        if (StringUtils.isNotBlank(buyerTaxCode)) {
            recvDesc = recvDesc + "税号：" + buyerTaxCode + "\n";
        }
        // Only the exact value "e_invoice" takes the electronic branch; any other value is treated
        // as a special paper invoice. invoice_type must not be null here, because equals is called
        // on it.
        if (invoice_type.equals("e_invoice")) {
            titleTv.setText("开具电子发票");
            invoiceTypeTv.setText("电子发票");
            note = note + "请确认邮箱无误,电子发票将在系统开具后发送至您的邮箱,请注意查收.\n";
            receiverLl.setVisibility(View.GONE);
        } else {
            invoiceTypeTv.setText("专用发票");
            // This hide is not final: the check on note further down sets the final visibility, so
            // a personal buyer's note still appears for paper invoices.
            noteTv.setVisibility(View.GONE);

            receiverLl.setVisibility(View.VISIBLE);
            titleTv.setText("开具专用发票");

            receiverInfoTv.setText(receiver + " " + tel_no + "\n" + address_detail);
            // Each registered detail is added only when it is not blank. For example, tax code "T"
            // with only registeredTel "P" gives "税号：T\n电话：P\n".
            if (StringUtils.isNotBlank(registeredAddress)) {
                recvDesc += "地址：" + registeredAddress + "\n";
            }
            if (StringUtils.isNotBlank(registeredTel)) {
                recvDesc += "电话：" + registeredTel + "\n";
            }
            if (StringUtils.isNotBlank(depositBank)) {
                recvDesc += "银行：" + depositBank + "\n";
            }
            if (StringUtils.isNotBlank(depositAccount)) {
                recvDesc += "账号：" + depositAccount + "\n";
            }

            emailLl.setVisibility(View.GONE);
            emailLineV.setVisibility(View.GONE);
        }

        // For personal buyers a reimbursement hint is added to the note. The e-invoice note
        // already ends in "\n", so the extra "\n" leaves a blank line between the two messages.
        if ("personal".equals(buyer_type)) {
            buyerTypeTv.setText("个人/非企业单位");
            if (!TextUtils.isEmpty(note)) {
                note += "\n";
            }
            note += "您选择的发票抬头为个人抬头，如需报销，请选择公司抬头发票";
        } else {
            buyerTypeTv.setText("企业单位");
        }
        if (TextUtils.isEmpty(note)) {
            noteTv.setVisibility(View.GONE);
        } else {
            noteTv.setText(note);
            noteTv.setVisibility(View.VISIBLE);
        }
        buyerNameTv.setText(buyerName);
        // Drops the trailing newline, so "税号：T\n电话：P\n" becomes "税号：T\n电话：P". An empty string
        // stays empty, and the description view is then hidden.
        recvDesc = StringUtils.substringBeforeLast(recvDesc,"\n");
        if (TextUtils.isEmpty(recvDesc)) {
            invoiceDescTv.setVisibility(View.GONE);
        } else {
            invoiceDescTv.setVisibility(View.VISIBLE);
        }
        invoiceDescTv.setText(recvDesc);

        submitTv.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart onClickPart;

            // join point describing onClick, reported to the click tracking aspect
            {
                Factory factory = new Factory("InvoiceConfirmDialog.java", getClass());
                onClickPart = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.sollera.android.activity.invoices.InvoiceConfirmDialog$1", "android.view.View", "v", "",
                                "void"), 151);
            }

            @Override
            public void onClick(View view) {
                // A fresh join point is built for each click, using the static part prepared in
                // the initializer.
                JoinPoint point = Factory.makeJP(onClickPart, this, this, view);
                try {
                    // The dialog's context is cast to BaseActivity, so the dialog must be created
                    // from a BaseActivity or a ClassCastException is thrown here. Each tap sends a
                    // new issue request built from the values stored by the constructor.
                    invoicesService.issueInvoice((BaseActivity) context,invoice_type, order_ids, buyerName, buyer_type,
                            buyerTaxCode, email, receiver, tel_no, address_detail, remark,
                            address_tel,bank_info,registeredAddress,registeredTel,depositBank,depositAccount)
                            .subscribe(new BaseRx2Observer<InvoiceIssueEntity>(context, true) {
                                @Override
                                public void onNext(InvoiceIssueEntity invoiceIssueEntity) {
                                    // This local shadows the invoice_type field and holds the type
                                    // returned in the response, not the one that was submitted.
                                    String invoice_type = invoiceIssueEntity.getResult().getType();
                                    if (TextUtils.isEmpty(invoice_type)) {
                                        // An empty response type opens the success screen with no
                                        // invoice extras.
                                        InvoiceIssueSuccessActvitiy_.intent(context).start();
                                    } else {
                                        // With a type present, the e_invoice part of the response
                                        // is read for its id; that part must be non-null in this
                                        // case.
                                        InvoiceIssueEntity.ResultEntity.EInvoiceEntity invoiceEntity = invoiceIssueEntity.getResult().getE_invoice();
                                        InvoiceIssueSuccessActvitiy_.intent(context).invoice_id(invoiceEntity.getId()).invoice_type(invoiceIssueEntity.getResult().getType())
                                                .start();
                                    }

                                }
                            });
                } finally {
                    // Runs in finally, so the click is reported even when building or subscribing
                    // to the request throws.
                    AspectJListener.aspectOf().afterOnClick(point);
                }
            }
        });
    }

}
