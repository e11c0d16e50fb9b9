/*
 * Shares a web page link to WeChat, either to a chat session or to the timeline, from a small
 * dialog. A click handler picks the scene, and shareToWechat builds the page object and message
 * into the msg field. It uses fixed default content when no wechatModel argument was given, and
 * otherwise picks a thumbnail. sendToWechat then attaches the thumbnail bytes, sends the request
 * for the remembered wxScene and dismisses the dialog. The send can run later, after a download
 * finishes, so msg and wxScene must stay set until then, and api must be registered in afterViews
 * before any click.
 */
package com.sollera.android.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseDialogFragment;
import com.sollera.android.model.GuangGao;
import com.sollera.android.service.BaseService;
import com.sollera.android.service.GuangGaoService;
import com.sollera.android.service.LoginService;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.ToastUtils;
import com.sollera.android.utils.wechatpay.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import okhttp3.ResponseBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EFragment(R.layout.dialog_fragment_share)
public class ShareDialogFragment extends BaseDialogFragment {

    @ViewById
    TextView share_title;

    /**
     * Optional share content; when null, shareToWechat uses the default link, title and
     * description and the launcher icon as thumbnail.
     */
    @FragmentArg
    GuangGao.ResultEntity.WechatShare wechatModel;

    @Bean
    GuangGaoService aDService;
    @Bean
    LoginService loginService;

    private IWXAPI api;
    private Context context;
    /**
     * Built by shareToWechat and completed by sendToWechat, possibly after an asynchronous image
     * download, so it carries state between the two calls.
     */
    private WXMediaMessage msg;
    private int wxScene;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept so getLogoImageByte can load the launcher icon from resources.
        this.context = context;
    }

    @AfterViews
    void afterViews(){
        // Registration must happen before any click, because shareToWechat and sendToWechat rely
        // on api being set.
        registerToWechat();
    }


    private void registerToWechat(){

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(ApplicationReocar_.getInstance().getApplicationContext(),"YOUR_WECHAT_APP_ID", false);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    private void shareToWechat(int wxScene){
        this.wxScene = wxScene;

        try {
            WXWebpageObject webpage = new WXWebpageObject();
            if(wechatModel == null){
                webpage.webpageUrl = "http://mobile.example/?source=android_share";

                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                msg = new WXMediaMessage(webpage);
                msg.title = "示例APP客户端";
                msg.description = "小伙伴们快来下载示例APP客户端，用车有我，便利租车，选车更便捷，订车更方便，付款更容易，取车更轻松";

                byte[] thumb = getLogoImageByte();
                sendToWechat(thumb);
            } else {
                // URL precedence is the explicit url first, then the login service's share URL
                // only when login is required. For example, a blank url with required_login false
                // leaves webpageUrl unset, and the blank check below replaces it with the default
                // link.
                if(StringUtils.isNotBlank(wechatModel.getUrl())){
                    webpage.webpageUrl = wechatModel.getUrl();
                } else if(wechatModel.isRequired_login()){
                    webpage.webpageUrl = loginService.getShareUrl();
                }
                if(StringUtils.isBlank(webpage.webpageUrl)){
                    webpage.webpageUrl = "http://mobile.example/?source=android_share";
                }

                msg = new WXMediaMessage(webpage);
                msg.title = wechatModel.getTitle();
                msg.description = wechatModel.getDesc();

                // The send happens inside getImage, either at once or when the download ends.
                getImage(wechatModel.getImage_url());
            }
        } catch (Exception e) {
            // A failure while building is only printed: nothing is sent and the dialog stays open.
            e.printStackTrace();
        }
    }

    public byte[] getLogoImageByte() {
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        return Util.bmpToByteArray(bmp, true);
    }

    /**
     * A blank URL uses the launcher icon and sends at once. Otherwise the image is downloaded as
     * raw bytes, and AutoDispose ends the subscription with the fragment's lifecycle, so no send
     * runs after that.
     */
    private void getImage(String url){
        if(StringUtils.isBlank(url)){
            byte[] thumb = getLogoImageByte();
            sendToWechat(thumb);
        } else {
            BaseService.apiService
                    .downloadFile(url)
                    .map(ResponseBody::bytes)
                    .compose(RxUtils.rx2IOMainTransformer())
                    .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(ShareDialogFragment.this)).forObservable())
                    .subscribe(new BaseRx2Observer<byte[]>() {
                        @Override
                        public void onNext(byte[] bytes) {
                            sendToWechat(bytes);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // After the base observer's error handling, the launcher icon is used
                            // so the share still goes out.
                            super.onError(e);
                            byte[] thumb = getLogoImageByte();
                            sendToWechat(thumb);
                        }
                    });
        }
    }

    private void sendToWechat(byte[] bytes){
        // Requires msg and wxScene to have been set by shareToWechat.
        msg.thumbData = bytes;

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(wxScene); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = wxScene;

        // 调用api接口发送数据到微信
        boolean result =  api.sendReq(req);
        // Whether or not sendReq succeeds, the dialog is dismissed; a failure only adds a toast.
        if(!result){
            ToastUtils.showShort("调起微信失败，请稍后再试");
        }
        // The state-loss variant avoids an exception when the dismissal comes late from a download
        // callback after the state was saved.
        dismissAllowingStateLoss();
    }

    private String buildTransaction(final int scene) {
        // Concatenates the scene and the current milliseconds: scene 0 at 12345 ms gives "012345".
        // Two sends for the same scene in the same millisecond share an id.
        return "" + scene + System.currentTimeMillis();
    }

    @Click
    void wx_timeline(){
        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
    }
    @Click
    void wx_session(){
        shareToWechat(SendMessageToWX.Req.WXSceneSession);
    }
}
