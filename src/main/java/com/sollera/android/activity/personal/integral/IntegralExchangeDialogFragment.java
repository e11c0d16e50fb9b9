/*
 * Dialog that confirms a points exchange for one sale item and then shows where to view it. The
 * null or non-null result field picks which state submit_tv acts in. In the confirm state it asks
 * the service whether a captcha is needed. Without a captcha it calls exchange, stores the result
 * and switches the dialog to a success view. With a captcha it starts CaptchaActivity for a
 * result. In the success state submit_tv dismisses the dialog and opens the coupon list or the
 * order detail, depending on the exchange type.
 */
package com.sollera.android.activity.personal.integral;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.activity.personal.CaptchaActivity;
import com.sollera.android.activity.personal.coupon.CouponListActivity;
import com.sollera.android.model.IntegralExchange;
import com.sollera.android.model.NeedExchangeCaptchaEntity;
import com.sollera.android.model.ReceiverAddressListEntity;
import com.sollera.android.service.IntegralService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_dialog_integral_exchange)
public class IntegralExchangeDialogFragment extends BaseDialogFragment {
    /**
     * Compared with the result's exchange type; a match sends the user to the coupon list instead
     * of the order detail.
     */
    public static final String RENTAL_COUPON = "rental_coupon";

    @ViewById
    ImageView icon_iv;

    @ViewById
    TextView content_tv;

    @ViewById
    View cancel_tv;

    @ViewById
    TextView submit_tv;

    @FragmentArg
    String sale_id;

    @FragmentArg
    int exchangeNum;

    @FragmentArg
    ReceiverAddressListEntity.ResultBean addressBean;

    @Bean
    IntegralService integralService;

    /**
     * Stays null until an exchange succeeds with a non-null result; a failed exchange leaves the
     * dialog in its confirm state.
     */
    private IntegralExchange.ResultEntity result;

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width minus 110dp converted by DisplayUtils.dip2px, and the
        // height is kept as the window currently has it. For example, a 1080px-wide screen where
        // 110dp is 330px gives a 750px dialog.
        getDialog().getWindow().setLayout(dm.widthPixels - DisplayUtils.dip2px(110), getDialog().getWindow().getAttributes().height);
    }

    @Click
    void submit_tv() {
        if (result != null) {
            // Allowing state loss lets the dismiss go through even if the host's state has already
            // been saved.
            dismissAllowingStateLoss();
            if (RENTAL_COUPON.equals(result.getExchange_type())) {
                CouponListActivity.startActivity(getActivity(), CouponListActivity.EXTRAS_VALUE_FROM_PERSONAL);
            } else {
                // Opens the order detail for the exchanged item, identified by the result's score
                // good number.
                IntegralOrderDetailActivity_.intent(this).integral_no(result.getScore_good_no()).start();
            }
        } else {
            // The address is optional; without one, a null address id is sent to the exchange
            // call.
            String receiving_address_id = null;
            if (addressBean != null) {
                receiving_address_id = addressBean.getId();
            }
            // An unset int argument reads as 0, so a count of 0 is sent as 1.
            exchangeNum = exchangeNum == 0 ? 1 : exchangeNum;
            // The anonymous observer below can only capture a final local, hence this copy.
            final String finalReceiving_address_id = receiving_address_id;
            integralService.checkNeedExchangeCaptcha(getActivity(),sale_id)
                    .subscribe(new BaseRx2Observer<NeedExchangeCaptchaEntity>(getActivity(), true) {
                        @Override
                        public void onNext(NeedExchangeCaptchaEntity needExchangeCaptchaEntity) {
                            boolean need_captcha = needExchangeCaptchaEntity.getResult().isNeed_captcha();
                            // When a captcha is required, no exchange is made here.
                            // CaptchaActivity is started for a result with the direct-exchange
                            // request code, and the dialog stays in its confirm state.
                            if (!need_captcha){
                                integralService.exchange(getActivity(), sale_id, exchangeNum, finalReceiving_address_id)
                                        .subscribe(new BaseRx2Observer<IntegralExchange>(getActivity(), true) {
                                            @Override
                                            public void onNext(IntegralExchange response) {
                                                // On failure only the error message is shown; result
                                                // stays unset, so the next tap tries the exchange
                                                // again.
                                                if (!response.isSuccess()) {
                                                    ToastUtils.showShort(response.getError_msg());
                                                    return;
                                                }
                                                result = response.getResult();
                                                if (result == null) {
                                                    ToastUtils.showShort(response.getError_msg());
                                                    return;
                                                }
                                                // Switches to the success state: cancel is hidden
                                                // and submit now acts as the view-details button in
                                                // its second branch.
                                                cancel_tv.setVisibility(View.GONE);
                                                submit_tv.setText("查看详情");
                                                content_tv.setText("兑换成功");
                                                icon_iv.setImageResource(R.drawable.success_icon);
                                                // When hosted by IntegralOrderEditActivity, its
                                                // initIntegralData is called so that screen reloads
                                                // its points data after the exchange.
                                                if (getActivity() instanceof IntegralOrderEditActivity) {
                                                    ((IntegralOrderEditActivity) getActivity()).initIntegralData();
                                                }
                                            }
                                        });
                            }else {
                                CaptchaActivity.startActivityForResultFromScoreGood(getActivity(), "exchange_score_good", sale_id, CaptchaActivity.REQUEST_CODE_INTEGRAL_EXCHANGE_STRAIGHT);
                            }
                        }
                    });
        }
    }

    @Click
    void cancel_tv() {
        // Cancel closes the dialog without making any service call.
        dismissAllowingStateLoss();
    }
}
