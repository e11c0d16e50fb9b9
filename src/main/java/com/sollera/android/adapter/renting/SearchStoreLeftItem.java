/*
 * Left-column cell of a store search that shows either an area name or a business district name,
 * with the pressed background marking the selected entry and the normal one for the rest.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.Area;
import com.sollera.android.model.Circle;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_search_store_disctrict)
public class SearchStoreLeftItem extends FrameLayout {


    @ViewById
    TextView text;

    public SearchStoreLeftItem(Context context) {
        super(context);
    }

    /**
     * A null area returns before the background or text is touched, so a reused cell keeps what it
     * showed before.
     */
    public void bind(Area area,boolean selected) {
        if(area==null){
            return;
        }
        if(selected){
            setBackgroundResource(R.color.comBtnBgPressed);
        }else{
            setBackgroundResource(R.color.comBtnBgNormal);
        }
        text.setText(StringUtils.trimToEmpty(area.getArea_name()));
    }


    public  void  bind(Circle.ResultEntity resultEntity,boolean selected){
        // Also returns early when the entry has no business district, because the shown name is
        // read from it.
        if(resultEntity==null||resultEntity.getBusiness_districts()==null){
            return;
        }
        if(selected){
            setBackgroundResource(R.color.comBtnBgPressed);
        }else{
            setBackgroundResource(R.color.comBtnBgNormal);
        }
        text.setText(StringUtils.trimToEmpty(resultEntity.getBusiness_districts().getBusiness_district_name()));
    }
}
