/*
 * Payment screen for a user who is not yet an easy-rent member: the user picks a top-up level,
 * agrees to the terms, may enter a referrer, and pays through the gateway chosen in
 * PayGatewayFragment. onCreate reads apply_type, then getData loads personal-centre data.
 * Easy-rent members, and monthly-card members unless apply_type is 3, are sent to another screen
 * and this one finishes; everyone else gets the level list, the price and the benefits built from
 * the pay content. easyRentLevelSelect is the shared index that ties the level highlight, the
 * price label, the benefits list and the amount sent at payment. Success comes back through the
 * Alipay callback, the WeChat EventBus message or onActivityResult for JD Pay; each opens the
 * member screen after a delay and finishes the earlier apply screens.
 */
package com.sollera.android.activity.easyrent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jdpaysdk.author.JDPayAuthor;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.base.bean.EventCode;
import com.sollera.android.base.bean.EventMessage;
import com.sollera.android.activity.base.CommonAlertDialogFragment;
import com.sollera.android.activity.base.PayGatewayFragment;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.adapter.personal.EasyRentBenifitsAdapter;
import com.sollera.android.model.Alipay;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.EasyRentPayContent;
import com.sollera.android.model.JingDongPayEntity;
import com.sollera.android.model.MortageWechatPayEntity;
import com.sollera.android.model.PayTypeEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.EasyRentService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PayService_;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.service.ShareDepositService_;
import com.sollera.android.utils.ActivityCollector;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.alipay.AliPayUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.sollera.android.widget.DividerItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets the gateway the user picks in the PayGatewayFragment placed in fragment_container, through
 * OnGatewayClickListenter.
 */
public class EasyRentPayActivity extends BaseActivity implements PayGatewayFragment.OnGatewayClickListenter {

    /**
     * Passed as the income type in the Alipay, WeChat and JD Pay top-up requests alike.
     */
    private final String INCOME_TYPE = "long_term_mortgage";

    @BindView(R.id.avatar)
    SimpleDraweeView avatar;

    @BindView(R.id.member_name_tv)
    TextView member_name_tv;

    @BindView(R.id.member_number_tv)
    TextView member_number_tv;

    @BindView(R.id.member_level_tv)
    TextView member_level_tv;

    @BindView(R.id.member_level_rv)
    RecyclerView member_level_rv;

    @BindView(R.id.pay_amount_tv)
    TextView pay_amount_tv;

    @BindView(R.id.agreement_check_iv)
    ImageView agreement_check_iv;

    @BindView(R.id.agreement_tv)
    TextView agreement_tv;

    @BindView(R.id.agreement_ll)
    View agreement_ll;

    @BindView(R.id.benifits_rv)
    RecyclerView benifits_rv;

    @BindView(R.id.submit_btn)
    Button submit_btn;

    @BindView(R.id.reference_tv)
    TextView reference_tv;

    private EasyRentLevelSelectAdapter easyRentLevelSelectAdapter;

    /**
     * Index into both top_up_options and allLevelEasyRentBenifites. It is reset to 0 whenever the
     * levels load, and the level adapter reads it to decide which item to highlight.
     */
    private int easyRentLevelSelect;

    /**
     * Holds the latest AliPayUtils so that onDestroy can remove its handler; a new one is made for
     * each Alipay response.
     */
    private AliPayUtils aliPayUtils;

