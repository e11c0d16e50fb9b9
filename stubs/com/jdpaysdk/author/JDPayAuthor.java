// Stand-in for the JD Pay SDK (com.jdpaysdk.author, vendor AAR, not served). No payment service
// is reached and nothing is ever reported paid: author() only tells the user that JD Pay is not
// available here.
package com.jdpaysdk.author;

import android.app.Activity;
import android.widget.Toast;

public class JDPayAuthor {

    public void author(Activity activity, String orderId, String merchant, String appKey, String signData, String extra) {
        Toast.makeText(activity, "京东支付暂不可用", Toast.LENGTH_SHORT).show();
    }
}
