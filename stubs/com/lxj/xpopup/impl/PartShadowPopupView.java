// Stand-in for XPopup's PartShadowPopupView: a full-width drop-down below the view given to XPopup.Builder.atView.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.ViewGroup;

import com.lxj.xpopup.core.AttachPopupView;

public class PartShadowPopupView extends AttachPopupView {

    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void placeContainer(LayoutParams lp, ViewGroup host) {
        super.placeContainer(lp, host);
        lp.width = LayoutParams.MATCH_PARENT;
        lp.leftMargin = 0;
    }
}
