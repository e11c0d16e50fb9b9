/*
 * Shows the result of a points exchange by loading the order named in the ARG_ID extra and filling
 * in the points charged, the amount paid and the creation time. The loaded entity also serves the
 * order-detail button and the back key, which opens the item's detail page before closing.
 */
package com.sollera.android.activity.personal.integral;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.IntegralOrderDetailEntity;
import com.sollera.android.service.IntegralService_;
import com.sollera.android.utils.BaseRx2Observer;

public class IntegralPaySuccessActivity extends BaseActivity {

    IntegralOrderDetailEntity entity;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_integral_pay_success);
        initToolbar();
        getData();
    }

    private void getData() {
        IntegralService_
                .getInstance_(this).getIntegralOrderDetail(this, getIntent().getStringExtra("ARG_ID"))
                .subscribe(new BaseRx2Observer<IntegralOrderDetailEntity>(this, true) {
                    @Override
                    public void onNext(IntegralOrderDetailEntity value) {
                        // Kept so toIntegralOrder and onBackPressed can read the order and item
                        // numbers; both skip their navigation while it is null.
                        entity = value;
                        setTextViewText(R.id.score_tv, value.getResult().getScore_charge() + "积分");
                        setTextViewText(R.id.money_tv, " + " + value.getResult().getAmount() + "元");
                        setTextViewText(R.id.created_at_tv, value.getResult().getCreated_at());
                    }
                });
    }

    private void setTextViewText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void toIntegralOrder(View view) {
        if (entity == null) {
            return;
        }
        IntegralOrderDetailActivity_.intent(this).integral_no(entity.getResult().getScore_good_no()).start();
    }

    @Override
    public void onBackPressed() {
        // the order detail may not have loaded yet
        if (entity != null) {
            IntegralGoodDetailActivity_.intent(this).id(entity.getResult().getScore_good_id()).start();
        }
        // Closes the screen whether or not the item page was opened.
        finish();
    }

    public void toIntegralMallGoods(View view) {
        startActivity(IntegralCenterActivity.class);
    }
}
