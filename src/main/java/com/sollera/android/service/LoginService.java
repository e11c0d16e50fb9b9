/*
 * Signs members in by password, SMS code, one-tap token or WeChat code, and reads the signed-in
 * member's details back from the local cache. Each login request sends the push registration id,
 * plus the cached latitude and longitude where used. It goes through RxUtils.transformer(), is
 * tied to the owner's lifecycle with AutoDispose, and is handled by the observer from
 * loginSuccessObserver (WeChat login is the exception). That observer calls doAfterLogin, which
 * sets the token on the application, saves the User through userDao and posts it on BUS. Every
 * getter reads that same cached User back, and clearUserCache removes it.
 */
package com.sollera.android.service;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import androidx.lifecycle.LifecycleOwner;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.sollera.android.ApplicationReocar_;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.activity.main.MainActivity;
import com.sollera.android.activity.personal.LoginActivity;
import com.sollera.android.activity.renting.SelectCarCategoriesActivity;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.event.RefreshCarCategoryEvent;
import com.sollera.android.model.ChangePassword;
import com.sollera.android.model.OperationLogEntity;
import com.sollera.android.model.User;
import com.sollera.android.utils.BaseRx2Observer;
import com.sollera.android.utils.ComUtils;
import com.sollera.android.utils.LoginCarrier;
import com.sollera.android.utils.RxUtils;
import com.sollera.android.utils.ToastUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.umeng.analytics.MobclickAgent;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang.StringUtils;

@EBean(scope = EBean.Scope.Singleton)
public class LoginService extends BaseService {

    /**
     * Used for the keyed read of the login carrier and for clearing the cached user.
     */
    @Bean
    BaseService baseService;
    @Bean
    InfoService infoService;
    /**
     * DAO under which the logged-in User is saved and read, and whose LOGIN_CARRIER key holds a
     * stored LoginCarrier.
     */
    @Bean
    protected UserDao userDao;

