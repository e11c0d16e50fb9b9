/*
 * Carries one Calendar given at construction. The constructor and setter keep the caller's
 * reference, so later changes to that Calendar show through getSelectCal.
 */
package com.sollera.android.event;

import java.util.Calendar;

public class FinishSelectDateOne extends BaseRemoteEvent<FinishSelectDateOne>{
private Calendar selectCal;

    public FinishSelectDateOne(Calendar selectCal){
        this.selectCal = selectCal;
    }

    public Calendar getSelectCal() {
        return selectCal;
    }

    public FinishSelectDateOne setSelectCal(Calendar selectCal) {
        this.selectCal = selectCal;
        return this;
    }
}
