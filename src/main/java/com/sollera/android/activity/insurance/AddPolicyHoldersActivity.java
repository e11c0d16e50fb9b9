/*
 * Lets the user add one more insured person to an existing order and buy accident insurance for
 * that person. On creation it reads the order id from the intent and fetches the order's
 * passengers and coverage dates. It shows the passengers as a horizontal row of selectable names,
 * then asks for a default recommendation with no name or id. Edits to the name or credentials
 * field, debounced by 400 ms, ask again once the id has 15 or 18 characters and a name is present,
 * and each answer resets the quantity limits, coverage rows and price. The quantity buttons
 * rescale price and coverage, and submit buys the first recommended product and returns RESULT_OK.
 */
package com.sollera.android.activity.insurance;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.AppendInsurantsInfoEntity;
import com.sollera.android.model.InsurancePurchaseEntity;
import com.sollera.android.model.OtaInsurancesRecommandEntity;
import com.sollera.android.service.AccidentInsuranceService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.widget.MyDividerItemDecoration;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 增加投保人
 */
public class AddPolicyHoldersActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_credentials_no)
    EditText etCredentialsNo;
    @BindView(R.id.tv_insurance_begin_at)
    TextView tvInsuranceBeginAt;
    @BindView(R.id.tv_insurance_end_at)
    TextView tvInsuranceEndAt;

    @BindView(R.id.rv_insured_infos)
    RecyclerView rvInsuredInfos;
    @BindView(R.id.rv_passengers)
    RecyclerView rvPassengers;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_price_detail)
    TextView tvPriceDetail;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.lly_insurance_info)
    LinearLayout llyInsuranceInfo;
    @BindView(R.id.lly_price_view)
    LinearLayout llyPrice;
    @BindView(R.id.cb_read)
    CheckBox cbRead;
    @BindView(R.id.lly_read_instruction)
    LinearLayout llyReadInstruction;

    /**
     * Number of units to buy. Each recommendation resets it to quantityLimitMin, and it multiplies
     * both the total price and every coverage amount.
     */
    int quantity = 1;
    /**
     * Lower and upper quantity bounds, read from the first recommended product; a minimum of 0 is
     * raised to 1 before use.
     */
    int quantityLimitMin;
    int quantityLimitMax;
    /**
     * Position of the highlighted passenger chip, or -1 when none is highlighted. It is cleared
     * once the typed name or id no longer matches that passenger.
     */
    int passengerSelectIndex = -1;

    String orderId;


    /**
     * Passenger list and coverage dates of the order; null until getPassengersInfos gets its
     * answer.
     */
    AppendInsurantsInfoEntity appendInsurantsInfoEntity;
    /**
     * Latest recommendation that had at least one product; only its first entry is read for
     * limits, price and the purchased product id. It stays null until a non-empty answer arrives,
     * and both setPriceView and onClickSubmit read it.
     */
    OtaInsurancesRecommandEntity otaInsurancesRecommandEntity;
    InsuredInfoAdapter insuredInfoAdapter;
    PassengerNameAdapter passengerNameAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_policy_holders);

        ButterKnife.bind(this);
        initToolbar();

        // Order id put under this key by startActivityWithExtrasForResult; every service call on
        // this screen sends it.
        orderId = getIntent().getStringExtra("ARG_ID");

        rvInsuredInfos.addItemDecoration(new MyDividerItemDecoration(this));

        rvPassengers.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));


        // The coverage dates and the first default recommendation come only from this call's
        // answer, so the price section is filled after it returns.
        getPassengersInfos();

        // Both watchers call the same lookup.
        addInfoTextWatch();


    }

    /**
     * Asks for a recommendation for the order with no name or credentials. It is used for the
     * first view, once the coverage dates are known.
     */
    private void getDefaultInusranceRecommand(String beginAt, String endAt) {
        AccidentInsuranceService_.getInstance_(this).
                otaInsurancesRecommand(this, null, null, orderId, beginAt, endAt).
                subscribe(new BaseRx2Observer<OtaInsurancesRecommandEntity>(this, true) {
                    @Override
                    public void onNext(OtaInsurancesRecommandEntity otaInsurancesRecommandEntity) {
                        setInsuranceView(otaInsurancesRecommandEntity);
                    }
                });
    }

    /**
     * An empty product list only shows a toast and keeps the previous entity, limits and views.
     * Otherwise the entity is stored, the limits are read from product 0, quantity goes back to
     * the minimum, and the coverage list adapter is created once and refilled later. The hidden
     * sections are then shown and the buttons and price refreshed. Example: limits min 0, max 5
     * give min 1 and quantity 1, with reduce disabled and add enabled.
     */
    private void setInsuranceView(OtaInsurancesRecommandEntity otaInsurancesRecommandEntity) {
        if (otaInsurancesRecommandEntity.getResult().getData().size() == 0) {
            toast("此承保人暂无可用保险");
            return;
        }
        AddPolicyHoldersActivity.this.otaInsurancesRecommandEntity = otaInsurancesRecommandEntity;
        quantityLimitMax = otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getQuantity_limit().getQuantity_max();
        quantityLimitMin = otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getQuantity_limit().getQuantity_min();
        if (quantityLimitMin == 0) {
            quantityLimitMin = 1;
        }
        quantity = quantityLimitMin;
        // The adapter is created on the first answer, so later answers only swap its data.
        if (insuredInfoAdapter == null) {
            insuredInfoAdapter = new InsuredInfoAdapter(R.layout.item_insured_info, otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getInsured_info());
            rvInsuredInfos.setAdapter(insuredInfoAdapter);
        } else {
            insuredInfoAdapter.setNewData(otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getInsured_info());
        }
        llyInsuranceInfo.setVisibility(View.VISIBLE);
        llyPrice.setVisibility(View.VISIBLE);
        llyReadInstruction.setVisibility(View.VISIBLE);

        setDefalutQuantityView();


        setPriceView();
    }

    /**
     * The debounce waits 400 ms after the last change, so typing sends one request, and observeOn
     * returns to the main thread because the lookup reads and changes views. Text set from code,
     * as when a passenger is chosen, also counts as a change and runs the lookup.
     */
    private void addInfoTextWatch() {

        addSubscription(RxTextView.textChangeEvents(etName).
                debounce(400, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        getInsurancesRecommand();
                    }
                }, RxUtils.getAction1Throwable()));

        addSubscription(RxTextView.textChangeEvents(etCredentialsNo).
                debounce(400, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Action1<TextViewTextChangeEvent>() {
                    @Override
                    public void call(TextViewTextChangeEvent textViewTextChangeEvent) {
                        getInsurancesRecommand();
                    }
                }, RxUtils.getAction1Throwable()));


    }

    /**
     * First drops the passenger highlight if the fields were edited away from it. The service is
     * called only when the credentials text has exactly 15 or 18 characters and the name is not
     * empty; it gets the trimmed values and the dates shown on screen. Example: a 17-character id
     * sends nothing, while an 18-character id with a name sends a request whose answer goes
     * through setInsuranceView.
     */
    private void getInsurancesRecommand() {
        checkPassengerSelected();
        if ((etCredentialsNo.getText().toString().length() == 18 || etCredentialsNo.getText().toString().length() == 15) &&
                !etName.getText().toString().isEmpty()) {
            AccidentInsuranceService_.getInstance_(this).
                    otaInsurancesRecommand(this, etCredentialsNo.getText().toString().trim(), etName.getText().toString().trim(),
                            orderId, tvInsuranceBeginAt.getText().toString(), tvInsuranceEndAt.getText().toString()).
                    subscribe(new BaseRx2Observer<OtaInsurancesRecommandEntity>(this, true) {
                        @Override
                        public void onNext(OtaInsurancesRecommandEntity otaInsurancesRecommandEntity) {
                            setInsuranceView(otaInsurancesRecommandEntity);
                        }
                    });
        }

    }

    /**
     * Compares the highlighted passenger with the trimmed field text, and a mismatch in either
     * name or credentials clears the index and redraws the chips. It does nothing when no chip is
     * selected or the passenger data has not arrived yet.
     */
    private void checkPassengerSelected() {
        if (passengerSelectIndex != -1 && appendInsurantsInfoEntity != null && appendInsurantsInfoEntity.getResult().getPassengers().size() != 0) {
            AppendInsurantsInfoEntity.ResultBean.PassengersBean passengerBean = appendInsurantsInfoEntity.getResult().getPassengers().get(passengerSelectIndex);
            if (!passengerBean.getAttributes().getName().equals(etName.getText().toString().trim()) ||
                    !passengerBean.getAttributes().getCredentials_no().equals(etCredentialsNo.getText().toString().trim())) {
                passengerSelectIndex = -1;
                passengerNameAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the date views from the answer. A null or empty passenger list gives a toast and hides
     * the chip row; otherwise a new adapter is built over the list. setPassengersSelect runs
     * before that, but it only fills the fields if an index is already set. Finally a default
     * recommendation is requested for the returned dates.
     */
    private void getPassengersInfos() {
        AccidentInsuranceService_.getInstance_(this).
                appendInsurantsInfo(this, orderId).
                subscribe(new BaseRx2Observer<AppendInsurantsInfoEntity>(this, true) {
                    @Override
                    public void onNext(AppendInsurantsInfoEntity appendInsurantsInfoEntity) {
                        AddPolicyHoldersActivity.this.appendInsurantsInfoEntity = appendInsurantsInfoEntity;
                        tvInsuranceBeginAt.setText(appendInsurantsInfoEntity.getResult().getBegin_at());
                        tvInsuranceEndAt.setText(appendInsurantsInfoEntity.getResult().getEnd_at());
                        if (appendInsurantsInfoEntity.getResult().getPassengers() == null || appendInsurantsInfoEntity.getResult().getPassengers().size() == 0) {
                            toast("请输入增加投保人的信息");
                        } else {
                            setPassengersSelect();
                        }
                        if (appendInsurantsInfoEntity.getResult().getPassengers() != null && appendInsurantsInfoEntity.getResult().getPassengers().size() > 0) {
                            rvPassengers.setVisibility(View.VISIBLE);
                            passengerNameAdapter = new PassengerNameAdapter(R.layout.item_insurance_passenger, appendInsurantsInfoEntity.getResult().getPassengers());
                            rvPassengers.setAdapter(passengerNameAdapter);
                        } else {
                            rvPassengers.setVisibility(View.GONE);
                        }
                        getDefaultInusranceRecommand(appendInsurantsInfoEntity.getResult().getBegin_at(), appendInsurantsInfoEntity.getResult().getEnd_at());
                    }
                });
    }

    /**
     * Copies the chosen passenger's name and credentials into the fields, and those text changes
     * start the debounced lookup. It does nothing while the index is -1.
     */
    private void setPassengersSelect() {
        if (passengerSelectIndex >= 0) {
            AppendInsurantsInfoEntity.ResultBean.PassengersBean passengerBean = appendInsurantsInfoEntity.getResult().getPassengers().get(passengerSelectIndex);
            etName.setText(passengerBean.getAttributes().getName());
            etCredentialsNo.setText(passengerBean.getAttributes().getCredentials_no());
        }

    }


    /**
     * Checks the name, then the credentials, then the agreement box, and stops with a toast at the
     * first failure. The purchase sends the first recommended product id, the current quantity and
     * the trimmed fields. On success the caller gets RESULT_OK and the screen closes.
     */
    public void onClickSubmit(View view) {
        if (StringUtils.isBlank(etName.getText().toString().trim())) {
            toast("请输入被保人姓名");
            return;
        }
        if (StringUtils.isBlank(etCredentialsNo.getText().toString().trim())) {
            toast("请输入身份证号码");
            return;
        }
        if (cbRead.isChecked()) {
            AccidentInsuranceService_.getInstance_(this).
                    purchaseInsuranceAppendPassenger(this,
                            orderId,
                            otaInsurancesRecommandEntity.getResult().getData().get(0).getId(),
                            quantity,
                            etName.getText().toString().trim(),
                            etCredentialsNo.getText().toString().trim()).
                    subscribe(new BaseRx2Observer<InsurancePurchaseEntity>(this, true) {
                        @Override
                        public void onNext(InsurancePurchaseEntity insurancePurchaseEntity) {
                            ToastUtils.showShort("购买成功");
                            AddPolicyHoldersActivity.this.setResult(RESULT_OK);
                            AddPolicyHoldersActivity.this.finish();
                        }
                    });
        } else {
            toast("请勾选已阅读并同意《意外险投保须知》");
        }
    }


    /**
     * Both buttons are disabled first and turned back on only as the new bounds allow, so each
     * stays clickable only while one more step stays within the limits. The coverage list is
     * redrawn because each row is multiplied by quantity. Example: with min 1, max 3 and quantity
     * 2, quantity becomes 1, reduce is greyed out and add stays active.
     */
    public void onClickReduce(View view) {
        ivReduce.setClickable(false);
        ivAdd.setClickable(false);
        quantity--;
        tvNum.setText(quantity + "");
        insuredInfoAdapter.notifyDataSetChanged();
        setReduceViewEnable(quantity > quantityLimitMin);
        setAddViewEnable(quantity < quantityLimitMax);
        setPriceView();
    }

    /**
     * Works like onClickReduce for one more unit; reaching quantityLimitMax greys out the add
     * button.
     */
    public void onClickAdd(View view) {
        ivReduce.setClickable(false);
        ivAdd.setClickable(false);
        quantity++;
        tvNum.setText(quantity + "");
        insuredInfoAdapter.notifyDataSetChanged();
        setReduceViewEnable(quantity > quantityLimitMin);
        setAddViewEnable(quantity < quantityLimitMax);
        setPriceView();
    }


    public void onClickInsuranceInstruction(View view) {
        AccidentInsuranceService_.getInstance_(this).goInsuranceInstruction(this);
    }

    /**
     * Lists the coverage items of the first product, each showing its value times the current
     * quantity followed by its unit. Any change to quantity therefore needs notifyDataSetChanged
     * to refresh the rows.
     */
    private class InsuredInfoAdapter extends BaseQuickAdapter<OtaInsurancesRecommandEntity.ResultBean.DataBean.AttributesBean.InsuredInfoBean, BaseViewHolder> {

        public InsuredInfoAdapter(int layoutResId, @Nullable List<OtaInsurancesRecommandEntity.ResultBean.DataBean.AttributesBean.InsuredInfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OtaInsurancesRecommandEntity.ResultBean.DataBean.AttributesBean.InsuredInfoBean item) {
            helper.setText(R.id.tv_insured_name, item.getName());
            helper.setText(R.id.tv_insured_value, item.getValue() * quantity + item.getUnit());
        }
    }

    /**
     * Shows passenger names as chips and handles taps on them itself; the chip at
     * passengerSelectIndex gets the highlighted background and text colour.
     */
    private class PassengerNameAdapter extends BaseQuickAdapter<AppendInsurantsInfoEntity.ResultBean.PassengersBean, BaseViewHolder>
            implements BaseQuickAdapter.OnItemChildClickListener {
        public PassengerNameAdapter(int layoutResId, @Nullable List<AppendInsurantsInfoEntity.ResultBean.PassengersBean> data) {
            super(layoutResId, data);
            setOnItemChildClickListener(this);
        }


        @Override
        protected void convert(BaseViewHolder helper, AppendInsurantsInfoEntity.ResultBean.PassengersBean item) {
            if (helper.getLayoutPosition() == passengerSelectIndex) {
                helper.setBackgroundRes(R.id.tv_passanger_name, R.drawable.integral_easy_rent_bg);
                helper.setTextColor(R.id.tv_passanger_name, Color.parseColor("#FB8800"));
            } else {
                helper.setBackgroundRes(R.id.tv_passanger_name, R.drawable.insurance_passenger_bg);
                helper.setTextColor(R.id.tv_passanger_name, Color.parseColor("#646464"));
            }
            helper.setText(R.id.tv_passanger_name, item.getAttributes().getName());
            helper.addOnClickListener(R.id.tv_passanger_name);
        }

        /**
         * Tapping a different chip selects it, redraws the row and fills the fields from that
         * passenger. Tapping the selected chip clears the selection and empties both fields, and
         * the emptied fields fail the lookup's length check, so no request is sent.
         */
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            if (passengerSelectIndex != position) {
                passengerSelectIndex = position;
                notifyDataSetChanged();
                setPassengersSelect();
            } else {
                passengerSelectIndex = -1;
                notifyDataSetChanged();
                etCredentialsNo.setText("");
                etName.setText("");
            }
        }
    }

    /**
     * The total is the unit price times quantity, and the detail line shows the daily price, the
     * number of days and the quantity. Example: price 20 and quantity 2 give a total of 40 after
     * the currency sign.
     */
    private void setPriceView() {
        tvTotalPrice.setText("￥" + otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getPrice() * quantity);

        tvPriceDetail.setText(String.format("(%s 元 x %s 天 x %s 份)",
                "" + otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getPrice_per_day(),
                "" + otaInsurancesRecommandEntity.getResult().getData().get(0).getAttributes().getDay(),
                "" + quantity));
    }

    /**
     * Puts quantity back at the minimum, so reduce always starts disabled, and add is enabled only
     * if the maximum is above the minimum. Example: min 1 and max 1 disable both buttons.
     */
    private void setDefalutQuantityView() {
        int quantityLimitMinTemp = quantityLimitMin;
        this.quantity = quantityLimitMinTemp;
        setReduceViewEnable(quantity > quantityLimitMinTemp);
        setAddViewEnable(quantity < quantityLimitMax);
        tvNum.setText(quantity + "");
    }


    /**
     * The clickable state and the icon change together, so the icon shows whether a tap will act.
     */
    private void setAddViewEnable(boolean enable) {
        ivAdd.setClickable(enable);
        ivAdd.setImageResource(enable ? R.drawable.add : R.drawable.add_nor);
    }

    private void setReduceViewEnable(boolean enable) {
        ivReduce.setClickable(enable);
        ivReduce.setImageResource(enable ? R.drawable.reduce : R.drawable.reduce_nor);
    }

    /**
     * Opens this screen for a result, with the order id under the key onCreate reads. The caller
     * gets RESULT_OK after a purchase.
     */
    public static void startActivityWithExtrasForResult(Activity activity, String orderId,int requestCode) {
        Intent intent = new Intent(activity, AddPolicyHoldersActivity.class);
        intent.putExtra("ARG_ID", orderId);
        activity.startActivityForResult(intent,requestCode);
    }
}
