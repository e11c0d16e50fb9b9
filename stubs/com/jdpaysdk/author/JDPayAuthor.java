// Stand-in for the JD Pay SDK's JDPayAuthor (vendor AAR, not served here). The real SDK opens its
// cashier and answers through onActivityResult; no cashier exists here, so nothing is paid and no
// result comes back.
package com.jdpaysdk.author;

import android.app.Activity;

public class JDPayAuthor {

    public void author(Activity activity, String orderId, String merchant, String appKey, String sign, String extra) {
    }
}
