// Stand-in for XPopup's AttachPopupView: a popup placed just below the view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = popupImplContainer;
    }

    /**
     * The popup always lines up with the anchor's left edge here and isCenterHorizontal is
     * ignored, though XPopup can centre the popup on the anchor.
     */
    @Override
    protected void placeContainer(LayoutParams lp, ViewGroup host) {
        if (popupInfo.atView == null) {
            lp.gravity = Gravity.CENTER;
            return;
        }
        int[] anchor = new int[2];
        int[] origin = new int[2];
        popupInfo.atView.getLocationInWindow(anchor);
        host.getLocationInWindow(origin);
        lp.gravity = Gravity.TOP | Gravity.START;
        lp.leftMargin = Math.max(0, anchor[0] - origin[0]);
        lp.topMargin = Math.max(0, anchor[1] - origin[1] + popupInfo.atView.getHeight());
    }
}
