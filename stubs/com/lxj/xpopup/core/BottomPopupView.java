// Stand-in for XPopup's BottomPopupView: a full-width popup at the bottom of the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BottomPopupView extends BasePopupView {
    protected FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = popupImplContainer;
    }

    @Override
    protected void placeContainer(LayoutParams lp, ViewGroup host) {
        lp.width = LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        // and so is its layout, whatever width it asks
        if (bottomPopupContainer.getChildCount() > 0) bottomPopupContainer.getChildAt(0).getLayoutParams().width = LayoutParams.MATCH_PARENT;
    }
}
