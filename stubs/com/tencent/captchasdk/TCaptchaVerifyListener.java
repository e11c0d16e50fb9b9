// Stand-in for the Tencent captcha SDK (com.tencent.captchasdk), a vendor AAR not served here.
package com.tencent.captchasdk;

import org.json.JSONObject;

public interface TCaptchaVerifyListener {
    void onVerifyCallback(JSONObject jsonObject);
}
