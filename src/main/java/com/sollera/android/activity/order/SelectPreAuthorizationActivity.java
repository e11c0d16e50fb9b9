/*
 * Lets the user pick the pre-authorization type for an order and returns the choice to the caller
 * through setResult. The caller starts it with startActivityWithExtrasForResult, passing a map of
 * available types and the order's price parameters. onCreate reads both extras and draws one row
 * per type. Every onResume recomputes the price, replaces the map with the server's copy, and then
 * either returns the pending type at once or redraws the rows. Clicking a row returns its type
 * when it needs no authorization; otherwise it opens a flow to authorize it.
 */
package com.sollera.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.creditcard.CreditCardListActivity;
import com.sollera.android.activity.easyrent.EasyRentApplyActivity;
import com.sollera.android.activity.zhimacredit.JdCreditApplyActivity;
import com.sollera.android.model.ComputeOrderParams;
import com.sollera.android.model.ComputePrice;
import com.sollera.android.model.ComputePriceResult;
import com.sollera.android.model.CreditAuthUrlXbxyEntity;
import com.sollera.android.service.ComputePriceService_;
import com.sollera.android.service.CreditAuthService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

//预授权类型
public class SelectPreAuthorizationActivity extends BaseActivity {

    /**
     * Intent extra keys; startActivityWithExtrasForResult writes these and onCreate reads them, so
     * both sides must use the same constants.
     */
    private static final String EXTRAS_KEY_AVAILABLE_AUTH_TYPES = "availableAuthTypes";
    private static final String EXTRAS_KEY_ORDER_COMPUTE_PARAMS = "order_compute_params";
    @BindView(R.id.sdv_xbxy)
    SimpleDraweeView sdvXbxy;
    @BindView(R.id.tv_xbxy_name)
    TextView tvXbxyName;
    @BindView(R.id.tv_xbxy_desc)
    TextView tvXbxyDesc;
    @BindView(R.id.arrow_xbxy_iv)
    ImageView arrowXbxyIv;
    @BindView(R.id.sdv_credit_card)
    SimpleDraweeView sdvCreditCard;
    @BindView(R.id.tv_credit_card_name)
    TextView tvCreditCardName;
    @BindView(R.id.tv_credit_card_desc)
    TextView tvCreditCardDesc;
    @BindView(R.id.arrow_credit_card_iv)
    ImageView arrowCreditCardIv;
    @BindView(R.id.tv_xbxy_need_auth_reason)
    TextView tvXbxyNeedAuthReason;
    @BindView(R.id.tv_credit_card_need_auth_reason)
    TextView tvCreditCardNeedAuthReason;

    @BindView(R.id.zmxyLineV)
    View zmxyLineV;
    @BindView(R.id.xbxyLineV)
    View xbxyLineV;
    @BindView(R.id.creditCardLineV)
    View creditCardLineV;
    @BindView(R.id.sdv_easy_rent)
    SimpleDraweeView sdvEasyRent;
    @BindView(R.id.tv_easy_rent_name)
    TextView tvEasyRentName;
    @BindView(R.id.tv_easy_rent_desc)
    TextView tvEasyRentDesc;
    @BindView(R.id.arrow_easy_rent_iv)
    ImageView arrowEasyRentIv;
    @BindView(R.id.tv_easy_rent_need_auth_reason)
    TextView tvEasyRentNeedAuthReason;
    @BindView(R.id.easyRentLineV)
    View easyRentLineV;

