// Stand-in for the bank-card scanning SDK (com.wintone.smartvision_bankCard, vendor SDK, not
// served). No recognition engine runs here: the screen says so and returns without a result.
package com.wintone.smartvision_bankCard;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ScanBankCardActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("银行卡识别暂不可用");
        text.setOnClickListener(v -> finish());
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
