/*
 * genPayReq and genParams copy the same seven server values, signature included, unchanged.
 * genParams URL-encodes each value as UTF-8 in a fixed key order and writes null as empty.
 */
package com.sollera.android.utils.wechatpay;

import android.graphics.Bitmap;

import com.sollera.android.model.WechatPayKeyEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * WeChat helpers: a pay request filled from the server's signed parameters, the same parameters
 * as a query string, and a picture as the bytes of a share thumbnail.
 */
public class Util {

    public static void genPayReq(PayReq req, WechatPayKeyEntity entity) {
        req.appId = entity.getAppid();
        req.partnerId = entity.getPartnerid();
        req.prepayId = entity.getPrepayid();
        req.packageValue = entity.getPackageValue();
        req.nonceStr = entity.getNoncestr();
        req.timeStamp = entity.getTimestamp();
        // The signature is copied, not computed here, so the other fields must stay exactly as the
        // server sent them.
        req.sign = entity.getSign();
    }

    public static String genParams(WechatPayKeyEntity entity) {
        return "appid=" + encode(entity.getAppid())
                + "&partnerid=" + encode(entity.getPartnerid())
                + "&prepayid=" + encode(entity.getPrepayid())
                + "&package=" + encode(entity.getPackageValue())
                + "&noncestr=" + encode(entity.getNoncestr())
                + "&timestamp=" + encode(entity.getTimestamp())
                + "&sign=" + encode(entity.getSign());
    }

    /** PNG bytes of the picture; needRecycle frees the picture afterwards. */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Quality 100 has no effect for lossless PNG; compress must run before recycle, which
        // frees the pixels.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect, so ignoring the exception loses
            // nothing.
            output.close();
        } catch (IOException ignored) {
        }
        return result;
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this branch is not reached in practice.
            return value;
        }
    }
}