    @BindView(R.id.tv_to_credit_card)
    TextView tvToCreditCard;
    @BindView(R.id.tv_to_easy_rent)
    TextView tvToEasyRent;
    @BindView(R.id.tv_to_xbxy)
    TextView tvToXbxy;
    @BindView(R.id.sdv_zmxy)
    SimpleDraweeView sdvZmxy;
    @BindView(R.id.tv_zmxy_name)
    TextView tvZmxyName;
    @BindView(R.id.tv_zmxy_desc)
    TextView tvZmxyDesc;
    @BindView(R.id.arrow_zmxy_iv)
    ImageView arrowZmxyIv;
    @BindView(R.id.lly_credit_card)
    LinearLayout llyCreditCard;
    @BindView(R.id.lly_xbxy)
    LinearLayout llyXbxy;
    @BindView(R.id.lly_zmxy)
    LinearLayout llyZmxy;
    @BindView(R.id.lly_easy_rent)
    LinearLayout llyEasyRent;
    /**
     * Keyed by AuthType.authType strings. It starts as the caller's extra and is replaced by each
     * successful price response; every row setter and getAuthTypesAuth read from it.
     */
    HashMap<String, ComputePriceResult.AvailableAuthTypes> availableAuthTypesEntityHashMap;
    @BindView(R.id.tv_zmxy_need_auth_reason)
    TextView tvZmxyNeedAuthReason;

    /**
     * Pending choice, set by the easy-rent and credit-card clicks before leaving for an
     * authorization screen. The next price response checks it, and onError clears it.
     */
    AuthType authTypeSelected;
    /**
     * Order parameters from the caller, reused unchanged for every price request in
     * checkAuthTypeAuth.
     */
    ComputeOrderParams computeOrderParams;
    /**
     * Passed to the observer as its dialog flag; the first onNext sets it to false, so later
     * resume refreshes pass false.
     */
    private boolean showDialog = true;

    /**
     * authType is both the key into the availability map and the value sent to the price service;
     * authName is a display label. AUTH_TYPE_TEMPORARY is only a request parameter, and
     * AUTH_TYPE_NON is what the activity returns when the user opts out.
     */
    public static enum AuthType {
        AUTH_TYPE_EASY_RENT("easy_rent", "轻松租"),
        AUTH_TYPE_XBXY("xbxy", "小白信用"),
        AUTH_TYPE_ZMXY("zmxy", "芝麻信用"),
        AUTH_TYPE_CREDIT_CARD("credit_card", "信用卡"),
        AUTH_TYPE_TEMPORARY("temporary", ""),  //不显示，只用于传参
        AUTH_TYPE_NON(null, "免取车和违章押金");

        /**
         * Public and mutable on enum constants, so a change made by setAuthNames is seen by every
         * user of that constant in the process.
         */
        public String authType;
        public String authName;

        //获取服务端返回的预授权名称
        public static void setAuthNames(HashMap<String, ComputePriceResult.AvailableAuthTypes> availableAuthTypesHashMap) {
            // Visits every constant and looks up its key. authName is replaced only when an entry
            // exists and its name is not blank. For example, an entry under "xbxy" named "X" makes
            // AUTH_TYPE_XBXY.authName "X", while a blank name keeps the built-in label.
            for (AuthType authType : AuthType.values()) {
                ComputePriceResult.AvailableAuthTypes availableAuthTypes = availableAuthTypesHashMap.get(authType.authType);
                if (availableAuthTypes != null) {
                    if (StringUtils.isNotBlank(availableAuthTypes.getName())) {
                        authType.authName = availableAuthTypes.getName();
                    }
                }
            }
        }

        AuthType(String authType, String authName) {
            this.authType = authType;
            this.authName = authName;
        }

    }

