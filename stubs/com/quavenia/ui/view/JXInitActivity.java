// Stand-in for the customer-service chat SDK (com.quavenia.ui.view.JXInitActivity), a vendor SDK not
// served here. No chat service is reached: the screen says the online service is not available.
package com.quavenia.ui.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class JXInitActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("在线客服暂不可用");
        setContentView(text);
    }
}
