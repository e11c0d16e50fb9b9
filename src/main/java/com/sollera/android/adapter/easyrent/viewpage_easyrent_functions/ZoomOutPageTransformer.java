/*
 * Page transformer that fades and shrinks ViewPager pages as they move away from the centre.
 * Offsets are clamped to ±0.2, so a page reaches its floor of 0.6 alpha and 0.8 scale one fifth of
 * a page from centre and keeps it from there outward.
 */
package com.sollera.android.adapter.easyrent.viewpage_easyrent_functions;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    public static final  float MIN_SCALE = 0.8f;
    private static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);

        } else if (position <= 1) { // [-1,1]
            if (position < 0) {    // [-1,0)
                if (position < -0.2f) {
                    // Clamping at -0.2 gives alpha 2 × -0.2 + 1 = 0.6 and scale 0.8, equal to
                    // MIN_ALPHA and MIN_SCALE, so nothing jumps when the offset passes -1.
                    position = -0.2f;
                }
                // alpha in [0.6f,1f)
                view.setAlpha(2 * position + 1);
                float scale = 1 + position;
                view.setScaleY(scale);
                view.setScaleX(scale);
            } else {    // [0,1]
                // The mirror clamp gives alpha 1 - 0.4 = 0.6 and scale 0.8 at 0.2, matching the
                // values used beyond 1.
                if (position > 0.2) {
                    position = 0.2f;
                }
                // alpha in [0.6f,1f]
                view.setAlpha(1 - (2 * position));
                float scale = 1 - position;
                view.setScaleY(scale);
                view.setScaleX(scale);
            }
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(MIN_ALPHA);
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
