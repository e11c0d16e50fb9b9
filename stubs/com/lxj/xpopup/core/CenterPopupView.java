// Stand-in for XPopup's CenterPopupView: a popup in the middle of the screen; contentView is its own layout.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    protected FrameLayout centerPopupContainer;
    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
        centerPopupContainer = popupImplContainer;
    }

    @Override
    protected void initPopupContent(FrameLayout container) {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
        container.addView(contentView);
    }

    @Override
    protected void placeContainer(LayoutParams lp, ViewGroup host) {
        lp.gravity = Gravity.CENTER;
    }
}
