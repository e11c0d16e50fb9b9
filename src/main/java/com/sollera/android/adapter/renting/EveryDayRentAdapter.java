/*
 * Binds date-keyed day rents into rows and keeps a pickup-to-return range as two list positions,
 * where -1 means none. The constructor preselects the range by matching row keys against the two
 * given date-times. onItemClick then steps the range through start, end and cleared states and
 * redraws the whole list. convert reads the two positions to paint each row's background. Entries
 * with a null value are drawn as title rows and ignore clicks.
 */
package com.sollera.android.adapter.renting;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sollera.android.R;
import com.sollera.android.model.DayRents;
import com.sollera.android.utils.TimeUtils;
import com.socks.library.KLog;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class EveryDayRentAdapter extends BaseQuickAdapter<Map.Entry<String, DayRents>, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    private String take_at;
    private String return_at;
    /**
     * Day type that keeps the date text black; any other value, weekend included, gets the second
     * colour in convert.
     */
    private final  String DAY_TYPE_WEEKDAY="weekday";
    private final String DAY_TYPE_WEEKEND="weekend";

    /**
     * List index of the range's first day, or -1 when none is chosen; with selectEndPosition it
     * decides every row's background in convert.
     */
    private int selectStartPosition=-1;
    private int selectEndPosition=-1;


    /**
     * Stores the two date-times and scans the rows for the start and end days only when both pass
     * TimeUtils.isValidDate; the scan requires data to be non-null.
     */
    public EveryDayRentAdapter(@Nullable List<Map.Entry<String, DayRents>> data,String take_at,String return_at) {
        super(R.layout.every_day_rent_item, data);
        this.take_at=take_at;
        this.return_at=return_at;
        if(!(TimeUtils.isValidDate(take_at)&& TimeUtils.isValidDate(return_at))){
            return;
        }
        for(int i=0;i<data.size();i++){
            // Null entries, title rows (null value) and blank keys can't match a day, so they are
            // skipped.
            if(data.get(i)==null||data.get(i).getValue()==null|| StringUtils.isBlank(data.get(i).getKey())){
                continue;
            }
            // Each matching row overwrites the earlier match, so with duplicate day keys the last
            // index wins.
            if(TimeUtils.isSameDay(TimeUtils.dfYearMonthDay,data.get(i).getKey(),TimeUtils.dfYearMonthDayHourMinute,take_at)){
                selectStartPosition=i;
            }
            if(TimeUtils.isSameDay(TimeUtils.dfYearMonthDay,data.get(i).getKey(),TimeUtils.dfYearMonthDayHourMinute,return_at)){
                selectEndPosition=i;
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, Map.Entry<String, DayRents> item){
        TextView titleTv=helper.getView(R.id.title);
        TextView dateTv=helper.getView(R.id.date);
        TextView priceTv=helper.getView(R.id.price);
        try{
            if(item!=null){
                // A null value marks a heading row, where only the key shows, as the title.
                if(item.getValue()==null){
                    titleTv.setText(item.getKey());
                    dateTv.setVisibility(View.GONE);
                    priceTv.setVisibility(View.GONE);
                    titleTv.setVisibility(View.VISIBLE);
                }else{
                    dateTv.setVisibility(View.VISIBLE);
                    priceTv.setVisibility(View.VISIBLE);
                    titleTv.setVisibility(View.GONE);
                    Calendar cal=Calendar.getInstance();
                    cal.setTime(TimeUtils.dfYearMonthDay.parse(item.getKey()));
                    String dateDesTxt=TimeUtils.getDateDesOne(cal);
                    if(StringUtils.isBlank(dateDesTxt)){
                        // When getDateDesOne gives nothing, the key from its ninth character on is
                        // shown instead.
                        dateTv.setText(item.getKey().substring(8));
                    }else{
                        dateTv.setText(dateDesTxt);
                    }
                    if(item.getValue().getDay_type().equals(DAY_TYPE_WEEKDAY)){
                        dateTv.setTextColor(Color.parseColor("#000000"));
                    }else{
                        dateTv.setTextColor(Color.parseColor("#FB8800"));
                    }
                    int cut=item.getValue().getCutOfDis();
                    // A zero cut shows the current price unchanged; otherwise the price less the
                    // cut is shown in a resource colour, e.g. price 200 with cut 30 shows ¥170.
                    if(cut==0){
                        priceTv.setText("¥"+item.getValue().getPriceOfCurrentPrice());
                        priceTv.setTextColor(Color.parseColor("#333333"));
                    }else{
                        priceTv.setText("¥"+(item.getValue().getPriceOfCurrentPrice()-cut));
                        priceTv.setTextColor(mContext.getResources().getColor(R.color.selectCarTypeText5));
                    }

                }
            }else{
                // A null entry hides the title and blanks the date and price.
                titleTv.setVisibility(View.GONE);
                dateTv.setText("");
                priceTv.setText("");
            }

            // This test is false only when a start exists and no end yet; the else branch below
            // handles that case.
            if(selectStartPosition==-1||selectEndPosition!=-1){
                // With no start, even if the constructor found an end, no row is highlighted.
                if(selectStartPosition==-1||selectEndPosition==-1){
                    helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#FFFFFF"));
                }else{
                    // For a full range, e.g. start 2 and end 5: rows 0-1 are white, rows 2 and 5
                    // get the strong highlight, rows 3-4 the light one, and rows from 6 on are
                    // white.
                    if(helper.getLayoutPosition()<selectStartPosition){
                        helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#FFFFFF"));
                    }else if(helper.getLayoutPosition()==selectStartPosition||helper.getLayoutPosition()==selectEndPosition){
                        helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#FACD2F"));
                    }else if(helper.getLayoutPosition()>selectStartPosition&&helper.getLayoutPosition()<selectEndPosition){
                        helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#F9ECB3"));
                    }else{
                        helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#FFFFFF"));
                    }
                }
            }else {
                // only the start day is chosen so far
                if(helper.getLayoutPosition()==selectStartPosition){
                    helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#FACD2F"));
                }else{
                    helper.setBackgroundColor(R.id.every_day_rent_item_rootview,Color.parseColor("#FFFFFF"));
                }
            }


        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Map.Entry<String, DayRents> item=getItem(position);
        if(item==null||item.getValue()==null){
            return;
        }
        try {
            Calendar cal=Calendar.getInstance();
            cal.setTime(TimeUtils.dfYearMonthDay.parse(item.getKey()));
            TimeUtils.getDateDesOne(cal);
            // The first click sets the start. The second sets the end, swapping if it is not after
            // the start: start 4 then a click on 2 gives start 2 and end 4, and a click on 4
            // itself gives start and end both 4. A third click clears both.
            if(selectStartPosition==-1&&selectEndPosition==-1){
                selectStartPosition=position;
            }else if(selectStartPosition!=-1&&selectEndPosition==-1){
                if(position>selectStartPosition){
                    selectEndPosition=position;
                }else{
                    selectEndPosition=selectStartPosition;
                    selectStartPosition=position;
                }
            }
            else if(selectStartPosition!=-1&&selectEndPosition!=-1) {
                selectStartPosition=-1;
                selectEndPosition=-1;
            }
            KLog.d(selectStartPosition+","+selectEndPosition);
            // Any row's colour may change, so the whole list is redrawn.
            notifyDataSetChanged();
        } catch (ParseException e) {
            e.printStackTrace();
        }


    }

    private void figureOutSelectScope(){

    }
}