    public SelectPreAuthorizationActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_pre_authorization);
        // Views must be bound before setAuthData, because every row setter writes to them.
        ButterKnife.bind(this);
        // Unchecked cast; it relies on the extra being the map put by
        // startActivityWithExtrasForResult.
        availableAuthTypesEntityHashMap = (HashMap<String, ComputePriceResult.AvailableAuthTypes>) getIntent().getSerializableExtra(EXTRAS_KEY_AVAILABLE_AUTH_TYPES);
        computeOrderParams = (ComputeOrderParams) getIntent().getSerializableExtra(EXTRAS_KEY_ORDER_COMPUTE_PARAMS);
        // Draws the rows from the caller's map right away, before any network reply arrives.
        setAuthData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first show and again after each return from an authorization screen, which is
        // how a pending choice gets completed.
        checkAuthTypeAuth();
    }

    /**
     * 判断预授权是否有权限
     * 有:自动跳转
     */
    private void checkAuthTypeAuth() {
        // Recomputes the price with the caller's order parameters but the temporary auth type, so
        // the response carries fresh availability and authorization flags for every type.
        ComputePriceService_.getInstance_(this).computeOrderPrice(this,
                computeOrderParams.getStore_id(), computeOrderParams.getReturn_store_id(), computeOrderParams.getExpected_take_at(), computeOrderParams.getExpected_return_at(), computeOrderParams.getCar_category_id(),
                computeOrderParams.getAddition_ids(), computeOrderParams.getPromotion_ids(), null, computeOrderParams.getOrder_channel_id(),
                computeOrderParams.getInsurance_order(), AuthType.AUTH_TYPE_TEMPORARY.authType, true)
                .subscribe(new BaseRx2Observer<ComputePrice>(activity, showDialog) {

                    @Override
                    public void onNext(ComputePrice computePrice) {
                        showDialog = false;

                        // A response without a result leaves the current map, the rows and any
                        // pending choice unchanged.
                        if (computePrice.getResult() == null) {
                            return;
                        }

                        // From here on, clicks and the row setters use the server's latest flags
                        // instead of the caller's map.
                        availableAuthTypesEntityHashMap = computePrice.getResult().getAvailable_auth_types();

                        // This is evaluated against the map from this response. When it holds,
                        // the activity returns the pending type and does not redraw.
                        if (authTypeSelected != null && availableAuthTypesEntityHashMap.get(authTypeSelected.authType) != null && availableAuthTypesEntityHashMap.get(authTypeSelected.authType).isAvailable()
                                && getAuthTypesAuth(authTypeSelected)) {
                            // setSelectedResult finishes the activity, so the rows are not
                            // redrawn.
                            setSelectedResult(authTypeSelected);
                            return;
                        }

                        setAuthData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Dropping the pending choice means a later successful refresh redraws the
                        // list instead of returning that type.
                        authTypeSelected = null;
                    }
                });
    }

    //填充数据
    private void setAuthData() {
        // Each setter handles only its own row and hides it when its key is absent. Because of
        // that, the call order does not change the result.
        setEasyRentData();
        setXbxyData();
        setZmxyData();
        setCreditCardData();
    }

    //信用卡
    private void setCreditCardData() {
        // Three cases. With no entry, the row is gone. When available, the row is clickable, shows
        // its arrow and shows "未绑定" until no authorization is needed. When unavailable, the row is
        // not clickable, the arrow is INVISIBLE so it keeps its space, and the server's reason is
        // shown with the line.
        ComputePriceResult.AvailableAuthTypes availableAuthTypesCreditCard = availableAuthTypesEntityHashMap.get(AuthType.AUTH_TYPE_CREDIT_CARD.authType);
        if (availableAuthTypesCreditCard != null) {
            llyCreditCard.setVisibility(View.VISIBLE);
            tvCreditCardName.setText(availableAuthTypesCreditCard.getName());
            tvCreditCardDesc.setText(availableAuthTypesCreditCard.getDesc());

            if (StringUtils.isNotBlank(availableAuthTypesCreditCard.getIcon_url())) {
                sdvCreditCard.setImageURI(availableAuthTypesCreditCard.getIcon_url());
            }
            // Both branches set every view they touch on each call, so redrawing after a resume
            // cannot leave stale state from the previous state.
            if (availableAuthTypesCreditCard.isAvailable()) {

                if (getAuthTypesAuth(AuthType.AUTH_TYPE_CREDIT_CARD)) {
                    tvToCreditCard.setVisibility(View.GONE);
                } else {
                    tvToCreditCard.setText("未绑定");
                    tvToCreditCard.setVisibility(View.VISIBLE);
                }

                llyCreditCard.setClickable(true);
                arrowCreditCardIv.setVisibility(View.VISIBLE);
                tvCreditCardNeedAuthReason.setVisibility(View.GONE);
                creditCardLineV.setVisibility(View.GONE);

            } else {
                llyCreditCard.setClickable(false);
                arrowCreditCardIv.setVisibility(View.INVISIBLE);
                tvCreditCardNeedAuthReason.setVisibility(View.VISIBLE);
                creditCardLineV.setVisibility(View.VISIBLE);
                tvCreditCardNeedAuthReason.setText(availableAuthTypesCreditCard.getReason());
            }
        } else {
            llyCreditCard.setVisibility(View.GONE);
        }

    }

    //芝麻
    private void setZmxyData() {
        // Unlike the other rows, this one has no action label. When it is available, the reason
        // and line are hidden whether or not authorization is still needed.
        ComputePriceResult.AvailableAuthTypes availableAuthTypesZmxy = availableAuthTypesEntityHashMap.get(AuthType.AUTH_TYPE_ZMXY.authType);
        if (availableAuthTypesZmxy != null) {
            llyZmxy.setVisibility(View.VISIBLE);
            tvZmxyName.setText(availableAuthTypesZmxy.getName());
            tvZmxyDesc.setText(availableAuthTypesZmxy.getDesc());

            if (StringUtils.isNotBlank(availableAuthTypesZmxy.getIcon_url())) {
                sdvZmxy.setImageURI(availableAuthTypesZmxy.getIcon_url());
            }
            if (availableAuthTypesZmxy.isAvailable()) {
                if (getAuthTypesAuth(AuthType.AUTH_TYPE_ZMXY)) {
                    tvZmxyNeedAuthReason.setVisibility(View.GONE);
                    zmxyLineV.setVisibility(View.GONE);
                }

                llyZmxy.setClickable(true);
                arrowZmxyIv.setVisibility(View.VISIBLE);
                tvZmxyNeedAuthReason.setVisibility(View.GONE);
                zmxyLineV.setVisibility(View.GONE);

            } else {
                arrowZmxyIv.setVisibility(View.INVISIBLE);
                llyZmxy.setClickable(false);
                tvZmxyNeedAuthReason.setVisibility(View.VISIBLE);
                zmxyLineV.setVisibility(View.VISIBLE);
                tvZmxyNeedAuthReason.setText(availableAuthTypesZmxy.getReason());
            }
        } else {
            llyZmxy.setVisibility(View.GONE);
        }
    }

    //小白
    private void setXbxyData() {
        // When authorization is still needed, the row shows "去授权". In both authorization cases the
        // reason and line end up hidden.
        ComputePriceResult.AvailableAuthTypes availableAuthTypesXbxy = availableAuthTypesEntityHashMap.get(AuthType.AUTH_TYPE_XBXY.authType);
        if (availableAuthTypesXbxy != null) {
            llyXbxy.setVisibility(View.VISIBLE);
            tvXbxyName.setText(availableAuthTypesXbxy.getName());
            tvXbxyDesc.setText(availableAuthTypesXbxy.getDesc());

            if (StringUtils.isNotBlank(availableAuthTypesXbxy.getIcon_url())) {
                sdvXbxy.setImageURI(availableAuthTypesXbxy.getIcon_url());
            }
            if (availableAuthTypesXbxy.isAvailable()) {
                if (getAuthTypesAuth(AuthType.AUTH_TYPE_XBXY)) {
                    tvToXbxy.setVisibility(View.GONE);
                    tvXbxyNeedAuthReason.setVisibility(View.GONE);
                    xbxyLineV.setVisibility(View.GONE);
                } else {
                    tvToXbxy.setText("去授权");
                    tvToXbxy.setVisibility(View.VISIBLE);
                }

                llyXbxy.setClickable(true);
                arrowXbxyIv.setVisibility(View.VISIBLE);

                tvXbxyNeedAuthReason.setVisibility(View.GONE);
                xbxyLineV.setVisibility(View.GONE);
            } else {
                llyXbxy.setClickable(false);
                arrowXbxyIv.setVisibility(View.INVISIBLE);
                tvXbxyNeedAuthReason.setVisibility(View.VISIBLE);
                xbxyLineV.setVisibility(View.VISIBLE);
                tvXbxyNeedAuthReason.setText(availableAuthTypesXbxy.getReason());
            }
        } else {
            llyXbxy.setVisibility(View.GONE);
        }
    }

    //轻松租
    private void setEasyRentData() {
        // Beyond the common available/unavailable handling, the take-car status string picks extra
        // text. For example, when authorized with "part_discounted", the take-car hint is shown
        // with the line; when not authorized with "join", "去开通" is shown.
        ComputePriceResult.AvailableAuthTypes availableAuthTypesEasyRent = availableAuthTypesEntityHashMap.get(AuthType.AUTH_TYPE_EASY_RENT.authType);
        if (availableAuthTypesEasyRent != null) {
            llyEasyRent.setVisibility(View.VISIBLE);
            tvEasyRentName.setText(availableAuthTypesEasyRent.getName());
            tvEasyRentDesc.setText(availableAuthTypesEasyRent.getDesc());

            if (StringUtils.isNotBlank(availableAuthTypesEasyRent.getIcon_url())) {
                sdvEasyRent.setImageURI(availableAuthTypesEasyRent.getIcon_url());
            }
            if (availableAuthTypesEasyRent.isAvailable()) {

                if (getAuthTypesAuth(AuthType.AUTH_TYPE_EASY_RENT)) {
                    tvToEasyRent.setVisibility(View.GONE);
                    // Any other status leaves the reason text as it is, so it is hidden only if an
                    // earlier pass hid it.
                    if ("part_discounted".equals(availableAuthTypesEasyRent.getTake_car_pre_auth_status())) { // 部分免除
                        tvEasyRentNeedAuthReason.setVisibility(View.VISIBLE);
                        easyRentLineV.setVisibility(View.VISIBLE);
                        tvEasyRentNeedAuthReason.setText(availableAuthTypesEasyRent.getTake_car_pre_auth_hint());
                    } else {
                        tvEasyRentNeedAuthReason.setVisibility(View.GONE);
                        easyRentLineV.setVisibility(View.GONE);
                    }
                } else {
                    // When not authorized and the status is anything but "join", the label and
                    // reason views are left as the previous draw set them.
                    if ("join".equals(availableAuthTypesEasyRent.getTake_car_pre_auth_status())) { // 去开通
                        tvToEasyRent.setText("去开通");
                        tvToEasyRent.setVisibility(View.VISIBLE);
                        tvEasyRentNeedAuthReason.setVisibility(View.GONE);
                        easyRentLineV.setVisibility(View.GONE);
                    }
                }

                llyEasyRent.setClickable(true);
                arrowEasyRentIv.setVisibility(View.VISIBLE);
            } else {
                llyEasyRent.setClickable(false);
                arrowEasyRentIv.setVisibility(View.INVISIBLE);
                tvEasyRentNeedAuthReason.setVisibility(View.VISIBLE);
                easyRentLineV.setVisibility(View.VISIBLE);
                tvEasyRentNeedAuthReason.setText(availableAuthTypesEasyRent.getReason());
            }
        } else {
            llyEasyRent.setVisibility(View.GONE);
        }
    }

    /**
     * If not yet authorized, the type is recorded as pending before the apply screen opens. On
     * return, onResume's check sends it back automatically once the server reports it available
     * and authorized.
     */
    public void onClickSelectEasyRent(View view) {
        if (getAuthTypesAuth(AuthType.AUTH_TYPE_EASY_RENT)) {
            setSelectedResult(AuthType.AUTH_TYPE_EASY_RENT);
        } else {
            authTypeSelected = AuthType.AUTH_TYPE_EASY_RENT;
            EasyRentApplyActivity.startActivityWithExtras(this, EasyRentApplyActivity.APPLY_TYPE_BASE_DATA, null);
        }
    }

    //芝麻
    public void onClickSelectZmxy(View view) {
        // Returns this type directly, without reading its authorization flag.
        setSelectedResult(AuthType.AUTH_TYPE_ZMXY);
    }

    //小白
    public void onClickSelectXbxy(View view) {
        // When authorization is needed, it fetches an auth URL and opens it in
        // JdCreditApplyActivity with the "order_confirm" source. No pending choice is recorded, so
        // after returning the list is redrawn and the row must be tapped again.
        if (getAuthTypesAuth(AuthType.AUTH_TYPE_XBXY)) {
            setSelectedResult(AuthType.AUTH_TYPE_XBXY);
        } else {
            CreditAuthService_.getInstance_(this).getCreditAuthUrlXbxy(this)
                    .subscribe(new BaseRx2Observer<CreditAuthUrlXbxyEntity>() {
                        @Override
                        public void onNext(CreditAuthUrlXbxyEntity creditAuthUrlXbxyEntity) {
                            startActivity(JdCreditApplyActivity.getIntent(SelectPreAuthorizationActivity.this, creditAuthUrlXbxyEntity.getResult().getAuth_url(), "order_confirm"));
                        }
                    });
        }
    }

    public void onClickSelectCreditCard(View view) {
        if (getAuthTypesAuth(AuthType.AUTH_TYPE_CREDIT_CARD)) {
            setSelectedResult(AuthType.AUTH_TYPE_CREDIT_CARD);
        } else {
            // The credit-card list is opened without a request code. Completion therefore relies
            // on the pending choice plus the onResume refresh, not on a result from that screen.
            authTypeSelected = AuthType.AUTH_TYPE_CREDIT_CARD;
            startActivity(CreditCardListActivity.class);
        }
    }

    public void onClickNotSelect(View view) {
        // Opting out returns AUTH_TYPE_NON, whose key is null.
        setSelectedResult(AuthType.AUTH_TYPE_NON);
    }

    /**
     * The enum constant itself is put under "authType" as a Serializable extra, and the caller
     * reads the choice from there. finish() then closes the activity with no animation.
     */
    private void setSelectedResult(AuthType authType) {
        Intent intent = new Intent();
        intent.putExtra("authType", authType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    //have authorized判断有授权
    public boolean getAuthTypesAuth(AuthType authType) {
        // Returns true only when the type's entry says no authorization is needed. An entry for
        // the type must exist in the current map, because its flag is read directly.
        boolean authed = false;
        if (!availableAuthTypesEntityHashMap.get(authType.authType).isNeed_to_authorize()) {
            authed = true;
        }
        return authed;
    }

    /**
     * View-argument overload so a layout click can close the screen, returning no result.
     */
    public void finish(View v) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Passing 0 for both animations makes the screen appear and leave without a transition,
        // matched in finish().
        overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Takes a LinkedHashMap, which onCreate reads back through the HashMap cast. The request code
     * lets the caller match the result carrying the "authType" extra.
     */
    public static void startActivityWithExtrasForResult(Activity activity, LinkedHashMap<String, ComputePriceResult.AvailableAuthTypes> availableAuthTypesEntityHashMap, ComputeOrderParams orderCompute, int requestCode) {
        Intent intent = new Intent(activity, SelectPreAuthorizationActivity.class);
        intent.putExtra(SelectPreAuthorizationActivity.EXTRAS_KEY_AVAILABLE_AUTH_TYPES, availableAuthTypesEntityHashMap);
        intent.putExtra(SelectPreAuthorizationActivity.EXTRAS_KEY_ORDER_COMPUTE_PARAMS, orderCompute);
        activity.startActivityForResult(intent, requestCode);
    }

}
