/*
 * Drives the invoice request form for the orders passed in as order_ids. onCreate starts two
 * asynchronous loads: an order-combine check whose result fills resultEntity and then populates
 * the form through init, and a delivery address lookup that fills addressBean. Both load methods
 * and the type switches write the shared form fields, so invoice_type, buyer_type, addressBean and
 * resultEntity always reflect the last choice or response. onClickSubmit validates those fields
 * according to the selected type and hands every value to InvoiceConfirmDialog. Remark,
 * address/tel and bank info are held separately through setters and summarized by setRemarkDesc.
 */
package com.sollera.android.activity.invoices;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.address.AddressSelectActivity;
import com.sollera.android.adapter.invoice.InvoiceTaxCodeAdapter;
import com.sollera.android.databinding.old.ActivityInvoiceBinding;
import com.sollera.android.model.InvoiceCheckOrderCombineEntity;
import com.sollera.android.model.InvoiceTaxCodeEntity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.service.AddressManagerService_;
import com.sollera.android.service.InvoicesService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;

import java.text.MessageFormat;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.apache.commons.lang.StringUtils;

@SuppressLint("Registered")
@EActivity
public class InvoiceActivity extends BaseActivity {

    public static final String E_INVOICE = "e_invoice"; // 电子发票
    public static final String PAPER_INVOICE = "paper_invoice"; // 纸质发票
    /**
     * Starts as E_INVOICE, so the first init call selects the electronic layout; only the two type
     * click methods change it afterwards.
     */
    String invoice_type = E_INVOICE;
    /**
     * Filled from the launching intent before onCreate runs, and sent unchanged to both the
     * combine check and the confirm dialog.
     */
    @Extra
    String order_ids;
    /**
     * Null means no delivery address, which shows the add-address prompt and blocks a paper
     * invoice submission.
     */
    private ReceiverAddressListEntity.ResultBean addressBean;
    /**
     * Goes false only between picking a suggestion and the next tax-code emission, which resets it
     * to true instead of opening the list.
     */
    boolean showDropDown = true;// 控制dropDownList显示逻辑

    /**
     * 开票单位类型：企业或个人
     */
    public static final String BUYER_TYPE_PERSONAL = "personal";
    private static final String BUYER_TYPE_ENTERPRISE = "enterprise";
    /**
     * Defaults to enterprise, so the tax-code row is visible and required until the personal
     * option is chosen.
     */
    private String buyer_type = BUYER_TYPE_ENTERPRISE;

    @Bean
    InvoicesService invoicesService;
    private ActivityInvoiceBinding binding;

    /**
     * Stays null until the combine check returns a non-null result; every reader checks it first.
     */
    private InvoiceCheckOrderCombineEntity.ResultEntity resultEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before either load starts, because both callbacks and init write
        // straight into its views.
        binding = DataBindingUtil.setContentView(this, R.layout.old_activity_invoice);

        checkCombine();

