package com.sollera.android.adapter.easyrent.viewpage_easyrent_functions;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The narrowed card pager of EasyRentFunctionsActivity. The screen's root forwards its touches to
 * it through dispatchTouchEvent, so a swipe anywhere on the screen turns the cards.
 */
public class ViewPagerAllResponse extends ViewPager {

    public ViewPagerAllResponse(Context context) {
        super(context);
    }

    public ViewPagerAllResponse(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
