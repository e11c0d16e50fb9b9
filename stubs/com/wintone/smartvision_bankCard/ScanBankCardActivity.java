// Stand-in for the bank-card scanner activity of the wintone SDK (vendor AAR, not served here). No
// camera recognition exists here: the screen closes at once without a scan result, and the caller
// keeps the number typed by hand.
package com.wintone.smartvision_bankCard;

import android.app.Activity;
import android.os.Bundle;

public class ScanBankCardActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
