/*
 * Header view that labels a month, formatting a Calendar with TimeUtils.dfYearMonthCh into its
 * text view.
 */
package com.sollera.android.adapter.renting;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.utils.TimeUtils;

import java.util.Calendar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.select_date_head_item)
public class SelectDateHeadItemView extends RelativeLayout {

    Calendar model;

    public SelectDateHeadItemView(Context context) {
        super(context);
    }

    @ViewById
    public TextView text;

    /**
     * A null model leaves the stored model and the shown label unchanged. Any exception, such as
     * text still being null before inflation, is printed and swallowed.
     */
    public void bind(Calendar model) {
        try {
            if (model != null) {
                this.model = model;
                text.setText(TimeUtils.dfYearMonthCh.format(model.getTime()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
