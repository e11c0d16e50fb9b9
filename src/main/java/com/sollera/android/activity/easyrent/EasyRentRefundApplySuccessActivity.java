/*
 * Confirmation screen after a refund request succeeds. It loads base data and shows the
 * termination section's refund title and text on two lines, and Done starts the main screen.
 */
package com.sollera.android.activity.easyrent;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.model.BaseData;
import com.sollera.android.service.BaseDataService_;

import java.text.MessageFormat;

public class EasyRentRefundApplySuccessActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_rent_refund_apply_success);
        initToolbar();
        addSubscription(BaseDataService_.getInstance_(this).getBaseData(baseData -> {
            BaseData.ResultEntity.EasyRentRefundBaseEntity refundBaseEntity = baseData.getResult().getTermination();
            // There is no binding here, so the note view is looked up by id inside the callback.
            TextView noteTv = findViewById(R.id.note_tv);
            noteTv.setText(MessageFormat.format("{0}\n{1}", refundBaseEntity.getRefund().getTitle(), refundBaseEntity.getRefund().getText()));
        }));
    }

    public void onClickDone(View view) {
        // Uses MainActivity's own start helper; this screen does not call finish itself.
        MainActivity.startActivity(this);
    }
}
