/*
 * Shows the detail page of one points-exchange item, identified by the id extra, and drives its
 * exchange flow. onCreate binds the layout, saves the submit button's original text and
 * background, configures the WebView and calls getData, which fetches the item and fills in
 * prices, stock, member level, notes and the limited-time block. onNewIntent restores the button
 * and reloads for a new id. onClickSubmit fetches the user's profile to check real-name
 * validation, then branches on money and exchange type into the order edit screen, the captcha or
 * payment screens, or the exchange dialog. onActivityResult continues the dialog submit or payment
 * after the captcha screen returns RESULT_OK.
 */
package com.sollera.android.activity.personal.integral;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.personal.CaptchaActivity;
import com.sollera.android.activity.realnameauth.RealNameAuthEntranceActivity;
import com.sollera.android.databinding.ActivityIntegralGoodDetailBinding;
import com.sollera.android.model.CountDownTimerEntity;
import com.sollera.android.model.IntegralGoodDetailEntity;
import com.sollera.android.model.NeedExchangeCaptchaEntity;
import com.sollera.android.model.PersonalCenter;
import com.sollera.android.service.IntegralService;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.service.PersonalCenterService;
import com.sollera.android.service.PersonalCenterService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DialogUtils;
import com.sollera.android.utils.ListUtils;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.TimeUtils;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

/**
 * @Description 积分好物详情
 */
@EActivity
public class IntegralGoodDetailActivity extends BaseActivity {

