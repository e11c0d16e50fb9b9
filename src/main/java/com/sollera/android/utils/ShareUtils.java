/*
 * Sends content to WeChat through its open SDK: a plain web page to a chat session, or invitation
 * content as a web page or mini-program card with the timeline scene. Each send creates an IWXAPI
 * from the application context, wraps the target object in a WXMediaMessage with title,
 * description and thumbnail bytes, and dispatches a SendMessageToWX request. The single-argument
 * invitation methods first obtain a thumbnail, either the launcher icon scaled at once or a remote
 * image decoded by the Fresco pipeline, then call the matching two-argument method. The send can
 * therefore happen later, on the UI thread.
 */
package com.sollera.android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.model.InvitationShareContentEntity;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.annotation.Nullable;

/**
 * 分享util
 *
 */
public class ShareUtils {
    /**
     * Edge length in pixels of the square thumbnail; images are scaled to width and height alike,
     * so aspect ratio is not preserved.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Larger square edge, used only when a mini-program image is downloaded; the icon fallback
     * still uses the 150-pixel size.
     */
    private static final int MINI_PROGRAM_THUMB_SIZE = 200;
    /**
     * 分享到微信
     *
     * @param htmlurl
     * @param title
     * @param description
     */
    public static void shareWechat(String htmlurl, String title, String description) {
        // A fresh API object is built on every call from the application context, so no activity
        // is referenced and nothing is cached between shares.
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = htmlurl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // The full-size icon is decoded, scaled to 150 by 150, then recycled right away, since
        // only the scaled bitmap is encoded into the message.
        Bitmap thumb = BitmapFactory.decodeResource(ApplicationReocar_.getInstance().getResources(), R.mipmap.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
        thumb.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneSession sends to a chat conversation, so the user chooses a contact, unlike the
        // timeline scene used by the invitation methods.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 分享链接到朋友圈
     */
    public static void shareWechatMoments(final InvitationShareContentEntity.ResultBean invitationShareContentResult) {
        String share_image_url = invitationShareContentResult.getShare_image_url();
        // A null, empty or whitespace-only image URL falls back to the bundled icon and shares
        // synchronously; otherwise the image is downloaded first and sharing waits for it.
        if (StringUtils.isBlank(share_image_url)) {
            Bitmap thumb = BitmapFactory.decodeResource(ApplicationReocar_.getInstance().getResources(), R.mipmap.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            shareWechatMoments(invitationShareContentResult, thumbBmp);
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(share_image_url)).build();

            // The decoded image is requested from the app-wide pipeline; nothing is sent until the
            // subscriber below receives a result.
            DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);

            // UiThreadImmediateExecutorService runs the callbacks on the main thread, so the
            // scaling and the share request happen there.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    // A null bitmap ends the attempt without sharing; otherwise the image is
                    // scaled inside this callback, before the pipeline releases its reference.
                    if (bitmap == null) {
                        return;
                    }
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
                    shareWechatMoments(invitationShareContentResult, thumbBmp);
                }

                // On a download failure nothing is shared and the caller receives no callback.
                @Override
                public void onFailureImpl(DataSource dataSource) {

                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    super.onCancellation(dataSource);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * 分享小程序
     */
    public static void shareWechatMiniProgram(final InvitationShareContentEntity.ResultBean invitationShareContentResult) {
        String share_image_url = invitationShareContentResult.getShare_image_url();
        // Same fallback as for moments: a blank URL uses the icon at 150 pixels, while a
        // downloaded image is scaled to 200 pixels.
        if (StringUtils.isBlank(share_image_url)) {
            Bitmap thumb = BitmapFactory.decodeResource(ApplicationReocar_.getInstance().getResources(), R.mipmap.ic_launcher);
            Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true);
            thumb.recycle();
            shareWechatMiniProgram(invitationShareContentResult, thumbBmp);
        } else {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(share_image_url)).build();

            DataSource<CloseableReference<CloseableImage>> dataSource = ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(imageRequest, null);

            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (bitmap == null) {
                        return;
                    }
                    // Downloaded mini-program images are scaled to the larger 200-pixel square.
                    Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, MINI_PROGRAM_THUMB_SIZE, MINI_PROGRAM_THUMB_SIZE, true);
                    shareWechatMiniProgram(invitationShareContentResult, thumbBmp);
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {

                }

                @Override
                public void onCancellation(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    super.onCancellation(dataSource);
                }
            }, UiThreadImmediateExecutorService.getInstance());
        }
    }

    /**
     * 分享链接到朋友圈
     *
     * @param invitationShareContentResult
     * @param bitmap
     */
    public static void shareWechatMoments(InvitationShareContentEntity.ResultBean invitationShareContentResult, Bitmap bitmap) {
        // Called directly when a thumbnail already exists, or from the single-argument overload
        // once the image is ready; URL, title and description all come from the invitation result.
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = invitationShareContentResult.getUrl();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = invitationShareContentResult.getTitle();
        msg.description = invitationShareContentResult.getDesc();

        msg.thumbData = Util.bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        // WXSceneTimeline posts to the user's moments feed rather than to a chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * 分享小程序
     *
     * @param invitationShareContentResult
     * @param bitmap
     */
    public static void shareWechatMiniProgram(InvitationShareContentEntity.ResultBean invitationShareContentResult, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(), "YOUR_WECHAT_APP_ID");
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = invitationShareContentResult.getUrl();
        // The release type points the card at the published mini program; path selects the page
        // inside it, and webpageUrl is what WeChat opens on clients that cannot show mini
        // programs.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgram.path = invitationShareContentResult.getApplet_url();            //小程序页面路径

        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = invitationShareContentResult.getTitle();
        msg.description = invitationShareContentResult.getDesc();

        msg.thumbData = Util.bmpToByteArray(bitmap, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        // Uses the same timeline scene constant as the moments share.
        api.sendReq(req);
    }
}
