/*
 * Holds a countdown split into day, hour, minute and second parts, with chainable setters. Nothing
 * normalizes the parts, so setSecond(90) stays 90 rather than rolling over into minutes.
 */
package com.sollera.android.model;

public class CountDownTimerEntity {
    private long second;
    private long minute;
    private long hour;
    private long day;

    public long getSecond() {
        return second;
    }

    public CountDownTimerEntity setSecond(long second) {
        this.second = second;
        return this;
    }

    public long getMinute() {
        return minute;
    }

    public CountDownTimerEntity setMinute(long minute) {
        this.minute = minute;
        return this;
    }

    public long getHour() {
        return hour;
    }

    public CountDownTimerEntity setHour(long hour) {
        this.hour = hour;
        return this;
    }

    public long getDay() {
        return day;
    }

    public CountDownTimerEntity setDay(long day) {
        this.day = day;
        return this;
    }

    /**
     * Lists second first and day last, e.g. CountDownTimerEntity{second=5, minute=0, hour=1,
     * day=0}.
     */
    @Override
    public String toString() {
        return "CountDownTimerEntity{" +
                "second=" + second +
                ", minute=" + minute +
                ", hour=" + hour +
                ", day=" + day +
                '}';
    }
}