    /**
     * The owner must also be a Context, because it is cast to one while building the observer, so
     * a non-Context owner throws ClassCastException before the request is subscribed.
     */
    public void login(LifecycleOwner owner, String mobile, String password, final boolean needLoginCarrier) {
        apiService.login(mobile, password, JPushInterface.getRegistrationID(ApplicationReocar_.getInstance()),
                (String) cache.get(PreferenceDao.LAT), (String) cache.get(PreferenceDao.LNG))
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable())
                .subscribe(loginSuccessObserver((Context) owner, needLoginCarrier, false));
    }

    /**
     * 使用验证码登录，失败时清空验证码输入框
     */
    public void loginFast(LifecycleOwner owner, String mobile, String code, String membername, String thirdPartyId, boolean needLoginCarrier, final EditText etCode) {
        // The code field is cleared on any error in the chain, so a rejected code must be typed
        // again; success goes to the same observer as password login, with the SMS flag set to
        // true.
        apiService.loginFast(mobile, code, membername, JPushInterface.getRegistrationID(ApplicationReocar_.getInstance()), thirdPartyId,
                (String) cache.get(PreferenceDao.LAT), (String) cache.get(PreferenceDao.LNG))
                .compose(RxUtils.transformer())
                .doOnError(throwable -> etCode.getText().clear())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable())
                .subscribe(loginSuccessObserver((Context) owner, needLoginCarrier, true));
    }

    /**
     * Each call builds a fresh observer that captures the context and both flags, so one instance
     * serves exactly one login request.
     */
    public BaseRx2Observer<User> loginSuccessObserver(Context context, boolean needLoginCarrier, boolean isFromLoginFast) {
        System.out.println("Thread.currentThread().getName() = " + Thread.currentThread().getName());
        return new BaseRx2Observer<User>(context, true) {
            @Override
            public void onNext(User user) {
                if (isFromLoginFast)
                    StatService.onEvent(ApplicationReocar_.getInstance(), "login_with_sms", "登录-通过短信验证成功");
                else
                    StatService.onEvent(ApplicationReocar_.getInstance(), "login_with_password", "登录-通过密码登录成功");
                // Runs first, so the application token is already set and the User already posted
                // when the analytics, channel update and carrier steps below run.
                doAfterLogin(user, needLoginCarrier);
                ToastUtils.showShort(R.string.loginSuccess);
                ComUtils.uploadOperationLog(LoginActivity.class.getName() + ":登录", 2);
                if (user.getResult() != null) {
                    String member_id = user.getResult().getMember_id();
                    // A blank member id is not sent to MobclickAgent, but the channel update still
                    // runs whenever a result exists.
                    if (StringUtils.isNotBlank(member_id)) {
                        MobclickAgent.onProfileSignIn(member_id);
                    }
                    UpdateChannelService_.getInstance_(context).updateChannel(context);
                }

                // Present only when needLoginCarrier was true and a LoginCarrier was found in
                // cache; it is run with the login context after the user has been stored.
                if (user.getLoginCarrier() != null) {
                    user.getLoginCarrier().invoke(context);
                }
                // A BaseActivity other than MainActivity or SelectCarCategoriesActivity returns
                // RESULT_OK to its caller and closes; those two stay open, and a non-activity
                // context is left alone.
                if (context instanceof BaseActivity) {
                    if (!(context instanceof MainActivity) && !(context instanceof SelectCarCategoriesActivity)) {
                        ((BaseActivity) context).setResult(Activity.RESULT_OK);
                        ((BaseActivity) context).finish();
                    }
                }
                // Runs on every successful login, whichever path led here.
                JVerificationInterface.dismissLoginAuthActivity();
            }
        };
    }

    /**
     * 微信授权登录
     */
    public ObservableSubscribeProxy<User> loginByWechatCode(LifecycleOwner owner, String wecaht_code) {
        // Returns the lifecycle-bound stream without subscribing, so the caller handles the User
        // itself and doAfterLogin does not run on this path.
        return apiService.loginByWechatCode(wecaht_code).compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from(owner)).forObservable());
    }

    /**
     * 登录成功后执行一些操作
     */
    private void doAfterLogin(User user, boolean needLoginCarrier) {
        /*
         如果user为null、使用空的User
        */
        if (user == null) {
            // A null response is replaced by an empty User, so BUS still receives an object and a
            // carrier can still be attached to it.
            user = new User();
        } else {
            /*
                保存 user到缓存、以及将返回的token赋值给 app
             */
            if (user.isSuccess()) {
                // The token is set on the application right away, while LoginService_.saveToCache
                // only queues the write, so the cached User can appear slightly after the token.
                ApplicationReocar_.getInstance().setAuthToken(user.getResult().getAuth_token());
                saveToCache(userDao, user);
            }
        }
        // The carrier is attached before the User is posted, so both BUS subscribers and onNext
        // see it on the same object.
        if (needLoginCarrier) {
            user.setLoginCarrier(baseService.getDataFromCache(userDao, userDao.LOGIN_CARRIER, LoginCarrier.class));
        }
        OperationLogEntity.member_id = null;
        // Subscribers receive the User first and then a RefreshCarCategoryEvent.
        BUS.post(user);
        BUS.post(new RefreshCarCategoryEvent());
    }

    /**
     * 更改密码
     */
    public ObservableSubscribeProxy<ChangePassword> changePassword(LifecycleOwner owner, String oldPsd, String newPsd) {
        // Lifecycle binding here goes through RxUtils.bindLifecycle; the caller subscribes to the
        // returned proxy.
        return apiService.changePassword(oldPsd, newPsd).compose(RxUtils.transformer())
                .to(RxUtils.bindLifecycle(owner));
    }

    /**
     * True whenever any User is cached, whether or not that response reported success.
     */
    public boolean isLogin() {
        return getUserFromCache() != null;
    }

    /**
     * Each profile getter below uses this pattern: it returns "" only when no User is cached or
     * the User has no result; otherwise the stored field comes back as is, which may itself be
     * blank or null.
     */
    public String getMemberId() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getMember_id();
            }
        }
        return "";
    }

    public String getAuthToken() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getAuth_token();

            }
        }
        return "";
    }

    public String getPhone() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getMobile();

            }
        }
        return "";
    }

    public String getCardNo() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getCard_no();

            }
        }
        return "";
    }

    public String getUserName() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getMember_name();

            }
        }
        return "";
    }

    public String getIdType() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getId_type();

            }
        }
        return "";
    }

    public String getIdNumber() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getId_number();

            }
        }
        return "";
    }

    /**
     * StringUtils.isNotBlank treats null, "" and whitespace alike, so a missing user and a blank
     * id number both give false.
     */
    public boolean isIdNumberNotBlank() {
        return StringUtils.isNotBlank(getIdNumber());
    }

    public String getShareUrl() {
        User user = getUserFromCache();
        if (user != null) {
            User.UserEntity result = user.getResult();
            if (result != null) {
                return result.getShare_app_url();

            }
        }
        return "";
    }

    /**
     * Every getter calls this, so each one does its own cache lookup rather than sharing one read.
     */
    public User getUserFromCache() {
        return getDataFromCache(userDao);
    }

    /**
     * Once removed, isLogin returns false and the profile getters return "".
     */
    public void clearUserCache() {
        //清空缓存
        baseService.removeDataFromCache(userDao);
    }

    /**
     * 极光一键登录，context 需为 LifecycleOwner
     */
    public void loginJiguang(Context context, String token,boolean needLoginCarrier) {
        // Reads the registerSeoChannelId entry from the installed package's channel info with
        // WalleChannelReader and sends it with the token.
        String registerSeoChannelId = WalleChannelReader.get(context, "registerSeoChannelId");
        // The context is cast to LifecycleOwner for AutoDispose, so a context that is not an owner
        // throws ClassCastException; success is reported through the non-SMS branch of the shared
        // observer.
        apiService.loginByJiguang(token, "jiguang", registerSeoChannelId)
                .compose(RxUtils.transformer())
                .to(AutoDispose.with(AndroidLifecycleScopeProvider.from((LifecycleOwner) context)).forObservable())
                .subscribe(loginSuccessObserver(context, needLoginCarrier, false));
    }
}
