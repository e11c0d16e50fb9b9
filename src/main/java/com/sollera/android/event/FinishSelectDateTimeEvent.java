/*
 * Carries two Calendar values and a String. The constructor sets all three together, and setters
 * that return this can replace them one by one.
 */
package com.sollera.android.event;

import java.util.Calendar;

public class FinishSelectDateTimeEvent extends BaseRemoteEvent<FinishSelectDateTimeEvent> {
    private Calendar takeDateTime;
    private Calendar returnDateTime;
    private String rentingData;

    public FinishSelectDateTimeEvent(Calendar takeDateTime, Calendar returnDateTime, String rentingData) {
        // The references are stored as passed, without copying or checks. Null values, and later
        // changes the caller makes to either Calendar, are seen by whoever reads the event.
        this.takeDateTime = takeDateTime;
        this.returnDateTime = returnDateTime;
        this.rentingData = rentingData;
    }

    public Calendar getTakeDateTime() {
        return takeDateTime;
    }

    public FinishSelectDateTimeEvent setTakeDateTime(Calendar takeDateTime) {
        this.takeDateTime = takeDateTime;
        return this;
    }

    public Calendar getReturnDateTime() {
        return returnDateTime;
    }

    public FinishSelectDateTimeEvent setReturnDateTime(Calendar returnDateTime) {
        this.returnDateTime = returnDateTime;
        return this;
    }

    public String getRentingData() {
        return rentingData;
    }

    public FinishSelectDateTimeEvent setRentingData(String rentingData) {
        this.rentingData = rentingData;
        return this;
    }
}
