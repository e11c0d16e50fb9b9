/*
 * Shows the member's monthly rent card by loading the membership detail and the personal-center
 * info in two independent requests. The card, term and benefit list come from the first, and the
 * savings text and upgrade row from the second. The detail is kept in a field. Tapping continue
 * opens a dialog whose pay type and referral text are stored in fields, then read by submitPay to
 * start a WeChat or Alipay payment. Both requests run again from onCreate, onNewIntent, the Alipay
 * callback and a WeChat success event tagged with type 8.
 */
package com.sollera.android.activity.easyrent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.adapter.personal.EasyRentBenifitsAdapter;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.MemberShipsDetailEntity;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PayService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.service.ShareDepositService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MonthlyRentBenefitDetailActivity extends BaseActivity {
    @BindView(R.id.parent_ll)
    LinearLayout parent_ll;

    @BindView(R.id.easy_rent_card_iv)
    ImageView easy_rent_card_iv;

    @BindView(R.id.long_term_mortgage_tv)
    TextView long_term_mortgage_tv;

    @BindView(R.id.term_end_at_tv)
    TextView term_end_at_tv;
    @BindView(R.id.term_remaining_days_tv)
    TextView term_remaining_days_tv;

    @BindView(R.id.current_benefits_count_tv)
    TextView current_benefits_count_tv;

    @BindView(R.id.current_benifits_rv)
    RecyclerView current_benifits_rv;
    /**
     * Not bound from the layout; a new adapter with a fresh list is set each time the detail
     * loads.
     */
    EasyRentBenifitsAdapter easyRentBenifitsAdapter;
    @BindView(R.id.discount_info_tv)
    TextView discount_info_tv;
    @BindView(R.id.continue_tv)
    TextView continue_tv;
    @BindView(R.id.rly_can_upgrade_easy_rent)
    RelativeLayout rly_can_upgrade_easy_rent;


    /**
     * Last detail received. submitPay reads the amount from it and the continue dialog receives
     * it, so both depend on getData having answered first.
     */
    MemberShipsDetailEntity memberShipsDetailEntity;

    /**
     * Created once per activity from the application context and reused for every WeChat request
     * this screen sends.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);
    private AliPayUtils aliPayUtils;

    /**
     * Income type sent with both the WeChat and the Alipay payment request.
     */
    private final String INCOME_TYPE = "monthly_discount_card";
    /**
     * Pay type and referral text last chosen in the continue dialog; submitPay treats 0 as WeChat
     * and 1 as Alipay.
     */
    int mPayType;
    String reference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_monthly_rent_benefit_detail);
        ButterKnife.bind(this);
        initToolbar();
        // Views are bound before getData because its callbacks write to the bound fields.
        getData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this existing instance reloads both requests so the card shows
        // the current state.
        getData();
    }

    private void getData() {
        // The two requests run independently, so either callback may arrive first; each one
        // touches only its own views.
        EasyRentService_.getInstance_(this).getMembershipsDetail(MonthlyRentBenefitDetailActivity.this)
                .subscribe(new BaseRx2Observer<MemberShipsDetailEntity>() {
                    @Override
                    public void onNext(MemberShipsDetailEntity memberShipsDetailEntity) {
                        // Stored before the views are filled, so submitPay and the continue dialog
                        // see the same detail that is shown.
                        MonthlyRentBenefitDetailActivity.this.memberShipsDetailEntity = memberShipsDetailEntity;
                        long_term_mortgage_tv.setText(memberShipsDetailEntity.getResult().getLevel_name());
                        term_end_at_tv.setText(String.format("%s到期", memberShipsDetailEntity.getResult().getTerm_end_at()));
                        term_remaining_days_tv.setText(memberShipsDetailEntity.getResult().getTerm_duration_cn());
                        initBenifitsView(memberShipsDetailEntity);
                        // The content is made visible only once a detail has been bound; if the
                        // request never delivers a result, the content stays as the layout defines
                        // it.
                        parent_ll.setVisibility(View.VISIBLE);
                        // Calling equals on the literal tolerates a null level code; any other
                        // code, null included, gets the 98 card image.
                        easy_rent_card_iv.setImageResource("monthly_discount_68".equals(memberShipsDetailEntity.getResult().getLevel_code()) ? R.drawable.monthly_rent_card_68 : R.drawable.monthly_rent_card_98);
                        // Continue shows only when the server says the term can be renewed.
                        continue_tv.setVisibility(memberShipsDetailEntity.getResult().isCan_continue() ? View.VISIBLE : View.GONE);
                    }
                });
        PersonalCenterService_.getInstance_(MonthlyRentBenefitDetailActivity.this)
                .getPersonalInfo(MonthlyRentBenefitDetailActivity.this)
                .subscribe(new BaseRx2Observer<PersonalCenter>() {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        // Both levels of the discount info are null-checked; without them, the
                        // savings text and upgrade row keep what they showed before.
                        if (personalCenter.getResult().getMembership_discount_info() != null
                        &&personalCenter.getResult().getMembership_discount_info().getMonthly_discount_card()!=null) {
                            // Both amounts print with two decimals, so a total of 1234.5 and a
                            // saving of 56 read as 1234.50 and 56.00.
                            discount_info_tv.setText(String.format("自您成为畅行卡会员以来，\n共消费%.2f元，\n畅享卡已为您节省%.2f元",
                                    personalCenter.getResult().getMembership_discount_info().getMonthly_discount_card().getTotal_consume_amount(),
                                    personalCenter.getResult().getMembership_discount_info().getMonthly_discount_card().getMonthly_discount_amount()));
                            // This is the only place the upgrade row's visibility is set, and only
                            // to visible, so once shown it stays shown for the life of the
                            // activity.
                            if(personalCenter.getResult().getAvailable_top_up_types().isMonthly_discount_card_to_easy_rent()) {
                                rly_can_upgrade_easy_rent.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }


    private void initBenifitsView(MemberShipsDetailEntity memberShipsDetailEntity) {
        // Counts every benefit in the server list before titles are merged below, so three
        // benefits titled A, B, A give a count of 3.
        current_benefits_count_tv.setText(String.format("我的%d项专享特权", memberShipsDetailEntity.getResult().getBenefits().size()));
        // keyed by title, so benefits with the same title are shown once
        Map<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity> map = new LinkedHashMap<>();
        for (MemberShipsDetailEntity.ResultEntity.BenefitsEntity benefitsEntity : memberShipsDetailEntity.getResult().getBenefits()) {
            // Each server benefit is copied into the benefit type the adapter takes; the server's
            // pic goes to pic_v3, and pic_v4 carries over.
            PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity benifitEntity = new PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity();
            benifitEntity.setDesc(benefitsEntity.getDesc());
            benifitEntity.setDetail(benefitsEntity.getDetail());
            benifitEntity.setPic_v3(benefitsEntity.getPic());
            benifitEntity.setTitle(benefitsEntity.getTitle());
            benifitEntity.setUse_range(benefitsEntity.getUse_range());
            benifitEntity.setPic_v4(benefitsEntity.getPic_v4());
            // A repeated title replaces the earlier value but keeps the first position: A, B, A
            // yields row A, holding the second A's data, then row B.
            map.put(benefitsEntity.getTitle(), benifitEntity);
        }
        // LinkedHashMap keeps insertion order, so the rows appear in the order the server sent
        // them.
        ArrayList<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>> list = new ArrayList<>(map.entrySet());
        easyRentBenifitsAdapter = new EasyRentBenifitsAdapter(list);
        current_benifits_rv.setAdapter(easyRentBenifitsAdapter);
    }


    public void onClickEasyRentContinue(View view) {
        // Only the current detail and a callback go to the dialog; the choice is stored in fields
        // first because submitPay takes no arguments.
        MonthlyRentContinueDialogFragment continueDialogFragment = new MonthlyRentContinueDialogFragment(memberShipsDetailEntity, new MonthlyRentContinueDialogFragment.OnPayTypeSelectDialog() {
            @Override
            public void onSelect(int mPayType, String reference) {
                MonthlyRentBenefitDetailActivity.this.reference = reference;
                MonthlyRentBenefitDetailActivity.this.mPayType = mPayType;
                MonthlyRentBenefitDetailActivity.this.submitPay();
            }
        });
        continueDialogFragment.show(getSupportFragmentManager(), "EasyRentContinueDialogFragment");
    }

    private void submitPay() {
        // The amount is sent as String.valueOf, so 68.0 goes out as the text 68.0.
        double amount = memberShipsDetailEntity.getResult().getAmount();
        switch (mPayType) {
            case 0:
                PayReq req = new PayReq();
                // Recorded before the request so that onWechatPay can recognise a WeChat success
                // as belonging to this screen's payment.
                OrderService_.getInstance_(this).saveWechatPayType(8);
                //微信支付
                ShareDepositService_.getInstance_(MonthlyRentBenefitDetailActivity.this)
                        .getTopupMortageWechatPayInfo(MonthlyRentBenefitDetailActivity.this, String.valueOf(amount), INCOME_TYPE, reference)
                        .subscribe(new BaseRx2Observer<MortageWechatPayEntity>(MonthlyRentBenefitDetailActivity.this, true) {
                            @Override
                            public void onNext(MortageWechatPayEntity mortageWechatPayEntity) {
                                // The server's pay parameters fill the request created above, and
                                // the app registration and send happen only after they arrive.
                                Util.genPayReq(req, mortageWechatPayEntity.getResult().getResult());
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                msgApi.sendReq(req);
                            }
                        });
                break;
            case 1:
                // 阿里支付
                PayService_.getInstance_(MonthlyRentBenefitDetailActivity.this)
                        .getAlipayInfo(this, String.valueOf(amount), INCOME_TYPE, reference)
                        .subscribe(alipayObserver());
                break;
            default:
                // Any pay type other than 0 or 1 only shows a toast saying the method is
                // unavailable.
                toast("当前支付方式不可用，请更换其他支付方式");
                break;
        }
    }


    public void onClickUpgradeEasyRent(View view) {
        // Opens the apply screen in easy-rent-only mode with no extra data.
        EasyRentApplyActivity.startActivityWithExtras(this, EasyRentApplyActivity.APPLY_TYPE_EASY_RENT_ONLY, null);
    }

    public void onClickSubmit(View view) {
        MainActivity.startActivityForMain(this);
    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // The success code alone could come from another screen's WeChat payment, so the stored
        // type must also be the 8 saved in submitPay.
        if (message.getCode() == EventCode.WECHAT_TRUE && OrderService_.getInstance_(this).getWechatPayType() == 8) {
            getData();
        }
    }

    /**
     * A new observer is made for each payment, and it pays only when the response carries a
     * non-blank order string; otherwise nothing happens and the screen does not reload.
     */
    private BaseRx2Observer<Alipay> alipayObserver() {
        return new BaseRx2Observer<Alipay>(this, true) {
            @Override
            public void onNext(Alipay alipay) {
                if (alipay.getResult() != null && StringUtils.isNotBlank(alipay.getResult().getResult())) {
                    String aliPayOrder = alipay.getResult().getResult();
                    aliPayUtils = new AliPayUtils();
                    // Once the Alipay flow reports back, both requests reload to show the renewed
                    // term.
                    aliPayUtils.pay(MonthlyRentBenefitDetailActivity.this, aliPayOrder, () -> {
                        getData();
                    });
                }
            }
        };
    }

    public void onClickDiscountInfo(View view) {
        new EasyRentDiscountInfoDialogFragment("monthly_discount_record").show(getSupportFragmentManager(), "EasyRentDiscountInfoDialogFragment");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_easy_rent_agreement, menu);
        // Adds the agreement item, then lets the base class finish building the menu.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The agreement item is handled here and reported as consumed; all other items go to the
        // base class.
        if (item.getItemId() == R.id.action_easy_rent_agreement) {
            EasyRentService_.getInstance_(this).goMonthlyRentAgreement(this);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
