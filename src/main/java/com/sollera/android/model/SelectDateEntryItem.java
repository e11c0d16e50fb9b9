/*
 * Describes one day cell of a date picker: its Calendar, an index, a price string, and flags for
 * usable, full rent, clickable and relet. The begin, middle and end flags mark a selected range; a
 * caller sets them and clears them with resetState. The first constructor sets dayType and dayName
 * and leaves isWeekend, fullRent and relet false. The second computes isWeekend and leaves dayType
 * and dayName null. isCur both tests for the current day and marks it.
 */
package com.sollera.android.model;

import java.util.Calendar;

public class SelectDateEntryItem {

    private boolean isWeekend;
    private boolean isCurDate;
    private int index;
    String dayType;
    String dayName;

    private boolean isBegin;
    private boolean isMiddle;
    private boolean isEnd;
    /**
     * Defaults to true, so items built by the second constructor always count as usable.
     */
    private boolean ableUse = true;
    private Calendar cal;
    private String price;
    private boolean fullRent;
    /**
     * Defaults to true; only the second constructor takes a value for it.
     */
    private boolean clickable = true;
    private boolean relet;

    public SelectDateEntryItem(Calendar cal, int index, String dayType, String dayName, boolean ableUse, String price) {
        this.cal = cal;
        this.index = index;
        this.dayType = dayType;
        this.dayName = dayName;
        this.ableUse = ableUse;
        this.price = price;
    }

    public SelectDateEntryItem(Calendar cal, int index, String price, boolean fullRent,boolean clickable,boolean relet) {
        this.cal = cal;
        this.index = index;
        this.price = price;
        this.fullRent = fullRent;
        this.clickable = clickable;
        this.relet = relet;

        // Calendar numbers Sunday 1 and Saturday 7, so only those two days set the weekend flag.
        // The first constructor never computes it.
        if(cal.get(Calendar.DAY_OF_WEEK)==1||cal.get(Calendar.DAY_OF_WEEK)==7)
            isWeekend = true;
    }


    /**
     * Clears only the three range flags; isCurDate and every other flag keep their values.
     */
    public void  resetState(){
        isBegin = false;
        isMiddle = false;
        isEnd = false;
    }

    public boolean isCur(Calendar other){
        // Only the day-of-year number is compared, not the year. A match sets isCurDate, but a
        // miss leaves any earlier true value in place.
        if(other.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)){
            isCurDate = true;
            return true;
        }
        return false;

    }

    public String getPrice() {
        return price;
    }

    public boolean isFullRent() {
        return fullRent;
    }

    public Calendar getCal() {
        return cal;
    }

    public SelectDateEntryItem setCal(Calendar cal) {
        this.cal = cal;
        return this;
    }

    public boolean isWeekend() {
        return isWeekend;
    }

    public SelectDateEntryItem setWeekend(boolean weekend) {
        isWeekend = weekend;
        return this;
    }

    public boolean isCurDate() {
        return isCurDate;
    }

    public SelectDateEntryItem setCurDate(boolean curDate) {
        isCurDate = curDate;
        return this;
    }

    public int getIndex() {
        return index;
    }


    public String getDayType() {
        return dayType;
    }

    public SelectDateEntryItem setDayType(String dayType) {
        this.dayType = dayType;
        return this;
    }

    public String getDayName() {
        return dayName;
    }

    public SelectDateEntryItem setDayName(String dayName) {
        this.dayName = dayName;
        return this;
    }

    public boolean isAbleUse() {
        return ableUse;
    }

    public SelectDateEntryItem setAbleUse(boolean ableUse) {
        this.ableUse = ableUse;
        return this;
    }

    public SelectDateEntryItem setIndex(int index) {
        this.index = index;
        return this;
    }

    public boolean isBegin() {
        return isBegin;
    }

    public SelectDateEntryItem setBegin(boolean begin) {
        isBegin = begin;
        return this;
    }

    public boolean isMiddle() {
        return isMiddle;
    }

    public SelectDateEntryItem setMiddle(boolean middle) {
        isMiddle = middle;
        return this;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public SelectDateEntryItem setEnd(boolean end) {
        isEnd = end;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }

    public boolean isRelet() {
        return relet;
    }
}
