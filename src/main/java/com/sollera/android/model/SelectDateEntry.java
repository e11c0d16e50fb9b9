/*
 * Builds one month of a calendar grid as a flat list read in rows of seven. The constructor pads
 * with nulls up to the first day's weekday, addDate appends each following day, and finishMonth
 * pads the last row. Callers use isSameMonth to decide when to start a new entry, and null slots
 * are blank cells.
 */
package com.sollera.android.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SelectDateEntry {


    private Calendar month;
    private List<SelectDateEntryItem> itemList = new ArrayList<>();

    public SelectDateEntry(SelectDateEntryItem item) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month starting on a Wednesday (4)
        // therefore gets three nulls, and its first day lands at index 3.
        int day = item.getCal().get(Calendar.DAY_OF_WEEK);
        for(int i = 1 ; i < day; i++)
            itemList.add(null);

        itemList.add(item);
        this.month = item.getCal();
    }


    public SelectDateEntryItem addDate(SelectDateEntryItem item){
        itemList.add(item);
        return item;
    }

    public boolean isSameMonth(Calendar cal){
        return (month.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (month.get(Calendar.MONTH) == cal.get(Calendar.MONTH));
    }

    public SelectDateEntry finishMonth(){
        // Example: 3 padding cells plus 30 days gives 33, and 33 % 7 = 5, so two nulls are added
        // to reach 35. When the remainder is zero, nothing is added.
        int mode = itemList.size() % 7;
        if(mode != 0)
            for (int i = 0 ; i < 7 - mode ; i ++)
                itemList.add(null);
        return this;
    }

    public Calendar getMonth() {
        return month;
    }

    public SelectDateEntry setMonth(Calendar month) {
        this.month = month;
        return this;
    }

    public List<SelectDateEntryItem> getItemList() {
        return itemList;
    }

    public SelectDateEntry setItemList(List<SelectDateEntryItem> itemList) {
        this.itemList = itemList;
        return this;
    }
}