    /**
     * Set once in onCreate, and every view access in this class goes through it, so no view may be
     * touched before setContentView.
     */
    private ActivityIntegralGoodDetailBinding binding;
    /**
     * Replaced in onNewIntent. It is passed as sale_id to the dialog and to the captcha check.
     */
    @Extra
    String id;
    @Bean
    IntegralService integralService;
    /**
     * Items of this exchange type always go to the order edit screen, whatever their money amount.
     */
    private final String EXCHANGE_TYPE_REAL = "real_reward";
    /**
     * Assigned only in getData's onNext. onClickSubmit and toIntegralPayActivity dereference it,
     * and the submit button becomes visible only after that assignment.
     */
    IntegralGoodDetailEntity integralGoodDetailEntity;
    @Bean
    PersonalCenterService personalCenterService;
    /**
     * Held in a field so onActivityResult can re-run the dialog's submit after the captcha screen
     * returns.
     */
    IntegralExchangeDialogFragment dialogFragment;
    private CharSequence submitBtnText;
    /**
     * A ConstantState is saved instead of the drawable itself, so each restore in onNewIntent can
     * create a fresh drawable through newDrawable().
     */
    private Drawable.ConstantState submitBtnBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_integral_good_detail);
        // Must be read before getData can call disableSubmitButton, or the saved text and
        // background would be the disabled ones.
        submitBtnText = binding.submitBtn.getText();
        submitBtnBackground = binding.submitBtn.getBackground() == null ? null
                : binding.submitBtn.getBackground().getConstantState();
        initWebView();
        getData();
    }

    private void getData() {
        integralService.getIntegralDetail(this, id)
                .subscribe(new BaseRx2Observer<IntegralGoodDetailEntity>(this,true) {
                    @Override
                    public void onNext(IntegralGoodDetailEntity entity) {
                        integralGoodDetailEntity = entity;
                        // The content layout is shown only once a result arrives.
                        binding.parentLl.setVisibility(View.VISIBLE);
                        IntegralGoodDetailEntity.ResultEntity resultEntity = entity.getResult();
                        binding.nameTv.setText(resultEntity.getName());
                        binding.scoreTv.setText(MessageFormat.format("{0}积分", resultEntity.getScore()));
                        binding.marketPriceTv.setText(MessageFormat.format("{0}元", resultEntity.getMarket_price()));
                        binding.limitTimeScoreTv.setText(MessageFormat.format("{0}积分", resultEntity.getScore()));
                        binding.limitTimeMarketPriceTv.setText(MessageFormat.format("市场价：{0}元", resultEntity.getMarket_price()));
                        //添加中划线
                        binding.limitTimeMarketPriceTv.getPaint().setFlags(
                                binding.limitTimeMarketPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // The money parts are shown only when the money amount is above zero; for
                        // example, money 5 appends " + 5元" after the score. The add-up row becomes
                        // visible only here.
                        if (entity.getResult().getMoney() > 0){
                            binding.limitTimeMoneyTv.setText(MessageFormat.format(" + {0}元", resultEntity.getMoney()));
                            binding.moneyTv.setText(MessageFormat.format(" + {0}元", resultEntity.getMoney()));
                            binding.payAddUpLly.setVisibility(View.VISIBLE);
                            binding.addUpScoreTv.setText(MessageFormat.format("{0}积分", resultEntity.getScore()));
                            binding.addUpMoneyTv.setText(MessageFormat.format(" + {0}元", resultEntity.getMoney()));
                        }

                        //显示详情图片
                        binding.picSdr.setImageURI(resultEntity.getDetail_pic_url());


                        // This runs after the money branch, so an item that cannot be exchanged
                        // hides the add-up row even when it has a money amount. Its unsatisfied
                        // message becomes the button text.
                        if (!resultEntity.isCan_exchange()) {
                            binding.payAddUpLly.setVisibility(View.GONE);
                            disableSubmitButton(resultEntity.getUnsatisfied_msg());
                        }
                        //显示已兑换的商品数量或剩余库存
                        binding.exchangedAmountTv.setText(
                                IntegralCenterActivity.getStockDesc(
                                        resultEntity.getStock(),
                                        resultEntity.getLimit_stock_show(),
                                        resultEntity.getExchanged_amount()));
                        //根据剩余库存显示商品是否有货
                        if (resultEntity.getStock() > 0) {
                            // Any stock of zero or below counts as out of stock.
                            binding.limitTimeStatusTv.setText("有货");
                        } else {
                            binding.limitTimeStatusTv.setText("无货");
                        }
                        // An empty member category means every member may exchange. Otherwise the
                        // category is upper-cased into the label, so "b" shows as level B.
                        if (TextUtils.isEmpty(resultEntity.getMember_category())) {
                            binding.limitPeopleTv.setText("所有会员");
                        } else {
                            binding.limitPeopleTv.setText(MessageFormat.format("轻松租{0}等级会员",
                                    resultEntity.getMember_category().toUpperCase()));
                        }

                        // Rich notes take precedence: the plain note is shown only when the
                        // rich-note list is empty and the note text is non-empty.
                        List<IntegralGoodDetailEntity.ResultEntity.NoteCkeditorsEntity> note_ckeditors = resultEntity.getNote_ckeditors();
                        if (ListUtils.isEmpty(note_ckeditors)) {
                            if (!TextUtils.isEmpty(resultEntity.getNote())) {
                                binding.noteTv.setVisibility(View.VISIBLE);
                                binding.noteTv.setText(resultEntity.getNote());
                            }
                        } else {
                            binding.webView.setVisibility(View.VISIBLE);
                            StringBuilder builder = new StringBuilder();
                            for (IntegralGoodDetailEntity.ResultEntity.NoteCkeditorsEntity noteCkeditorsEntity : note_ckeditors) {
                                builder.append(noteCkeditorsEntity.getNote_ckeditor());
                            }
                            // The rich-note fragments are joined in list order into one HTML
                            // string, loaded as UTF-8 with no base URL.
                            binding.webView.loadDataWithBaseURL(null, builder.toString(), "text/html", "utf-8", null);
                        }

                        // Runs after the can-exchange check, so a window that has not started
                        // overwrites the button text set above with its own.
                        initLimitTime(entity.getResult());
                        //内容加载完成后才显示按钮
                        binding.submitBtn.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //获取新的积分商品 ID
        id = intent.getStringExtra("id");
        // The add-up row and submit button are reset before the reload.
        binding.payAddUpLly.setVisibility(View.GONE);
        // Reverses everything disableSubmitButton changed, so the reloaded item starts from the
        // original button state.
        binding.submitBtn.setEnabled(true);
        binding.submitBtn.setText(submitBtnText);
        binding.submitBtn.setBackground(submitBtnBackground == null ? null : submitBtnBackground.newDrawable());
        getData();
    }

    /**
     * Disabling, the reason text and the grey background are applied together, and onNewIntent
     * restores all three.
     */
    private void disableSubmitButton(String text){
        binding.submitBtn.setEnabled(false);
        binding.submitBtn.setText(text);
        binding.submitBtn.setBackgroundColor(0xffDCDCDC);
    }

    /**
     * JavaScript is enabled so the rich-note HTML can run, while file access, including access
     * from file URLs, stays off.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        WebSettings webSettings = binding.webView.getSettings();
        // 添加 UserAgent
        String userAgent = webSettings.getUserAgentString();
        // The suffix is appended to the platform's default user agent rather than replacing it.
        userAgent += " reocar/1.0.0";
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDefaultTextEncodingName("UTF-8");

        // Android 5.0+ 默认不加载不安全的 HTTP 资源，需要做下面的变通修改:
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, mixed-content compatibility mode is set, so the notes page can
            // load some HTTP resources under the platform's compatibility rules.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }


    /**
     * 初始化限时兑换时间
     *
     * @param resultEntity
     */
    private void initLimitTime(IntegralGoodDetailEntity.ResultEntity resultEntity) {
        // Both times are required; if either is empty, the limited-time block stays hidden and no
        // countdown starts.
        if (TextUtils.isEmpty(resultEntity.getExchanged_start_time()) ||
                TextUtils.isEmpty(resultEntity.getExchanged_end_time())) {
            return;
        }

        // If the start time fails to parse, the exception is caught and control falls through to
        // the end-time handling, as if the window had already started.
        try {

            Date startTime = TimeUtils.dfYearMonthDayHourMinute
                    .parse(resultEntity.getExchanged_start_time());
            //判断兑换是否尚未开始
            if (startTime.getTime() > System.currentTimeMillis()) {
                //显示距开始还有
                binding.descLl.setBackgroundColor(0xffC8C8C8);
                //隐藏 xx天xx时xx分xx秒
                binding.timerLl.setVisibility(View.GONE);
                //修改为兑换时间
                binding.countDownDescTv.setText(TimeUtils.integralFormat.format(startTime));
                binding.countDownDescTv.setTextColor(getResources().getColor(android.R.color.black));
                //显示距离开始
                binding.countDownLl.setBackgroundColor(0xffDCDCDC);
                binding.limitTimeLl.setVisibility(View.VISIBLE);
                //禁用提交按钮
                disableSubmitButton("暂未开始");
                // Returning here keeps the countdown from starting before the exchange window
                // opens.
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Stays null if parsing fails, which the check below treats the same as a window that has
        // already ended.
        Date endTime = null;
        try {
            endTime = TimeUtils.dfYearMonthDayHourMinute
                    .parse(resultEntity.getExchanged_end_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //结束时间解析失败或当前时间已过兑换结束时间时,直接返回
        if (endTime == null || endTime.getTime() < System.currentTimeMillis()) {
            return;
        }
        // The remaining time in milliseconds, divided by 1000 for the countdown request. For
        // example, 90500 ms remaining gives a 90-second countdown.
        long timerDiffer = endTime.getTime() - System.currentTimeMillis();
        if (timerDiffer < 0) {
            return;
        }
        // The limited-time block is shown only for an active window that has a parsable end time.
        binding.limitTimeLl.setVisibility(View.VISIBLE);
        //获取倒计时
        integralService.getCountDownTimer(this, timerDiffer / 1000)
                .subscribe(new BaseRx2Observer<CountDownTimerEntity>() {
                    @Override
                    public void onNext(CountDownTimerEntity countDownTimerEntity) {

                        // onNext may be called many times as the countdown advances, and each call
                        // overwrites all four fields.
                        binding.dayTv.setText(NumberUtils.addZero(countDownTimerEntity.getDay()));
                        // getHour counts the whole remaining time; the day field already
                        // holds the full days, so only the hours after them are shown.
                        binding.hourTv.setText(NumberUtils.
                                addZero(countDownTimerEntity.getHour() % 24));
                        binding.minuteTv.setText(NumberUtils.addZero(countDownTimerEntity.getMinute()));
                        binding.secondTv.setText(NumberUtils.addZero(countDownTimerEntity.getSecond()));
                    }
                });
    }

    /**
     * 兑换好物
     */
    public void onClickSubmit(View view) {
        // The profile is fetched on every click, so the real-name status checked below is current.
        PersonalCenterService_.getInstance_(this).getPersonalInfo(this)
                .subscribe(new BaseRx2Observer<PersonalCenter>(this, true) {
                    @Override
                    public void onNext(PersonalCenter personalCenter) {
                        PersonalCenter.ResultEntity personalInfo = personalCenter.getResult();//个人信息的结果
                        // The exchange goes ahead when the profile result is missing, has no
                        // real-name record, or is validated. Only an existing but unvalidated
                        // real-name record leads to the prompt.
                        if (personalInfo == null || personalInfo.getReal_name() == null ||
                                personalInfo.getReal_name().isValidated()) {
                            // Dereferences the loaded item, so this relies on getData having
                            // finished.
                            IntegralGoodDetailEntity.ResultEntity goodDetail = integralGoodDetailEntity.getResult();//商品详情的结果
                            // For items with a money amount, the real-reward type goes to order
                            // editing. Any other type first asks the server whether a captcha is
                            // needed and then goes to payment.
                            if (goodDetail.getMoney() > 0){
                                if (goodDetail.getExchange_type().equals(EXCHANGE_TYPE_REAL)) {
                                    Intent intent = new Intent(IntegralGoodDetailActivity.this, IntegralOrderEditActivity.class);
                                    intent.putExtra("ARG_ID", integralGoodDetailEntity.getResult().getId());
                                    startActivity(intent);
                                }else{
                                    //设置了需要校验验证码的判断
                                    IntegralService_.getInstance_(IntegralGoodDetailActivity.this)
                                            .checkNeedExchangeCaptcha(IntegralGoodDetailActivity.this,id)
                                            .subscribe(new BaseRx2Observer<NeedExchangeCaptchaEntity>(IntegralGoodDetailActivity.this,true) {
                                                @Override
                                                public void onNext(NeedExchangeCaptchaEntity entity) {
                                                    // Without a captcha, payment opens at once.
                                                    // Otherwise the captcha screen opens with the pay
                                                    // request code, and onActivityResult continues to
                                                    // payment.
                                                    if (!entity.getResult().isNeed_captcha()){
                                                        toIntegralPayActivity();
                                                    }else{
                                                        //跳转验证码校验页面
                                                        CaptchaActivity.startActivityForResultFromScoreGood(IntegralGoodDetailActivity.this, "exchange_score_good",id,CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_PAY);
                                                    }
                                                }
                                            });

                                }
                            }else{
                                // For items with no money amount, the real-reward type also goes
                                // to order editing. Any other type opens the exchange dialog with
                                // only sale_id set.
                                if (goodDetail.getExchange_type().equals(EXCHANGE_TYPE_REAL)) {
                                    Intent intent = new Intent(IntegralGoodDetailActivity.this, IntegralOrderEditActivity.class);
                                    intent.putExtra("ARG_ID", integralGoodDetailEntity.getResult().getId());
                                    startActivity(intent);
                                    return;
                                }
                                dialogFragment = IntegralExchangeDialogFragment_
                                        .builder()
                                        .sale_id(id)
                                        .build();
                                // This tag is used for every dialog opened from this screen.
                                dialogFragment.show(getSupportFragmentManager(),
                                        "IntegralExchangeDialogFragment");
                            }

                        } else {
                            // The positive button starts real-name authentication with the fetched
                            // profile; the negative button only closes the prompt.
                            new DialogUtils.Builder(IntegralGoodDetailActivity.this)
                                    .setMessage("为确保您的账户安全，请进行实名认证")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("立即认证", v -> RealNameAuthEntranceActivity
                                            .startRealNameAuthActivity(IntegralGoodDetailActivity.this, personalInfo))
                                    .show();
                        }
                    }
                });

    }

    /**
     * Uses the loaded item's id rather than the id extra, so it needs a completed getData.
     */
    public void toIntegralPayActivity(){
        Intent intent = new Intent(IntegralGoodDetailActivity.this, IntegralPayActivity.class);
        intent.putExtra("ARG_ID", integralGoodDetailEntity.getResult().getId());
        startActivity(intent);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The direct-exchange code re-runs the dialog's submit. The pay-exchange code continues to
        // payment once the captcha step returns RESULT_OK.
        if (requestCode == CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT && resultCode == RESULT_OK ){
            // dialogFragment is assigned only in onClickSubmit's zero-money, non-real-reward
            // branch, which is the branch that shows the dialog.
            dialogFragment.submit_tv();
        }
        if (requestCode == CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_PAY && resultCode == RESULT_OK ){
            toIntegralPayActivity();
        }

    }
}
