package com.sollera.android;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.liulishuo.filedownloader.FileDownloader;
import com.sollera.android.app.MyApp;
import com.sollera.android.base.http.okhttp.OkHttpManager;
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
        // The older screens show pictures with Fresco's drawee views and download with
        // FileDownloader; both need the application first. Fresco runs on Java memory, without
        // its native decoders.
        ImagePipelineConfig.Builder pipeline = ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        pipeline.experiment().setNativeCodeDisabled(true);
        Fresco.initialize(this, pipeline.build(), null, false);
        FileDownloader.setup(this);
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
                .addInterceptor(OkHttpManager.baseInterceptor)
                .addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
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
}
