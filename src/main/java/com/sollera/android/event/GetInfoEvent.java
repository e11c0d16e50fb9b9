/*
 * Carries an unread count, which is 0 when the event is built with the no-argument constructor.
 * The int constructor and the chaining setter accept any value, negatives included.
 */
package com.sollera.android.event;

/**
 * 获取个人信息事件
 */
public class GetInfoEvent extends BaseRemoteEvent<GetInfoEvent> {
    private int unReadCount;//未读消息

    public GetInfoEvent() {
    }

    public GetInfoEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public GetInfoEvent setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
        return this;
    }
}
