/*
 * Shows the order form for exchanging one points-mall item. On every resume it reloads the item by
 * the id passed as ARG_ID, resets the quantity to 1, fills in the price and total labels, and then
 * loads the delivery address. The add and reduce buttons ask the server whether the next quantity
 * can be exchanged and show the totals it returns. Submitting goes to one of three places: the
 * address picker when no address is set, a captcha or IntegralPayActivity when the item costs
 * money, or IntegralExchangeDialogFragment when it costs points only. Captcha and address results
 * come back through onActivityResult.
 */
package com.sollera.android.activity.personal.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.CaptchaActivity;
import com.sollera.android.activity.personal.address.AddressSelectActivity;
import com.sollera.android.model.CanExchangeNumEntity;
import com.sollera.android.model.IntegralGoodDetailEntity;
import com.sollera.android.model.NeedExchangeCaptchaEntity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.service.AddressManagerService_;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.utils.BaseRx2Observer;

import java.util.List;

public class IntegralOrderEditActivity extends BaseActivity {

    /**
     * Item id from the ARG_ID extra; every service call on this screen and the item detail link
     * use it.
     */
    String id;
    IntegralGoodDetailEntity integralGoodDetailEntity;
    ReceiverAddressListEntity.ResultBean addressBean;
    /**
     * Quantity currently chosen; setExchangeViewNum enables the buttons so that it stays between 1
     * and allow_exchange_num.
     */
    int exchangeNum;
    TextView tvAddAddress;
    LinearLayout llyAddress;
    SimpleDraweeView picSdv;
    ImageView ivAdd;
    ImageView ivReduce;
    IntegralExchangeDialogFragment dialogFragment;
    /**
     * Quantity restored from saved state. Only startPay reads it, through payAfterLoad, because
     * initIntegralData resets exchangeNum to 1 on each resume.
     */
    int savedExchangeNum = 1;
    /**
     * Set when a captcha result arrives before the item has loaded, as after the activity is
     * recreated; the next detail load then opens payment.
     */
    boolean payAfterLoad;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null)
            savedExchangeNum = bundle.getInt("exchangeNum", 1);
        setContentView(R.layout.activity_integral_order_edit);
        initToolbar();
        id = getIntent().getStringExtra("ARG_ID");
        tvAddAddress = (TextView) findViewById(R.id.tv_add_address);
        llyAddress = (LinearLayout) findViewById(R.id.lly_address);
        picSdv = (SimpleDraweeView) findViewById(R.id.pic_sdr);
        ivAdd = (ImageView) findViewById(R.id.iv_add);
        ivReduce = (ImageView) findViewById(R.id.iv_reduce);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so that a recreated activity can resume a pending payment with the same quantity.
        outState.putInt("exchangeNum", exchangeNum);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here means that returning from the address picker, captcha or payment screens
        // refreshes both the item and the address.
        initIntegralData();
    }

    public void initIntegralData() {
        // Reset before the request, so the totals below start from one unit.
        exchangeNum = 1;
        IntegralService_.getInstance_(this)
                .getIntegralDetail(this, id)
                .subscribe(new BaseRx2Observer<IntegralGoodDetailEntity>(this, true) {
                    @Override
                    public void onNext(IntegralGoodDetailEntity value) {
                        integralGoodDetailEntity = value;
                        setViewVisible(R.id.pay_add_up_lly, View.VISIBLE);
                        setViewVisible(R.id.submit_btn, View.VISIBLE);
                        setTextViewText(R.id.good_name_tv, value.getResult().getName());
                        setTextViewText(R.id.integral_score_tv, value.getResult().getScore() + "积分");
                        // The money label is set only for items with a cash part; for points-only
                        // items the layout's own text stays.
                        if (value.getResult().getMoney() > 0) {
                            setTextViewText(R.id.integral_money_tv, " + " + value.getResult().getMoney() + "元");
                        }
                        picSdv.setImageURI(value.getResult().getPic_url());
                        // The quantity selector is hidden when no more than one unit may be
                        // exchanged.
                        if (value.getResult().getAllow_exchange_num() <= 1)
                            setViewVisible(R.id.lly_num_select, View.GONE);
                        else
                            setViewVisible(R.id.lly_num_select, View.VISIBLE);
                        // Must follow the assignment of integralGoodDetailEntity, since it reads
                        // allow_exchange_num from it.
                        setExchangeViewNum();
                        initAddressData();
                        // Totals are computed locally here: score 200 and money 5 at quantity 1
                        // give 200积分 and + 5.0元, since spendMoney is a double. The button handlers
                        // use server totals instead.
                        int spendScore = value.getResult().getScore() * exchangeNum;
                        double spendMoney = value.getResult().getMoney() * exchangeNum;
                        setTextViewText(R.id.tv_num, exchangeNum + "");
                        setTextViewText(R.id.add_up_score_tv, spendScore + "积分");
                        if (spendMoney > 0)
                            setTextViewText(R.id.add_up_money_tv, " + " + spendMoney + "元");
                        // Cleared before use so the pending payment starts once, with the quantity
                        // saved before recreation.
                        if (payAfterLoad) {
                            payAfterLoad = false;
                            startPay(savedExchangeNum);
                        }
                    }
                });
    }

    private void startPay(int num) {
        Intent intent = new Intent(this, IntegralPayActivity.class);
        intent.putExtra("ARG_ID", integralGoodDetailEntity.getResult().getId());
        intent.putExtra("exchangeNum", num);
        intent.putExtra("address", addressBean);
        startActivity(intent);
    }

    private void initAddressData() {
        // The cached selection is shown at once and later replaced by the matching entry of the
        // fresh address list.
        addressBean = AddressManagerService_.getInstance_(this).getAddressSelect();
        refreshAddressView();
        AddressManagerService_.getInstance_(this).getReceiverAddressList(this).subscribe(new BaseRx2Observer<ReceiverAddressListEntity>(this, true) {
            @Override
            public void onNext(ReceiverAddressListEntity value) {
                List<ReceiverAddressListEntity.ResultBean> resultBeans = value.getResult();
                // An empty or null list clears the address, which brings back the add-address
                // prompt.
                if (resultBeans != null && resultBeans.size() > 0) {
                    if (addressBean != null) {
                        for (ReceiverAddressListEntity.ResultBean resultBean : resultBeans) {
                            // Matching by id swaps in the server's current copy; if no id matches,
                            // the cached bean stays.
                            if (resultBean.getId().equals(addressBean.getId())) {
                                addressBean = resultBean;
                                break;
                            }
                        }
                    } else
                        addressBean = resultBeans.get(resultBeans.size() - 1);
                    // Stored back in the service, which onActivityResult also reads the selection
                    // from.
                    AddressManagerService_.getInstance_(IntegralOrderEditActivity.this).setAddressSelect(addressBean);
                } else addressBean = null;
                refreshAddressView();
            }
        });
    }

    public void onClickToIntegralGood(View view) {
        IntegralGoodDetailActivity_.intent(this).id(id).start();
    }

    public void onClickReduce(View view) {
        // Disabled until the server answers, so repeated taps send no duplicate checks. onNext and
        // onError enable it again, and setExchangeViewNum then reapplies the bounds.
        ivReduce.setClickable(false);
        IntegralService_.getInstance_(this)
                .integralCanExchangeNum(this, id, exchangeNum - 1)
                .subscribe(new BaseRx2Observer<CanExchangeNumEntity>() {
                    @Override
                    public void onNext(CanExchangeNumEntity value) {
                        ivReduce.setClickable(true);
                        exchangeNum--;
                        setExchangeViewNum();
                        // Totals come from the server's check for the new quantity, not from local
                        // multiplication.
                        int spendScore = value.getResult().getNeed_score();
                        double spendMoney = value.getResult().getNeed_pay_amount();
                        setTextViewText(R.id.tv_num, exchangeNum + "");
                        setTextViewText(R.id.add_up_score_tv, spendScore + "积分");
                        if (spendMoney > 0)
                            setTextViewText(R.id.add_up_money_tv, " + " + spendMoney + "元");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ivReduce.setClickable(true);
                    }
                });
    }

    public void onClickAdd(View view) {
        ivAdd.setClickable(false);
        IntegralService_.getInstance_(this)
                .integralCanExchangeNum(this, id, exchangeNum + 1)
                .subscribe(new BaseRx2Observer<CanExchangeNumEntity>() {
                    @Override
                    public void onNext(CanExchangeNumEntity value) {
                        ivAdd.setClickable(true);
                        // Only a successful check raises the quantity. Otherwise the server's
                        // message is toasted and the count stays: at 2, a refusal for 3 leaves the
                        // label at 2.
                        if (value.getResult().isIs_ok()) {
                            exchangeNum++;
                            setExchangeViewNum();
                            int spendScore = value.getResult().getNeed_score();
                            double spendMoney = value.getResult().getNeed_pay_amount();
                            setTextViewText(R.id.tv_num, exchangeNum + "");
                            setTextViewText(R.id.add_up_score_tv, spendScore + "积分");
                            if (spendMoney > 0)
                                setTextViewText(R.id.add_up_money_tv, " + " + spendMoney + "元");
                        } else toast(value.getResult().getMessage());

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ivAdd.setClickable(true);
                    }
                });
    }

    public void onClickToAddressEditActivity(View view) {
        Intent intent = new Intent(this, AddressSelectActivity.class);
        startActivityForResult(intent, AddressSelectActivity.REQUEST_CODE);
    }

    public void onClickSubmit(View view) {
        // Without an address the picker opens as a plain activity; onResume picks up the chosen
        // address on return.
        if (addressBean == null) {
            Intent intent = new Intent(this, AddressSelectActivity.class);
            startActivity(intent);
            return;
        }
        // Items with a cash part first ask the server whether a captcha is needed; a captcha
        // result returns with REQUEST_CODE_INTEGRAL_EXCHANGE_PAY.
        if (integralGoodDetailEntity.getResult().getMoney() > 0) {
            IntegralService_.getInstance_(this).checkNeedExchangeCaptcha(this, id).subscribe(new BaseRx2Observer<NeedExchangeCaptchaEntity>(this, true) {
                @Override
                public void onNext(NeedExchangeCaptchaEntity value) {
                    // The direct path passes the same extras as startPay, with the current
                    // quantity.
                    if (!value.getResult().isNeed_captcha()) {
                        Intent intent = new Intent(IntegralOrderEditActivity.this, IntegralPayActivity.class);
                        intent.putExtra("ARG_ID", integralGoodDetailEntity.getResult().getId());
                        intent.putExtra("exchangeNum", exchangeNum);
                        intent.putExtra("address", addressBean);
                        startActivity(intent);
                    } else
                        CaptchaActivity.startActivityForResultFromScoreGood(IntegralOrderEditActivity.this, "exchange_score_good", id, CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_PAY);
                }
            });
        } else {
            // Points-only items are exchanged through the dialog, which gets the item id, address
            // and quantity; dialogFragment is assigned only here.
            dialogFragment = IntegralExchangeDialogFragment_
                    .builder().sale_id(id).addressBean(addressBean).exchangeNum(exchangeNum).build();
            dialogFragment.show(getSupportFragmentManager(), "IntegralExchangeDialogFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddressSelectActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            // The picker's choice is read from AddressManagerService rather than from the result
            // intent.
            addressBean = AddressManagerService_.getInstance_(this).getAddressSelect();
            refreshAddressView();
        } else if (requestCode == CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT && resultCode == RESULT_OK) {
            // Relies on dialogFragment having been set by the points-only branch of onClickSubmit.
            dialogFragment.submit_tv();
        } else if (requestCode == CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_PAY && resultCode == RESULT_OK) {
            // After recreation the item may not be loaded yet, so payment waits for the next
            // detail response, which uses savedExchangeNum.
            if (integralGoodDetailEntity == null)
                payAfterLoad = true;
            else
                startPay(exchangeNum);
        }
    }

    private void refreshAddressView() {
        if (addressBean == null) {
            setViewVisible(R.id.tv_add_address, View.VISIBLE);
            setViewVisible(R.id.lly_address, View.GONE);
        } else {
            setViewVisible(R.id.tv_add_address, View.GONE);
            setViewVisible(R.id.lly_address, View.VISIBLE);
            setTextViewText(R.id.tv_member_name, addressBean.getName());
            setTextViewText(R.id.tv_member_mobile, addressBean.getMobile());
            // Pipe characters are stripped from the stored address before display.
            setTextViewText(R.id.tv_member_address, addressBean.getAddress().replace("|", ""));
        }
    }

    private void setExchangeViewNum() {
        // With allow_exchange_num 3, quantity 1 disables reduce and quantity 3 disables add; a
        // disabled button also switches to its _nor image.
        setReduceViewEnable(exchangeNum > 1);
        setAddViewEnable(exchangeNum < integralGoodDetailEntity.getResult().getAllow_exchange_num());
    }

    private void setAddViewEnable(boolean enable) {
        ivAdd.setClickable(enable);
        ivAdd.setImageResource(enable ? R.drawable.add : R.drawable.add_nor);
    }

    private void setReduceViewEnable(boolean enable) {
        ivReduce.setClickable(enable);
        ivReduce.setImageResource(enable ? R.drawable.reduce : R.drawable.reduce_nor);
    }

    private void setTextViewText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private void setViewVisible(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }
}
