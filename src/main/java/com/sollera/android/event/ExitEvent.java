/*
 * Adds a finish flag, false by default, to the base success flag and event number; setFinish
 * returns this for chaining.
 */
package com.sollera.android.event;

/**
 * 注销的事件
 */
public class ExitEvent extends BaseRemoteEvent<ExitEvent> {

    /**
     * 是否直接退出
     */
    private boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public ExitEvent setFinish(boolean finish) {
        this.finish = finish;
        return this;
    }
}
