// Stand-in for MagicIndicator's IPagerIndicator: the mark under the selected title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    void onPageSelected(int position);

    /** The title views, in page order, whose places the indicator follows. */
    void onPositionDataProvide(List<View> titleViews);
}
