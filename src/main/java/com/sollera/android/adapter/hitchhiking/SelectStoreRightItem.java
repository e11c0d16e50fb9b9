/*
 * Row view for the store column of a store picker that shows a store's address and name and
 * colours the first match of a search keyword in the name orange. Its views are assigned by the
 * generated subclass after inflation, so bind works only after that.
 */
package com.sollera.android.adapter.hitchhiking;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollera.android.R;
import com.sollera.android.model.Store;
import com.sollera.android.utils.DisplayUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;

@EViewGroup(R.layout.item_select_store_right)
public class SelectStoreRightItem extends LinearLayout {
    Context mContext;

    @ViewById
    TextView shop_name_tv;
    @ViewById
    TextView address_tv;
    @ViewById
    TextView distance_tv;

    /**
     * Set on every bind call with a non-null store, even when the name is then left unchanged.
     */
    Store mEntity;

	public SelectStoreRightItem(Context context) {
		super(context);

        mContext = context;
        setOrientation(LinearLayout.VERTICAL);
        // Padding is 10dp on the left and right, 6dp on top and 12dp on the bottom.
        setPadding(DisplayUtils.dip2px(10), DisplayUtils.dip2px(6), DisplayUtils.dip2px(10),
            DisplayUtils.dip2px(12));
	}

    public void bind(Store store) {
        bind(store, null);
    }

    public void bind(Store store, String keyword) {
        if (store == null) {
            return;
        }
        mEntity = store;

        int start, end;
        // 门店地址
        address_tv.setText(StringUtils.trimToEmpty(store.getAddress()));
        // 门店名
        if (StringUtils.isNotBlank(keyword)) {
            // The search is case-sensitive and finds only the first match, and the name must be
            // non-null here. For example, name "Airport Store" with keyword "Store" gives start 8
            // and end 13.
            start = store.getName().indexOf(keyword);
            // 如果源字符串中没有包含关键字，不更新内容
            if (start == -1) {
                // By this point the address has already been updated for the new store.
                return;
            }
            end = start + keyword.length();
            Spannable spannable = new SpannableString(store.getName());
            spannable.setSpan(new ForegroundColorSpan(0xFFED710D), start, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            shop_name_tv.setText(spannable);
        } else {
            shop_name_tv.setText(StringUtils.trimToEmpty(store.getName()));
        }
    }
}
