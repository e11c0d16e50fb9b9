/*
 * Grid cell for one calendar day that renders either a relet day or a renting day and reports
 * taps. bind keeps the model and chooses bindRelet or bindRenting by model.isRelet. Both set the
 * day of month, the price, the title label and the colours. A tap on the layout checks the kept
 * model and, if both checks pass, posts it on the default EventBus.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.SelectDateEntryItem;
import com.sollera.android.utils.NumberUtils;
import com.sollera.android.utils.StringUtils;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

@EViewGroup(R.layout.select_date_grid_item)
public class SelectDateGridItemView extends RelativeLayout {

    @ViewById
    public TextView title;

    @ViewById
    public TextView date;

    @ViewById
    public TextView price;

    @ViewById
    LinearLayout layout;

    /**
     * Last bound entry, read by the click handler; it is null after a null entry is bound.
     */
    SelectDateEntryItem model;

    public SelectDateGridItemView(Context context) {
        super(context);
    }

    public void bind(SelectDateEntryItem model){
        // A null model hides the title and date and clears the old model, so a click posts
        // nothing.
        if (model==null){
            this.model = null;
            title.setVisibility(View.GONE);
            date.setVisibility(View.GONE);
        }
        else {
            this.model = model;
            if (model.isRelet()){
                bindRelet();
            }else{
                bindRenting();
            }
        }

    }

    /**
     * Relet mode always shows the price with a unit suffix. When isFullRent is false, the title
     * gets a fixed label and no range colour. Otherwise end is checked before begin, then middle.
     */
    private void bindRelet(){
        try {
            date.setText("" + model.getCal().get(Calendar.DAY_OF_MONTH));
        }catch (Exception e){
            e.printStackTrace();
        }
        price.setText(model.getPrice() + "元");
        price.setVisibility(View.VISIBLE);

        if (!model.isFullRent()){
            title.setText("满租");
        }else{
            if (model.isEnd()){
                layout.setBackgroundColor(0xfffbcf02);
                title.setText("结束");
            }else if (model.isBegin()){
                layout.setBackgroundColor(0xfffbcf02);
                title.setText("开始");
            }else if (model.isMiddle()){
                layout.setBackgroundColor(0xfffff6cc);
            }
        }

        // The weekend check runs last, so a current date that falls on a weekend takes the weekend
        // colour.
        if (model.isCurDate()){
            date.setTextColor(0xfffb8902);
        }

        if (model.isWeekend()){
            date.setTextColor(0xffb4b4b4);
        }
    }

    /**
     * Paints the range background, the price, the day of month and the day-type colours, then lets
     * the begin/end labels override the title. All of it is in one try, so a failure leaves the
     * later fields unset.
     */
    private void bindRenting(){
        try {
            if (model.isBegin() || model.isEnd()) {
                layout.setBackgroundColor(0xfffbcf02);
            } else if (model.isMiddle()) {
                layout.setBackgroundColor(0xfffff6cc);
            }
            // A non-blank price first hides the price view while keeping its space, then shows it
            // again only when the price isn't zero; a blank price leaves visibility as it was.
            if (StringUtils.isNotBlank(model.getPrice())) {
                price.setVisibility(View.INVISIBLE);
                if (!NumberUtils.isZero(model.getPrice())) {
                    price.setText(model.getPrice() + "元");
                    price.setVisibility(View.VISIBLE);
                }
            }
            date.setText("" + model.getCal().get(Calendar.DAY_OF_MONTH));
            if ("today".equals(model.getDayType())) {
                title.setText(model.getDayName());
                title.setTextColor(0xff3d3d3d);
                date.setTextColor(0xff3d3d3d);
            }
            if ("weekend".equals(model.getDayType())) {
                date.setTextColor(0xfffb8902);
            }
            if ("holiday".equals(model.getDayType())) {
                title.setText(model.getDayName());
                title.setTextColor(0xffff0202);
                date.setTextColor(0xfffb8902);
            }
            // A disabled day gets the disabled colour on both texts, but the begin/end step below
            // resets the title colour, so a disabled pickup day has a dark title over a
            // disabled-colour date.
            if (!model.isAbleUse()) {
                title.setTextColor(0xffC8C8C8);
                date.setTextColor(0xffC8C8C8);
            }

            if (model.isBegin() && model.isEnd()) {
                title.setText("取/还车");
                title.setTextColor(0xff3d3d3d);
            } else if (model.isBegin()) {
                title.setText("取车");
                title.setTextColor(0xff3d3d3d);
            } else if (model.isEnd()) {
                title.setText("还车");
                title.setTextColor(0xff3d3d3d);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Click
    void layout(){
        if (model == null)
            return;
        if (!model.isClickable()){
            ToastUtils.showShort("抱歉，该日或之前的日期已满租");
            return;
        }
        if (!model.isAbleUse()){
            ToastUtils.showShort("抱歉，该日价格暂时不能租车");
            return;
        }
        EventBus.getDefault().post(model);
    }
}
