/*
 * Carries a success flag and an event number for the events that extend it, with setters that
 * return T so calls can be chained.
 */
package com.sollera.android.event;

import java.io.Serializable;

public class BaseRemoteEvent<T> implements Serializable {
    /**
     * 事件是否处理成功
     */
    private boolean isSuccess;

    /**
     * 默认为0，通过{@link #setEventNumber(int)}设置数值
     */
    private int eventNumber = 0;

    public boolean isSuccess() {
        return isSuccess;
    }

    public T setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
        // The cast is unchecked and holds only when T is the subclass itself, as ExitEvent does
        // with BaseRemoteEvent<ExitEvent>.
        return (T) this;
    }

    public int getEventNumber() {
        return eventNumber;
    }

    public T setEventNumber(int eventNumber) {
        this.eventNumber = eventNumber;
        return (T) this;
    }
}
