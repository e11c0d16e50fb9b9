/*
 * Horizontal row for one score-detail entry that shows its date, description and score change; the
 * subclass assigns its three text views.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.IntegralDetail;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.TimeUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_integral)
public class IntegralDetailItem extends LinearLayout {

    @ViewById
    TextView integralItemDate;

    @ViewById
    TextView integralItemContent;

    @ViewById
    TextView integralItemChange;

    /**
     * The vertical padding is 10dp, converted to pixels by DisplayUtils.dip2px; there is no
     * horizontal padding.
     */
    public IntegralDetailItem(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(0,DisplayUtils.dip2px(10),0,DisplayUtils.dip2px(10));
    }

    /**
     * A null entry returns early and leaves the previous texts in place.
     */
    public void bind(IntegralDetail.ResultEntity.ScoreDetailsEntity scoreDetail){
        if(scoreDetail==null){
            return;
        }
        integralItemContent.setText(StringUtils.trimToEmpty(scoreDetail.getDesc()));

        integralItemDate.setText(TimeUtils.getFormatDay(scoreDetail.getTrans_date()));

        // A null change score becomes empty text, leaving only the fixed suffix.
        integralItemChange.setText(StringUtils.trimToEmpty(scoreDetail.getChange_score())+"积分");
    }
}
