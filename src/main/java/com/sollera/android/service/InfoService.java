/*
 * Keeps the user's message list. Unread and older messages are fetched from the server, their JSON
 * content is parsed into typed fields, and they are merged into one list cached under
 * infoDao.getInfoKey(). Each result is posted on BUS as an Info whose event number tells the
 * receiver its source: 0 for the cache, 1 for an older page, 2 for unread. getUnread and getMore
 * lock the service instance while they read, merge and write the cache. getDefaultInfo caches a
 * single default message under its own key, and sendEmailForInfo sends a report on a message that
 * failed to parse.
 */
package com.sollera.android.service;

import android.content.Context;
import android.webkit.URLUtil;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.MappingIterator;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sollera.android.ApplicationReocar;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.db.snappydb.dao.InfoDao;
import com.sollera.android.model.DefaultInfo;
import com.sollera.android.model.Info;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.JacksonMapper;
import com.sollera.android.utils.LogUtils;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@EBean(scope = EBean.Scope.Singleton)
public class InfoService extends BaseService {
    /**
     * Its getInfoKey() names the cached message list that getCache, getUnread and getMore read and
     * write.
     */
    @Bean
    protected InfoDao infoDao ;

    /**
     * Provides the phone number included in sendEmailForInfo's report.
     */
    @Bean
    LoginService loginService;

    /**
     * The subclass runs this on the serial KERNEL_NETWORK background executor, so the cache read
     * does not block the caller.
     */
    @Background(serial = "KERNEL_NETWORK")
    public void getCache() {
        Info info = null;
        try {
            // If the read throws, the message is logged and info stays null, so an empty Info is
            // posted instead; only a failure of that logging itself ends the method without
            // posting.
            info = getDataFromCache(infoDao, infoDao.getInfoKey(), Info.class);
        } catch (Exception e) {
            try {
                LogUtils.i(e.getMessage());
            } catch (Exception e1) {
                ExceptionUtils.print(e1);
                return;
            }
        }
        try {
            // Either the cached list or a fresh empty Info is posted with event number 0, so
            // subscribers get one event per call unless an exception is printed below.
            if (info != null) {
                info.setEventNumber(0);
                BUS.post(info);
            } else {
                info = new Info();
                info.setEventNumber(0);
                BUS.post(info);
            }
        } catch (Exception e) {
            ExceptionUtils.print(e);
        }
    }

