/*
 * Carries a link, a message text and a dialog flag. All start as null or false and are set through
 * setters that each return this, so one expression can build the whole event.
 */
package com.sollera.android.event;

/**
 * 最新的一条公告事件
 */
public class PublicInfoEvent extends BaseRemoteEvent<PublicInfoEvent> {
    private String url;//链接
    private String message;//公告内容

    /**
     * 是否显示dialog
     */
    private boolean isShowDialog;


    public String getUrl() {
        return url;
    }

    public PublicInfoEvent setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getMessage() {
        return message;
    }

    public PublicInfoEvent setMessage(String message) {
        this.message = message;
        return this;
    }

    public boolean isShowDialog() {
        return isShowDialog;
    }

    public PublicInfoEvent setShowDialog(boolean showDialog) {
        isShowDialog = showDialog;
        return this;
    }
}
