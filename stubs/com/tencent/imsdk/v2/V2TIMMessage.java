// Stand-in for Tencent IM's V2TIMMessage: a text or custom message with its sender and time (seconds).
package com.tencent.imsdk.v2;

/**
 * Built by a public constructor here; Tencent IM creates messages through V2TIMMessageManager's
 * create methods instead.
 */
public class V2TIMMessage {
    private final String sender;
    private final long timestamp;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    public V2TIMMessage(String sender, long timestamp, V2TIMTextElem textElem, V2TIMCustomElem customElem) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.textElem = textElem;
        this.customElem = customElem;
    }

    public String getSender() {
        return sender;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.getInstance().getLoginUser());
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
