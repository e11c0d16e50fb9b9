/*
 * Row view for the area column of a store picker that shows an area name and marks the selected
 * area with the pressed background colour, with its layout and text field filled in by the
 * generated subclass.
 */
package com.sollera.android.adapter.hitchhiking;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.Area;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_select_store_left)
public class SelectStoreLeftItem extends FrameLayout {
    @ViewById
    TextView text;

	public SelectStoreLeftItem(Context context) {
		super(context);
	}

    /**
     * A null area changes nothing; a null area name shows as empty text.
     */
    public void bind(Area area, boolean checked) {
        if (area == null) {
            return;
        }

        if (checked) {
            setBackgroundResource(R.color.comBtnBgPressed);
        } else {
            setBackgroundResource(R.color.comBtnBgNormal);
        }
        text.setText(StringUtils.trimToEmpty(area.getArea_name()));
    }
}