    /**
     * Built when the activity is constructed, from the application context. The app id is
     * registered just before each send, not here.
     */
    private final IWXAPI msgApi = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), null);

    /**
     * Code of the gateway from the last onGatewayClick. onClickPay takes its branch from it, and
     * any code other than alipay_app, wechat_app or jdpay ends at the default toast.
     */
    private String mPayTypeCode;
    /**
     * Id of the first card of the chosen gateway; a gateway with no cards leaves the previous id
     * in place.
     */
    private String band_card_id;
    /**
     * Set once the pay content request returns a non-null result; onClickPay and the level setup
     * read it.
     */
    EasyRentPayContent.ResultEntity easyRentPayContentResult;
    /**
     * Set only in the non-member branch of getData; onClickPay uses it for the real-name check and
     * hands it to the real-name screen.
     */
    private PersonalCenter.ResultEntity personalCenterResult;
    /**
     * Referrer text from the dialog, sent with every top-up request. It is null until the dialog
     * is confirmed and may be an empty string afterwards.
     */
    private String reference;

    private EasyRentBenifitsAdapter easyRentBenifitsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_pay);
        ButterKnife.bind(this);
        initToolbar();
        // Read before getData so that its callback, which compares applyType with 3, sees the
        // intent value; it defaults to 1.
        applyType = getIntent().getIntExtra("apply_type", 1);
        getData();
        member_level_tv.setVisibility(applyType == 3 ? View.GONE : View.VISIBLE);
    }

    private void initPayGatewayFragment() {
        // Uses replace, so any calling again swaps a fresh gateway fragment into the container
        // instead of stacking a second one.
        PayGatewayFragment payGatewayFragment = PayGatewayFragment.newInstance(null, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, payGatewayFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onGatewayClick(PayTypeEntity.ResultEntity.PayGatewaysEntity payGatewaysEntity) {
        mPayTypeCode = payGatewaysEntity.getCode();
        List<PayTypeEntity.ResultEntity.PayGatewaysEntity.CarEntity> cards = payGatewaysEntity.getCards();
        // Only the first card's id is kept.
        if (ListUtils.isNotEmpty(cards)) {
            band_card_id = cards.get(0).getId();
        }
    }

    private void getData() {
        // The outer request decides, from the membership flags, whether this screen is needed at
        // all; the pay content request only starts inside its success branch.
        addSubscription(PersonalCenterService_.getInstance_(this).getPersonalCenter(data -> {
            PersonalCenter.ResultEntity result = data.getResult();
            if (result == null) {
                // nothing to show without personal data
            } else if (result.getMemberships().isEasy_rent()) { // 已经是轻松租用会员
                EasyRentActivity_.intent(this).start();
                finish();
            } else if (result.getMemberships().isMonthly_discount_card() && applyType != 3) { // 月租卡会员
                startActivity(MonthlyRentBenefitDetailActivity.class);
                finish();
            } else {
                personalCenterResult = data.getResult();
                // The submit button and the agreement row are made visible only when this request
                // returns a result, so there is nothing to tap until the pay content exists.
                EasyRentService_.getInstance_(this)
                        .getEasyRentPayContent(this)
                        .subscribe(new BaseRx2Observer<EasyRentPayContent>(this, true) {
                            @Override
                            public void onNext(EasyRentPayContent easyRentPayContent) {
                                if (easyRentPayContent != null && easyRentPayContent.getResult() != null) {
                                    easyRentPayContentResult = easyRentPayContent.getResult();
                                    submit_btn.setVisibility(View.VISIBLE);
                                    agreement_ll.setVisibility(View.VISIBLE);
                                    setAgreement();
                                    setEasyRentLevelData();
                                }
                            }
                        });
                // The gateway fragment and the personal data are set up right away, without
                // waiting for the pay content request.
                initPayGatewayFragment();
                setPersonalData(data.getResult());
            }
        }, throwable -> toast(throwable.getMessage())));
    }

    private void setPersonalData(PersonalCenter.ResultEntity result) {
        member_name_tv.setText(result.getMember_name());
        // The avatar is drawn as a circle only when its URL is not blank.
        avatar.getHierarchy().setRoundingParams(new RoundingParams().setRoundAsCircle(StringUtils.isNotBlank(result.getAvatar_url())));
        avatar.setImageURI(result.getAvatar_url());
        member_number_tv.setText(result.getEncrypt_id_number());
        // Level code "v0" shows the trial-member label. Any other code, or no easy-rent info at
        // all, shows the regular-member label.
        if (result.getEasy_rent_info() != null && "v0".equals(result.getEasy_rent_info().getCurrent_level_code())) {
            member_level_tv.setText("体验会员");
        } else {
            member_level_tv.setText("普通会员");
        }
    }

    void setEasyRentLevelData() {
        // With no options, the price, the level list and the benefits list are never set, and
        // allLevelEasyRentBenifites stays null.
        if (easyRentPayContentResult.getTop_up_options() == null || easyRentPayContentResult.getTop_up_options().size() == 0) {
            return;
        }
        // Reset before the adapter is built so that the first option is both highlighted and
        // priced.
        easyRentLevelSelect = 0;
        easyRentLevelSelectAdapter = new EasyRentLevelSelectAdapter(R.layout.item_easy_rent_upgrade_level, easyRentPayContentResult.getTop_up_options());
        member_level_rv.setNestedScrollingEnabled(false);
        member_level_rv.setAdapter(easyRentLevelSelectAdapter);
        member_level_rv.setLayoutManager(new LinearLayoutManager(EasyRentPayActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // A tap moves the index, redraws every item so the highlight follows, and then sets the
        // price and the benefits from the same position. For example, tapping position 2 shows
        // options[2].getAmount() and allLevelEasyRentBenifites.get(2).
        easyRentLevelSelectAdapter.setOnItemClickListener((adapter, view1, position) -> {
            easyRentLevelSelect = position;
            easyRentLevelSelectAdapter.notifyDataSetChanged();
            pay_amount_tv.setText(String.format("￥ %s", easyRentLevelSelectAdapter.getItem(position).getAmount()));
            easyRentBenifitsAdapter.setNewData(allLevelEasyRentBenifites.get(easyRentLevelSelect));
        });
        // The starting price always comes from option 0, matching the reset index.
        pay_amount_tv.setText(String.format("￥ %s", easyRentLevelSelectAdapter.getItem(0).getAmount()));
        // Runs last, after the index is 0, so the benefits adapter starts on the first level. The
        // click listener above needs the adapter this call creates.
        initEasyRentBenifitsView(easyRentPayContentResult.getTop_up_options());
    }

    void setAgreement() {
        // OR-ing in the underline flag keeps any paint flags already set on the text.
        agreement_tv.setPaintFlags(agreement_tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void onClickGotoAgreement(View view) {
        EasyRentService_.getInstance_(this).goEasyRentAgreementNew(this);
    }

    public void onClickCheckAgreement(View view) {
        // The checked state lives as a Boolean tag on agreement_ll. No tag, or a tag that is not a
        // Boolean, counts as unchecked, so the first tap checks it; onClickPay reads the same tag.
        if (agreement_ll.getTag() instanceof Boolean && (Boolean) agreement_ll.getTag()) {
            agreement_ll.setTag(false);
            agreement_check_iv.setImageResource(R.drawable.btn_uncheck);
        } else {
            agreement_ll.setTag(true);
            agreement_check_iv.setImageResource(R.drawable.btn_checked);
        }
    }

    public void onClickPay(View view) {
        // Without top-up options nothing happens, so there is no toast and no request.
        if (!ListUtils.isNotEmpty(easyRentPayContentResult.getTop_up_options())) {
            return;
        }
        // The amount is taken from the currently selected option and later sent as
        // String.valueOf(float); for example, 199.0f becomes "199.0".
        float amount = easyRentPayContentResult.getTop_up_options().get(easyRentLevelSelect).getAmount();
        if (agreement_ll.getTag() instanceof Boolean && (Boolean) agreement_ll.getTag()) {
            PersonalCenter.ResultEntity.RealNameEntity real_name = personalCenterResult.getReal_name();
            // A missing real-name record, or one whose info is not finished, opens a dialog whose
            // button leads to real-name auth. No payment starts in that case.
            if (real_name == null || !real_name.isUpdate_info_finished()) {
                CommonAlertDialogFragment.newInstance("请先完善资料，再进行支付", "去完善",
                        v -> RealNameAuthEntranceActivity.startRealNameAuthActivity(EasyRentPayActivity.this, personalCenterResult))
                        .show(getSupportFragmentManager(), "onClickDrivingLicence");
            } else {
                switch (mPayTypeCode) {
                    case "alipay_app":
                        PayService_.getInstance_(this)
                                .getAlipayInfo(EasyRentPayActivity.this,
                                        String.valueOf(amount),
                                        INCOME_TYPE,
                                        reference)
                                .subscribe(alipayObserver());
                        break;
                    case "wechat_app":
                        // Created before the request so that the callback can fill it in place.
                        final PayReq req = new PayReq();
                        // Type 4 is the marker that onWechatPay checks. It lets a WeChat success
                        // event finish this screen only when the last WeChat payment was started
                        // from here.
                        OrderService_.getInstance_(EasyRentPayActivity.this).saveWechatPayType(4);
                        ShareDepositService_.getInstance_(EasyRentPayActivity.this)
                                .getTopupMortageWechatPayInfo(this,
                                        String.valueOf(amount),
                                        INCOME_TYPE,
                                        reference)
                                .subscribe(new BaseRx2Observer<MortageWechatPayEntity>(this, true) {

                                    @Override
                                    public void onNext(MortageWechatPayEntity data) {
                                        // genPayReq copies the server's pay parameters into req.
                                        // After registerApp, sendReq hands off to WeChat, whose
                                        // answer comes back as an EventBus message.
                                        Util.genPayReq(req, data.getResult().getResult());
                                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                                        msgApi.sendReq(req);
                                    }
                                });
                        break;
                    case "jdpay":
                        ShareDepositService_.getInstance_(EasyRentPayActivity.this)
                                .getTopupMortageJingDongInfo(this,
                                        String.valueOf(amount),
                                        INCOME_TYPE,
                                        reference)
                                .subscribe(new BaseRx2Observer<JingDongPayEntity>(this, true) {
                                    @Override
                                    public void onNext(JingDongPayEntity jingDongPayEntity) {
                                        // With no outer result there is nothing to sign, so only a
                                        // try-again toast is shown.
                                        if (jingDongPayEntity.getResult() == null) {
                                            EasyRentPayActivity.this.toast("暂未获取到京东支付相关信息，请稍后再试");
                                            return;
                                        }
                                        JingDongPayEntity.ResultEntityX.ResultEntity resultEntity = jingDongPayEntity.getResult().getResult();
                                        JDPayAuthor author = new JDPayAuthor();
                                        String merchantNum = resultEntity.getMerchant_id();
                                        String transationid = resultEntity.getOrder_id();
                                        String signType = "YOUR_JDPAY_APP_KEY";
                                        String sign = resultEntity.getSign_data();
                                        String bangdingid = null;
                                        // The JD Pay result comes back through onActivityResult
                                        // with result code 1024.
                                        author.author(EasyRentPayActivity.this, transationid, merchantNum, signType, sign,bangdingid);//核心方法，然后在 onActivtyResult() 方法中接收回调
                                    }
                                });
                        break;
                    default:
                        toast("当前支付方式不可用，请更换其他支付方式");
                        break;
                }
            }
        } else {
            toast("请先同意《轻松租使用协议》");
        }
    }

    /**
     * Holds one benefits list per top-up option, in option order, so easyRentLevelSelect picks the
     * selected level's benefits. It is null until initEasyRentBenifitsView runs.
     */
    private List<List<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>>> allLevelEasyRentBenifites;

    /**
     * Turns each option's benefits map into the BenifitEntity entries that EasyRentBenifitsAdapter
     * shows.
     */
    private void initEasyRentBenifitsView(List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> top_up_options) {
        allLevelEasyRentBenifites = new ArrayList<>();
        for (EasyRentPayContent.ResultEntity.TopUpOptionsEntity topUpOptionsEntity : top_up_options) {
            // Keyed by title, not by the source map's key. If two benefits share a title, the
            // later one's data replaces the earlier one but keeps the first one's position.
            Map<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity> benifes = new LinkedHashMap<>();
            List<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>> collection = new ArrayList<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>>(topUpOptionsEntity.getBenefits().entrySet());
            for (Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity> mapping : collection) {
                EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity benefitsEntity = mapping.getValue();
                PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity benifitEntity = new PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity();
                benifitEntity.setDesc(benefitsEntity.getDesc());
                benifitEntity.setDetail(benefitsEntity.getDetail());
                // The option's pic field becomes pic_v3; pic_v4 is copied across as is.
                benifitEntity.setPic_v3(benefitsEntity.getPic());
                benifitEntity.setTitle(benefitsEntity.getTitle());
                benifitEntity.setUse_range(benefitsEntity.getUse_range());
                benifitEntity.setPic_v4(benefitsEntity.getPic_v4());
                benifes.put(benefitsEntity.getTitle(), benifitEntity);
            }
            List<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>> benefitsList
                    = new ArrayList<Map.Entry<String, PersonalCenter.ResultEntity.EasyRentInfoEntity.BenifitEntity>>(benifes.entrySet());
            allLevelEasyRentBenifites.add(benefitsList);
        }
        // Starts on the list at the current index, which is 0 when called from
        // setEasyRentLevelData.
        easyRentBenifitsAdapter = new EasyRentBenifitsAdapter(allLevelEasyRentBenifites.get(easyRentLevelSelect));
        benifits_rv.setAdapter(easyRentBenifitsAdapter);
    }

    public void onClickShowReferenceDialog(View view) {
        // The base data is fetched again on every tap, and the dialog only opens once it arrives.
        BaseDataService_.getInstance_(this)
                .getBaseData(this)
                .subscribe(new BaseRx2Observer<BaseData>() {
                    @Override
                    public void onNext(BaseData baseData) {
                        EditText editText = new EditText(EasyRentPayActivity.this);
                        // The hint is set only when the placeholder is non-empty; otherwise the
                        // field has no hint.
                        if (baseData != null && baseData.getResult() != null && !TextUtils.isEmpty(baseData.getResult().getRecommendPlaceHolder())) {
                            editText.setHint(baseData.getResult().getRecommendPlaceHolder());
                        }
                        editText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
                        AlertDialog.Builder builder = new AlertDialog.Builder(EasyRentPayActivity.this);
                        builder.setTitle("推荐人信息")
                                .setView(editText)
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // Confirming stores the text even when it is empty, and an
                                    // empty value shows the "none" label. Cancel leaves reference
                                    // unchanged.
                                    reference = editText.getText().toString();
                                    if (TextUtils.isEmpty(reference)) {
                                        reference_tv.setText("无");
                                    } else {
                                        reference_tv.setText(reference);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with null data shows the failure toast, whatever its code.
        if (data != null) {
            switch (resultCode) {
                // Only result code 1024, from the JD Pay SDK, is handled; other codes with data
                // are ignored.
                case 1024:// 京东支付返回码
                    String result = data.getStringExtra("jdpay_Result");// 接收支付结果
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        // optString gives an empty string when payStatus is missing, which ends in
                        // the failure toast with an empty code.
                        String payStatus = resultObject.optString("payStatus");
                        if (payStatus.equals("JDP_PAY_SUCCESS")) {
                            toast("支付成功");
                            // On success the member screen opens after 3 seconds, and the apply
                            // and monthly benefit screens are finished along with this one.
                            EasyRentActivity_.intent(this).delayInSeconds(3).start();
                            ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
                            ActivityCollector.getInstance().finishActivity(MonthlyRentBenefitDetailActivity.class);
                            finish();
                        } else {
                            toast("支付失败,code:" + payStatus);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast("请稍后再试");
                    }
                    // Prints the raw JD Pay result string to standard output.
                    System.out.println(result);
                    break;
                default:
                    break;
            }
        } else {
            toast("支付失败，返回结果为空");
        }
    }

    /** WeChat's answer (WXPayEntryActivity) to the payment this screen started goes on as Alipay's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(EventMessage message) {
        // Both conditions are required: the success code, and wechat pay type 4 as saved by
        // onClickPay.
        if (message.getCode() == EventCode.WECHAT_TRUE && OrderService_.getInstance_(this).getWechatPayType() == 4) {
            EasyRentActivity_.intent(EasyRentPayActivity.this).delayInSeconds(3).start();
            ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
            ActivityCollector.getInstance().finishActivity(MonthlyRentBenefitDetailActivity.class);
            EasyRentPayActivity.this.finish();
        }
    }

    /**
     * A new observer is made for each Alipay request. It pays only when the signed order string is
     * not blank and does nothing otherwise.
     */
    private BaseRx2Observer<Alipay> alipayObserver() {

        return new BaseRx2Observer<Alipay>(EasyRentPayActivity.this, true) {
            @Override
            public void onNext(Alipay alipay) {
                if (alipay.getResult() != null && StringUtils.isNotBlank(alipay.getResult().getResult())) {
                    String result = alipay.getResult().getResult();
                    aliPayUtils = new AliPayUtils();
                    // The callback runs on payment success and does the same hand-off as the
                    // WeChat and JD Pay paths.
                    aliPayUtils.pay(EasyRentPayActivity.this, result, () -> {
                        EasyRentActivity_.intent(EasyRentPayActivity.this).delayInSeconds(3).start();
                        ActivityCollector.getInstance().finishActivity(EasyRentApplyActivity.class);
                        ActivityCollector.getInstance().finishActivity(MonthlyRentBenefitDetailActivity.class);
                        EasyRentPayActivity.this.finish();
                    });
                }
            }
        };
    }

    /**
     * Lists one option's benefits with key, description and picture. Each call adds one more
     * divider decoration to the given view.
     */
    private void setBenetfist(RecyclerView view, EasyRentPayContent.ResultEntity.TopUpOptionsEntity easyRentSelectorEntity) {

        List<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>> collection = new ArrayList<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>>(easyRentSelectorEntity.getBenefits().entrySet());
        view.addItemDecoration(new DividerItemDecoration(EasyRentPayActivity.this, LinearLayoutManager.VERTICAL, 0.25f));
        CommonAdapter<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>> commonAdapter
                = new CommonAdapter<Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity>>(EasyRentPayActivity.this,
                R.layout.item_easy_rent_select_member_benetfits, collection) {
            @Override
            protected void convert(ViewHolder holder, Map.Entry<String, EasyRentPayContent.ResultEntity.TopUpOptionsEntity.BenefitsEntity> entry, int position) {
                holder.setText(R.id.benefits_key_tv, entry.getKey());
                holder.setText(R.id.desc_tv, entry.getValue().getDesc());
                ((SimpleDraweeView) holder.getView(R.id.pic_sdr)).setImageURI(entry.getValue().getPic());
            }
        };
        view.setAdapter(commonAdapter);
    }

    /**
     * Comes from the apply_type extra. A value of 3 hides the level label and skips the
     * monthly-card redirect.
     */
    int applyType;

    @Override
    protected void onDestroy() {
        // Removes the handler of the latest AliPayUtils before the activity is torn down.
        if (aliPayUtils != null) {
            aliPayUtils.removeHandler();
        }
        super.onDestroy();
    }

    public static void startActivityWithExtras(Activity activity, int applyType) {
        Intent intent = new Intent(activity, EasyRentPayActivity.class);
        // The key "apply_type" has to match the one onCreate reads.
        intent.putExtra("apply_type", applyType);
        activity.startActivity(intent);
    }

    /**
     * An inner class, so it can read easyRentLevelSelect when it binds each item.
     */
    private class EasyRentLevelSelectAdapter extends BaseQuickAdapter<EasyRentPayContent.ResultEntity.TopUpOptionsEntity, BaseViewHolder> {

        private EasyRentLevelSelectAdapter(int layoutResId, @Nullable List<EasyRentPayContent.ResultEntity.TopUpOptionsEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EasyRentPayContent.ResultEntity.TopUpOptionsEntity item) {
            // The level code is upper-cased and joined to the level name; for example, code "v1"
            // with name "Gold" gives "V1Gold" followed by the member suffix.
            helper.setText(R.id.easy_rent_level_name_tv, String.format("%s%s会员",
                    item.getLevel_code().toUpperCase(),
                    item.getLevel_name()));
            helper.setText(R.id.easy_rent_level_amount_v, String.format("￥%s", item.getAmount()));
            helper.setText(R.id.easy_rent_level_gift_tv, item.getShopping_card_gift_desc());
            // Compares each item's layout position with the selected index. The highlight moves
            // only because the click handler calls notifyDataSetChanged.
            if (easyRentLevelSelect == helper.getLayoutPosition()) {
                helper.setBackgroundRes(R.id.root_view, R.drawable.bg_easy_rent_upgrade_level_selected);
                helper.setImageResource(R.id.easy_rent_level_select_iv, R.drawable.btn_check_yellow);
            } else {
                helper.setBackgroundRes(R.id.root_view, R.drawable.bg_easy_rent_upgrade_level_unselected);
                helper.setImageResource(R.id.easy_rent_level_select_iv, R.drawable.btn_uncheck_yellow);
            }
        }
    }
}
