package com.sollera.android;

import com.sollera.android.app.MyApp;
import com.sollera.android.db.snappydb.dao.PreferenceDao;
import com.sollera.android.db.snappydb.dao.UserDao;
import com.sollera.android.model.Preference;
import com.sollera.android.model.User;
import com.sollera.android.network.ApiService;
import com.sollera.android.service.BaseService;
import com.sollera.android.utils.JacksonMapper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EApplication;
import org.apache.commons.lang.StringUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The older generation's application, running as the app's one Application on top of the current
 * one (MyApp still starts first). It keeps the older API's addresses (MAIN_URL for the JSON API,
 * M_STAND_URL for the H5 pages), builds the older Retrofit client into BaseService, and holds the
 * signed-in member's token, which every request carries as the auth_token header.
 */
@EApplication
public class ApplicationReocar extends MyApp {

    public static final String DEFAULT_MAIN_URL = "https://api.example/";
    public static final String DEFAULT_M_STAND_URL = "https://m.api.example/";
    /**
     * When set (e.g. http://127.0.0.1:41234), every request of the older client goes to that
     * scheme, host and port instead, keeping its path and query.
     */
    public static final String API_BASE_PROPERTY = "sollera.api.base";

    public static String MAIN_URL = DEFAULT_MAIN_URL;
    public static String M_STAND_URL = DEFAULT_M_STAND_URL;

    private static final String UMENG_APP_KEY = "older-app";

    @Bean
    protected PreferenceDao preferenceDao;
    @Bean
    protected UserDao userDao;

    private volatile String authToken;

    @Override
    public void onCreate() {
        super.onCreate();
        Preference preference = preferenceDao.findCur();
        String main = preference == null ? null : preference.getMainUrl();
        String mstand = preference == null ? null : preference.getMstandUrl();
        setUrl(StringUtils.isNotBlank(main) ? main : MAIN_URL, StringUtils.isNotBlank(mstand) ? mstand : M_STAND_URL);
        User user = userDao.findCur();
        if (user != null && user.getResult() != null) {
            authToken = user.getResult().getAuth_token();
        }
    }

    /** Switches both addresses and rebuilds the older API client for the new API address. */
    public void setUrl(String mainUrl, String mStandUrl) {
        MAIN_URL = mainUrl.endsWith("/") ? mainUrl : mainUrl + "/";
        M_STAND_URL = mStandUrl.endsWith("/") ? mStandUrl : mStandUrl + "/";
        BaseService.resetApiService(createApiService(MAIN_URL));
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void removeAuthToken() {
        this.authToken = null;
    }

    public String getAuthToken() {
        return authToken;
    }

    /** Starts analytics, which the older start screen does once storage may be used. */
    public void initMobClickAgent() {
        UMConfigure.init(this, UMENG_APP_KEY, "older", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private ApiService createApiService(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder builder = request.newBuilder().url(redirect(request.url()));
                    String token = authToken;
                    if (StringUtils.isNotBlank(token)) {
                        builder.header("auth_token", token);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JacksonConverterFactory.create(JacksonMapper.getInstance()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private static HttpUrl redirect(HttpUrl url) {
        String base = System.getProperty(API_BASE_PROPERTY);
        HttpUrl target = StringUtils.isBlank(base) ? null : HttpUrl.parse(base);
        if (target == null) {
            return url;
        }
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
