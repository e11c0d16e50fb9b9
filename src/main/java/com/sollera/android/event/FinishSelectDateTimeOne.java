/*
 * Holds a single Calendar passed to the constructor. setSelectCal replaces it and returns this, so
 * it chains with the base setters.
 */
package com.sollera.android.event;

import java.util.Calendar;

public class FinishSelectDateTimeOne extends BaseRemoteEvent<FinishSelectDateTimeOne>{
private Calendar selectCal;

    public FinishSelectDateTimeOne(Calendar selectCal){
        this.selectCal = selectCal;
    }

    public Calendar getSelectCal() {
        return selectCal;
    }

    public FinishSelectDateTimeOne setSelectCal(Calendar selectCal) {
        this.selectCal = selectCal;
        return this;
    }
}
