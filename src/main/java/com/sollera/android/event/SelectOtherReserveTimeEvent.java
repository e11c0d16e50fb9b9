/*
 * Carries one int index, 0 by default and not checked for range; setIndex returns this for
 * chaining.
 */
package com.sollera.android.event;

/**
 * 选择保留车辆的时间
 */
public class SelectOtherReserveTimeEvent extends BaseRemoteEvent<SelectOtherReserveTimeEvent> {
    int index;

    public int getIndex() {
        return index;
    }

    public SelectOtherReserveTimeEvent setIndex(int index) {
        this.index = index;
        return this;
    }
}