        getExpressAddress();
    }

    /**
     * 获取收货地址
     */
    private void getExpressAddress() {
        // Shows the locally stored selection at once, so the field is not blank while the address
        // list request is in flight.
        addressBean = AddressManagerService_.getInstance_(this).getAddressSelect();
        refreshExpressAddressView();
        AddressManagerService_.getInstance_(this).getReceiverAddressList(this)
                .subscribe(new BaseRx2Observer<ReceiverAddressListEntity>(this, true) {
                    @Override
                    public void onNext(ReceiverAddressListEntity receiverAddressListEntity) {
                        List<ReceiverAddressListEntity.ResultBean> list = receiverAddressListEntity.getResult();
                        // A non-empty list re-resolves the choice; an empty or missing list clears
                        // it, even if a selection was stored locally.
                        if (list != null && list.size() > 0) {
                            if (addressBean != null) {
                                for (ReceiverAddressListEntity.ResultBean entity : list) {
                                    // Matching by id swaps in the server's fresh copy; if no entry
                                    // matches, the stored selection is kept as it was.
                                    if (entity.getId().equals(addressBean.getId())) {
                                        addressBean = entity;
                                        break;
                                    }
                                }
                            } else {
                                // With nothing selected before, the last entry in the list becomes
                                // the default address.
                                addressBean = list.get(list.size() - 1);
                            }

                            // Stores the resolved address back so later reads of getAddressSelect,
                            // such as in onActivityResult, see it.
                            AddressManagerService_.getInstance_(activity).setAddressSelect(addressBean);

                        } else {
                            addressBean = null;
                        }

                        refreshExpressAddressView();
                    }
                });
    }

    /**
     * 刷新收货地址的显示
     */
    private void refreshExpressAddressView() {

        binding.expressAddressTv.setTextColor(0xFF969696);
        String address = "新增收货地址";
        if (addressBean != null) {
            // Joins name and mobile on one line and the address on the next, with every "|"
            // removed, so "A|B|C" is shown as "ABC".
            address = addressBean.getName() + " " + addressBean.getMobile() + '\n' + addressBean.getAddress().replace("|", "");
            binding.expressAddressTv.setTextColor(Color.BLACK);
        }

        binding.expressAddressTv.setText(address);
    }

    private void checkCombine() {
        invoicesService.checkInvoiceOrderCombine(this, order_ids)
                .subscribe(new BaseRx2Observer<InvoiceCheckOrderCombineEntity>(this, true) {
                    @Override
                    public void onNext(InvoiceCheckOrderCombineEntity entity) {
                        // A null result leaves the form unpopulated, because init is only reached
                        // from here.
                        if (entity.getResult() == null)
                            return;

                        resultEntity = entity.getResult();

                        init();

                    }
                });
    }

    private void init() {

        // Calling a click handler with a null view reapplies the layout and prefill for the
        // current type.
        if (invoice_type.equals(E_INVOICE)) {
            onClickEInvoice(null);
        } else {
            onClickSpecialInvoice(null);
        }

        // Num notice, legal tips and amount come only from the combine result; tips are skipped
        // when absent.
        if (resultEntity != null) {
            binding.numNoticeTv.setText(resultEntity.getNum_notice());

            if (resultEntity.getInvoice_tips() != null)
                binding.lawfulContentTv.setText(resultEntity.getInvoice_tips().getLawful_content());

            binding.amountEt.setText(NumberUtils.trimNumber(resultEntity.getAmount()));

        }

        // 获取所有税号
        getInvoiceTaxCode();
    }

    private void getInvoiceTaxCode() {
        // The autocomplete view is passed to the service, and each emission replaces the
        // suggestion adapter with the returned companies.
        invoicesService.getInvoiceTaxCode(this, binding.buyerNameAct)
                .subscribe(new BaseRx2Observer<InvoiceTaxCodeEntity>() {
                    @Override
                    public void onNext(InvoiceTaxCodeEntity entity) {
                        // Personal buyers get no company suggestions; onClickBuyerTyperPersonal
                        // also clears any adapter already set.
                        if (BUYER_TYPE_PERSONAL.equals(buyer_type))
                            return;

                        binding.buyerNameAct.setAdapter(new InvoiceTaxCodeAdapter(InvoiceActivity.this, R.layout.item_invoice_tax_code, entity.getResult().getCompanies()));
                        // The list opens only when the name field has text and no suggestion was
                        // just picked; otherwise the suppression flag is re-armed.
                        if (StringUtils.length(binding.buyerNameAct.getText().toString()) != 0 && showDropDown) {
                            binding.buyerNameAct.showDropDown();
                        } else {
                            showDropDown = true;
                        }
                        binding.buyerNameAct.setOnItemClickListener((parent, view, position, id) -> {
                            // Each item is a string list with the tax code at index 0 and the
                            // company name at index 1; for ["T1", "Name A"] the name becomes "Name
                            // A" with the cursor at 6, and the tax code becomes "T1".
                            List<String> strings = (List<String>) parent.getItemAtPosition(position);
                            binding.buyerNameAct.setText(strings.get(1));
                            binding.buyerNameAct.setSelection(strings.get(1).length());
                            binding.buyerTaxCodeEt.setText(strings.get(0));
                            showDropDown = false;
                        });


                    }
                });
    }

    /**
     * 选择电子发票
     *
     * @param view
     */
    public void onClickEInvoice(View view) {
        invoice_type = E_INVOICE;
        binding.eInvoiceLl.setBackgroundResource(R.drawable.rectangle_invoice_type_checked);
        binding.eInvoiceNameTv.setTextColor(0xFFFB8800);
        binding.specialInvoiceLl.setBackgroundResource(R.drawable.rectangle_invoice_type_uncheck);
        binding.specialInvoiceNameTv.setTextColor(0xFF969696);
        binding.buyerTypePersonalTv.setVisibility(View.VISIBLE);

        binding.registeredAddressLl.setVisibility(View.GONE);
        binding.registeredTelLl.setVisibility(View.GONE);
        binding.depositBankLl.setVisibility(View.GONE);
        binding.depositAccountLl.setVisibility(View.GONE);


        binding.remarkLl.setVisibility(View.VISIBLE);
        binding.expressAddressLl.setVisibility(View.GONE);
        binding.emailLl.setVisibility(View.VISIBLE);

        if (resultEntity != null && resultEntity.getLast_e_invoice() != null) {
            binding.buyerNameAct.setText(resultEntity.getLast_e_invoice().getBuyer_name());
            binding.buyerTaxCodeEt.setText(resultEntity.getLast_e_invoice().getBuyer_tax_code());
            binding.emailEt.setText(resultEntity.getLast_e_invoice().getEmail());

            if (BUYER_TYPE_PERSONAL.equals(resultEntity.getLast_e_invoice().getBuyer_type())) {
                // Clicks the personal option rather than setting buyer_type, so the same visual
                // switch as a user tap is applied.
                binding.buyerTypePersonalTv.performClick();
            }

        }

    }

    /**
     * 选择纸质发票
     *
     * @param view
     */
    public void onClickSpecialInvoice(View view) {
        invoice_type = PAPER_INVOICE;
        binding.specialInvoiceLl.setBackgroundResource(R.drawable.rectangle_invoice_type_checked);
        binding.specialInvoiceNameTv.setTextColor(0xFFFB8800);
        binding.eInvoiceLl.setBackgroundResource(R.drawable.rectangle_invoice_type_uncheck);
        binding.eInvoiceNameTv.setTextColor(0xFF969696);
        binding.buyerTypePersonalTv.setVisibility(View.GONE);

        binding.registeredAddressLl.setVisibility(View.VISIBLE);
        binding.registeredTelLl.setVisibility(View.VISIBLE);
        binding.depositBankLl.setVisibility(View.VISIBLE);
        binding.depositAccountLl.setVisibility(View.VISIBLE);
        // Resets to enterprise before prefilling, so a saved personal buyer type below can still
        // switch it back.
        binding.buyerTypeEnterpriseTv.performClick();

        binding.remarkLl.setVisibility(View.GONE);
        binding.expressAddressLl.setVisibility(View.VISIBLE);
        binding.emailLl.setVisibility(View.GONE);

        if (resultEntity != null) {
            // A previous paper invoice takes priority for prefill; its buyer type may select
            // personal even though that option is hidden for paper.
            if (resultEntity.getLast_paper_invoice() != null) {
                binding.buyerNameAct.setText(resultEntity.getLast_paper_invoice().getBuyer_name());
                binding.buyerTaxCodeEt.setText(resultEntity.getLast_paper_invoice().getBuyer_tax_code());

                if (BUYER_TYPE_PERSONAL.equals(resultEntity.getLast_paper_invoice().getBuyer_type())) {
                    binding.buyerTypePersonalTv.performClick();
                }

            } else if (resultEntity.getLast_e_invoice() != null) {
                // When no paper invoice was saved, the last e-invoice's name, tax code and email
                // are reused instead.
                binding.buyerNameAct.setText(resultEntity.getLast_e_invoice().getBuyer_name());
                binding.buyerTaxCodeEt.setText(resultEntity.getLast_e_invoice().getBuyer_tax_code());
                binding.emailEt.setText(resultEntity.getLast_e_invoice().getEmail());

                if (BUYER_TYPE_PERSONAL.equals(resultEntity.getLast_e_invoice().getBuyer_type())) {
                    binding.buyerTypePersonalTv.performClick();
                }

            }
        }
    }

    /**
     * 选择开票单位信息：企业
     *
     * @param view
     */
    public void onClickBuyerTyperEnterprise(View view) {
        buyer_type = BUYER_TYPE_ENTERPRISE;
        binding.buyerTypeEnterpriseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
        binding.buyerTypePersonalTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_uncheck, 0, 0, 0);
        binding.buyerTaxCodeLl.setVisibility(View.VISIBLE);
    }

    /**
     * 选择开票单位信息：个人
     *
     * @param view
     */
    public void onClickBuyerTyperPersonal(View view) {
        buyer_type = BUYER_TYPE_PERSONAL;
        binding.buyerTypeEnterpriseTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_uncheck, 0, 0, 0);
        binding.buyerTypePersonalTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_checked, 0, 0, 0);
        binding.buyerTaxCodeLl.setVisibility(View.GONE);

        // Removing the adapter stops company suggestions from appearing while the buyer is
        // personal.
        binding.buyerNameAct.setAdapter(null);

    }

    public void onClickRemark(View view) {
        InvoiceRemarkDialogFragment_.builder().build().show(getSupportFragmentManager(), "InvoiceRemarkDialogFragment");
    }

    public void onClickExpressAddressEdit(View view) {
        startActivityForResult(new Intent(this, AddressSelectActivity.class), AddressSelectActivity.REQUEST_CODE);
    }

    /**
     * Checks run in order and stop at the first empty field with a toast: buyer name, tax code for
     * enterprises, then type-specific fields.
     */
    public void onClickSubmit(View view) {
        String buyer_name = binding.buyerNameAct.getText().toString();
        if (TextUtils.isEmpty(buyer_name)) {
            toast("发票抬头不能为空");
            return;
        }
        String buyer_tax_code = binding.buyerTaxCodeEt.getText().toString();
        if (buyer_type.equals(BUYER_TYPE_ENTERPRISE)) {
            if (TextUtils.isEmpty(buyer_tax_code)) {
                toast("企业单位开票时税号不能为空");
                return;
            }
        } else {
            // Personal buyers always submit a null tax code, whatever is left in the hidden field.
            buyer_tax_code = null;
        }
        // These are read for both types, so for an e-invoice any text in the hidden registration
        // fields is still passed to the dialog.
        String registered_address = binding.registeredAddressEt.getText().toString();
        String registered_tel = binding.registeredTelEt.getText().toString();
        String deposit_bank = binding.depositBankEt.getText().toString();
        String account = binding.depositAccountEt.getText().toString();
        String email = binding.emailEt.getText().toString();

        // Paper invoices need all four registration fields and a delivery address; e-invoices need
        // only an email.
        if (invoice_type.equals(PAPER_INVOICE)) {
            if (TextUtils.isEmpty(registered_address)) {
                toast("注册地址不能为空");
                return;
            }

            if (TextUtils.isEmpty(registered_tel)) {
                toast("注册电话不能为空");
                return;
            }

            if (TextUtils.isEmpty(deposit_bank)) {
                toast("开户银行不能为空");
                return;
            }

            if (TextUtils.isEmpty(account)) {
                toast("银行账号不能为空");
                return;
            }

            if (addressBean == null) {
                toast("配送地址不能为空");
                return;
            }
        } else {
            if (TextUtils.isEmpty(email)) {
                toast("电子邮件不能为空");
                return;
            }
        }

        // An e-invoice may have no address, so an empty bean supplies the name, mobile and address
        // values instead of a null reference.
        ReceiverAddressListEntity.ResultBean submitAddress = addressBean;
        if (submitAddress == null) {
            submitAddress = new ReceiverAddressListEntity.ResultBean();
        }

        new InvoiceConfirmDialog(this, order_ids, invoice_type, buyer_name,
                buyer_type, buyer_tax_code,
                submitAddress.getName(), submitAddress.getMobile(), submitAddress.getAddress(),
                email, remark, address_tel, bank_info,
                registered_address, registered_tel, deposit_bank, account, resultEntity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The new choice is read back from the address manager, not from the result intent.
        if (requestCode == AddressSelectActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // A result other than RESULT_OK leaves the current address and its display unchanged.
            addressBean = AddressManagerService_.getInstance_(this).getAddressSelect();
            refreshExpressAddressView();
        }
    }

    /**
     * 发票备注
     */
    private String remark;
    private String address_tel;
    private String bank_info;

    /**
     * Counts how many of the three remark values are non-empty; with two filled the text reads "3
     * items in total, 2 filled".
     */
    public void setRemarkDesc() {
        String[] list = {remark, address_tel, bank_info};

        int count = 0;
        for (String s : list) {
            if (!TextUtils.isEmpty(s))
                count++;
        }

        // With nothing filled the remark field keeps its current text rather than showing a zero
        // count.
        if (count == 0)
            return;

        binding.remarkEt.setText(MessageFormat.format("共3项，已填写{0}项", count));
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public void setAddress_tel(String address_tel) {
        this.address_tel = address_tel;
    }

    public String getBank_info() {
        return bank_info;
    }

    public void setBank_info(String bank_info) {
        this.bank_info = bank_info;
    }

    /**
     * 发票种类：电子发票, 纸质发票（普通发票）, 纸质发票（专用发票）
     */
    public static final String INVOICE_CATEGORY_SPECIAL = "special";

    /**
     * 获取开票类型显示的文字
     *
     * @param invoice_type
     * @param vat_invoice_type
     * @return
     */
    public static String getInvoiceCategory(String invoice_type, String vat_invoice_type) {
        // An e-invoice label wins regardless of the VAT type; any other invoice type, including
        // null, is treated as paper.
        if ("e_invoice".equals(invoice_type)) {
            return "电子发票";
        } else {
            // Only the special VAT type gets the special-invoice label; any other value, including
            // null, gives the plain paper label.
            if (INVOICE_CATEGORY_SPECIAL.equals(vat_invoice_type)) {
                return "专用发票";
            }
        }
        return "纸质发票";
    }

}
