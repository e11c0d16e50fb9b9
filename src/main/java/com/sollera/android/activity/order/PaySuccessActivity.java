/*
 * Shows the payment-success screen for the order whose id arrives in the "ARG_ID" extra. After
 * binding views, onCreate fetches the order detail, and initContent then fills in the paid amount,
 * requests base data for the notice text, may redirect the main button to an accident-insurance
 * page, and decides whether the pickup validation button is visible. The insurance entry chosen
 * there is kept in a field and decides where onClickGotoMainActivity goes. Both the options menu
 * and a successful return from the identity flow open the order detail screen and finish this one.
 */
package com.sollera.android.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.identity.IdentityMainActivity;
import com.sollera.android.activity.insurance.AccidentInsuranceDetailActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.model.OrderDetail;
import com.sollera.android.service.BaseDataService_;
import com.sollera.android.service.OrderService_;
import com.sollera.android.service.PreferenceService_;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;

import java.text.MessageFormat;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.notification)
    TextView notification;
    @BindView(R.id.submit_btn)
    Button submitBtn;
    @BindView(R.id.take_car_validate_flow_btn)
    Button takeCarValidateFlowBtn;

    /**
     * Read from the "ARG_ID" extra that startActivity puts in; getStringExtra gives null when the
     * extra is absent.
     */
    private String orderId;

    /**
     * Matched in onActivityResult so that only results from the identity flow lead to the order
     * detail screen.
     */
    private final int REQUEST_CODE_IDENTITY_MAIN_ACTIVITY = 101;

    /**
     * Stays null unless initContent finds an "eak" entry that allows adding insured people; when
     * non-null it changes what the submit button opens.
     */
    private OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity otaInsuranceOrderInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        initToolbar();
        // Binding must follow setContentView so the fields exist before getOrderDetail's callback
        // writes to them.
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("ARG_ID");
        getOrderDetail();
    }

    /**
     * With null data or a null result the notice keeps the text and visibility set by the layout.
     */
    private void initBaseData(BaseData data) {
        if (data == null || data.getResult() == null) {
            return;
        }
        notification.setText(data.getResult().getOrderCommitSuccessText1());
        notification.setVisibility(View.VISIBLE);
    }

    private void getOrderDetail() {
        // The observer hands each emitted detail to initContent.
        OrderService_.getInstance_(this).getOrderDetail(this, orderId)
                .subscribe(new BaseRx2Observer<OrderDetail>(this, true) {
                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        initContent(orderDetail);
                    }
                });
    }

    private void initContent(OrderDetail orderDetail) {
        final OrderDetail.ResultEntity result = orderDetail.getResult();
        if (result == null) {
            return;
        }

        // Base data arrives through its own callback, so the notice may appear after the amount
        // has been shown.
        addSubscription(BaseDataService_.getInstance_(this).getBaseData(data -> {
            initBaseData(data);
        }));

        final String totalPrice = result.getTotal_price();
        final String orderPayPrice = PreferenceService_.getInstance_(this).getOrderPayPrice();
        String price;
        // A non-blank stored pay price wins over the order total; with a stored "99.00" and a
        // total_price of "120", "99.00" is passed to trimNumber and shown with the 元 suffix.
        if (StringUtils.isNotBlank(orderPayPrice)) {
            price = orderPayPrice;
        } else {
            price = totalPrice;
        }
        amount.setText(MessageFormat.format("{0}元", NumberUtils.trimNumber(price)));

        // 可追加被保人的意外险订单：按钮改为为随车人员购买意外险
        if (orderDetail.getResult().getOta_insurance_order_info() != null) {
            // Every matching entry overwrites the field, so if several entries match, the last one
            // in the list is kept.
            for (OrderDetail.ResultEntity.OtaInsuranceOrderInfoEntity otaInsuranceOrderInfoEntity : orderDetail.getResult().getOta_insurance_order_info()) {
                if ("eak".equals(otaInsuranceOrderInfoEntity.getInsurance_type()) && otaInsuranceOrderInfoEntity.isCan_append_insurants()) {
                    this.otaInsuranceOrderInfoEntity = otaInsuranceOrderInfoEntity;
                    submitBtn.setText("为随车人员购买意外险");
                }
            }
        }

        // 取车验证流程未完成且订单状态不是 2、3、4 时显示验证入口
        final int orderStatusCode = orderDetail.getResult().getOrder_status_code();
        // Example: unfinished validation with status 1 shows the button, while status 3 hides it
        // even if validation is unfinished.
        if (!orderDetail.getResult().isTake_car_validate_flow_finished() && (orderStatusCode != 2 && orderStatusCode != 3 && orderStatusCode != 4)) {
            takeCarValidateFlowBtn.setVisibility(View.VISIBLE);
        } else {
            takeCarValidateFlowBtn.setVisibility(View.GONE);
        }
    }

    public void onClickTakeCarValidateFlow(View view) {
        final Intent intent = new Intent(this, IdentityMainActivity.class);
        startActivityForResult(intent, REQUEST_CODE_IDENTITY_MAIN_ACTIVITY);
    }

    public void onClickGotoMainActivity(View view) {
        // 跳转到意外险信息页
        if (otaInsuranceOrderInfoEntity != null) {
            // The return keeps the main-screen navigation below from also running.
            AccidentInsuranceDetailActivity.startActivityWithExtras(this, orderId, otaInsuranceOrderInfoEntity.getInsurance_type());
            return;
        }
        MainActivity.startActivityForMain(PaySuccessActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_show_order_detail, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_show_order_detail) {
            ShowOrderDetailActivity.actionStart(this, orderId, true, true);
            // Finishing removes this screen so going back does not return to it.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens the full order list instead of simply closing this
        // screen.
        OrderActivity.startActivity(this, OrderActivity.OrderType.ALL);
    }

    public static void startActivity(Context context, String orderId) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("ARG_ID", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed identity flow leaves the user on this screen.
        if (requestCode == REQUEST_CODE_IDENTITY_MAIN_ACTIVITY && resultCode == RESULT_OK) {
            ShowOrderDetailActivity.actionStart(this, orderId, true, true);
            finish();
        }
    }

}