    /*实现未读消息数据的获取 **/
    public Subscription getUnread() {
        // Requests pending messages with no further arguments; the network call runs on the io
        // scheduler, and errors go to getActionThrowable().
        return apiService.getInfo("pending", null, null)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Info>() {
                    @Override
                    public void call(Info info) {
                        // Locks the service so this read-merge-write does not interleave with
                        // getMore's work on the same cached list.
                        synchronized (InfoService.this) {
                        Info localCacheInfo = getDataFromCache(infoDao, infoDao.getInfoKey(), Info.class);
                        // An empty or missing result changes nothing and posts nothing.
                        if (info != null && info.getResult() != null && info.getResult().size() > 0) {
                            formatInfo(info);//格式化数据
                            Info cacheInfo;
                            if (localCacheInfo == null) {
                                cacheInfo = info;
                            } else {
                                cacheInfo = localCacheInfo;
                                // New messages are appended after the cached ones, and the oldest
                                // are then removed from the front until at most 20 remain; for
                                // example 18 cached plus 5 new gives 23, and the first 3 are
                                // dropped.
                                cacheInfo.getResult().addAll(info.getResult());
                                while (cacheInfo.getResult().size() > 20) {
                                    cacheInfo.getResult().removeFirst();
                                }
                            }
                            saveToCache(infoDao, infoDao.getInfoKey(), cacheInfo);
                            // Only the newly fetched messages are posted with event number 2, not
                            // the merged list; when there are more than 2, the first one gets
                            // setShowLayout1(true).
                            if (info.getResult().size() > 2) {
                                info.getResult().get(0).setShowLayout1(true);
                            }
                            BUS.post(info.setEventNumber(2));
                        }
                        }
                    }
                }, getActionThrowable());
    }

    /**
     * Parses every result entry in place and returns the same Info object.
     */
    private Info formatInfo(Info info) {
        for (Info.ResultEntity resultEntity : info.getResult()) {
            formatInfoResultEntity(resultEntity);
        }
        return info;
    }

    /**
     * Fills the typed fields of one message from its JSON strings according to content_type. Other
     * content types are returned untouched. A parse error is printed and leaves whatever fields
     * were already set.
     */
    private Info.ResultEntity formatInfoResultEntity(Info.ResultEntity resultEntity) {
        ObjectMapper objectMapper = JacksonMapper.getInstance();
        try {
            // For text_template_no, content is read as a TextTemplateNo and extended as a
            // TextExtended; only the first value of each stream is used.
            if ("text_template_no".equals(resultEntity.getContent_type())) {//文本模板格式数据
                JsonParser jp1 = new JsonFactory().createParser(resultEntity.getContent());
                MappingIterator<Info.TextTemplateNo> objectMappingIterator1 = objectMapper.readValues(jp1, Info.TextTemplateNo.class);
                resultEntity.setTextTemplateNo(objectMappingIterator1.next());
                JsonParser jp2 = new JsonFactory().createParser(resultEntity.getExtended());
                MappingIterator<Info.TextExtended> objectMappingIterator2 = objectMapper.readValues(jp2, Info.TextExtended.class);
                resultEntity.setTextExtended(objectMappingIterator2.next());
            } else if ("text_keywords".equals(resultEntity.getContent_type())) {//关键词模板格式数据显示
                // The keywords content is a bare JSON array, so it is wrapped as the result field
                // of an object to map onto TextKeywordsList; for example [{...}] becomes
                // {"result":[{...}]}.
                String contentStr = "{\"result\":" + resultEntity.getContent() + "}";
                JsonParser jp1 = new JsonFactory().createParser(contentStr);
                MappingIterator<Info.TextKeywordsList> objectMappingIterator1 = objectMapper.readValues(jp1, Info.TextKeywordsList.class);
                Info.TextKeywordsList textKeywordsList = objectMappingIterator1.next();
                for (Info.TextKeywordsList.TextKeywords textKeywords : textKeywordsList.getResult()) {
                    // A keyword url that is a valid URL is used as a plain link; otherwise it is
                    // parsed as a TextExtended JSON object and the keyword is flagged as extended.
                    if (URLUtil.isValidUrl(textKeywords.getUrl())) {
                        textKeywords.setUrlExtended(false);
                    } else {
                        JsonParser jp2 = new JsonFactory().createParser(textKeywords.getUrl());
                        MappingIterator<Info.TextExtended> objectMappingIterator2 = objectMapper.readValues(jp2, Info.TextExtended.class);
                        textKeywords.setUrlExtended(objectMappingIterator2.next());
                        textKeywords.setUrlExtended(true);
                    }
                }
                resultEntity.setTextKeywordsList(textKeywordsList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultEntity;
    }

    /**
     * 在消息首页显示更多数据
     *
     * @param info
     */
    public Subscription getMore(String info) {
        // Loads a page of read messages, passing 10 and the caller's info string to getInfo, and
        // merges the page into the front of the cached list.
        return apiService.getInfo("read", "10", info)
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Info>() {
                    @Override
                    public void call(Info infoMore) {
                        synchronized (InfoService.this) {
                        Info localCacheInfo = getDataFromCache(infoDao, infoDao.getInfoKey(), Info.class);
                        if (infoMore != null && infoMore.getResult() != null && infoMore.getResult().size() > 0) {
                            Info cacheInfo;
                            formatInfo(infoMore);
                            if (localCacheInfo == null) {
                                cacheInfo = infoMore;
                                saveToCache(infoDao, infoDao.getInfoKey(), cacheInfo);
                            } else if (localCacheInfo.getResult().size() < 20) {
                                cacheInfo = localCacheInfo;
                                cacheInfo.getResult().addAll(0, infoMore.getResult());
                                saveToCache(infoDao, infoDao.getInfoKey(), cacheInfo);
                            }
                            BUS.post(infoMore.setEventNumber(1));
                        } else {
                            // An empty page is still answered with an empty Info at event number
                            // 1, so the receiver learns that no more messages came.
                            BUS.post(new Info().setEventNumber(1));
                        }
                        }
                    }
                }, getActionThrowable());
    }

    /**
     * 显示默认消息
     */
    public void getDefaultInfo() {
        // Drops responses without a result, then parses the single default message and caches it
        // under INFO_DEFAULT, separate from the message list.
        apiService.getDefaultInfo()
                .filter(new Func1<DefaultInfo, Boolean>() {
                    @Override
                    public Boolean call(DefaultInfo defaultInfo) {
                        return defaultInfo != null && defaultInfo.getResult() != null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<DefaultInfo>() {
                    @Override
                    public void call(DefaultInfo defaultInfo) {
                        formatInfoResultEntity(defaultInfo.getResult());
                        saveToCache(infoDao,"INFO_DEFAULT",defaultInfo);
                    }
                }, getActionThrowable());
    }

    /**
     * 发送邮件
     */
    public void sendEmailForInfo(Context context, Info.ResultEntity resultEntity) {
        // Builds a plain-text report from the message's raw extended, content_type and content
        // plus the user's phone, and sends it with ApplicationReocar.MAIN_URL. The context must be
        // a BaseActivity; otherwise the cast throws, the catch below only logs it, and nothing is
        // sent.
        try {
            String content;
            String content_type;
            String extended;
            String phone;
            content = resultEntity.getContent();
            content_type = resultEntity.getContent_type();
            extended = resultEntity.getExtended();
            phone = loginService.getPhone();
            ((BaseActivity) context).addSubscription(apiService.sendEmailForInfo(ApplicationReocar.MAIN_URL,
                    "标题：来自android消息格式解析失败提醒" +
                            "\n内容：" + extended + "" +
                            "\n消息类型：" + content_type +
                            "\n消息内容：" + content +
                            "\n解析失败会员手机号：" + phone +
                            "\n平台：android")
                    .subscribeOn(Schedulers.io())
                    .subscribe(Actions.empty(), getActionThrowable()));
        } catch (Exception e) {
            // If logging the error fails as well, that second failure is printed instead.
            try {
                LogUtils.i(e.getMessage());
            } catch (Exception e1) {
                ExceptionUtils.print(e1);
            }
        }
    }
}
