/*
 * Reports screen size in pixels and converts dp to pixels. Width and height are read from the
 * default display once and cached in static fields. Later calls return the cached value unless
 * update is true, which reads fresh metrics and returns them without changing the cache. The dp
 * conversions multiply by the display density.
 */
package com.sollera.android.adapter.easyrent.viewpage_easyrent_functions;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenUtils {

    /**
     * Zero until first read; any value of zero or below triggers a fresh lookup.
     */
    private static int SCREEN_WIDTH;
    private static int SCREEN_HEIGHT;

    /**
     * 获取屏幕宽度（像素，px）
     */
    public static int getScreenWidth(Context context) {
        return getScreenWidth(context, false);
    }

    /**
     * 获取屏幕宽度（像素，px）
     */
    public static int getScreenWidth(Context context, boolean update) {
        if (update || SCREEN_WIDTH <= 0) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            // A forced update returns the live value but leaves the cache as it was, so later
            // default calls still return the earlier width.
            if (update) {
                return outMetrics.widthPixels;
            }

            SCREEN_WIDTH = outMetrics.widthPixels;
        }

        return SCREEN_WIDTH;
    }

    /**
     * 获取屏幕高度（像素，px）
     */
    public static int getScreenHeight(Context context) {
        return getScreenHeight(context, false);
    }

    /**
     * 获取屏幕高度（像素，px）
     */
    public static int getScreenHeight(Context context, boolean update) {
        if (update || SCREEN_HEIGHT <= 0) {
            final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            if (update) {
                return outMetrics.heightPixels;
            }

            SCREEN_HEIGHT = outMetrics.heightPixels;
        }

        return SCREEN_HEIGHT;
    }

    /**
     * 将dp转换为屏幕像素，四舍五入为整数
     *
     * @param dp 输入的dp
     * @return 转换后的px
     */
    public static int dpToPxInt(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive results to nearest, e.g. 3 dp at density 1.5
        // gives 4.5, which becomes 5; a null context's -1 becomes -0.5 and truncates to 0.
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * 将dp转换为屏幕像素
     *
     * @param dp 输入的dp
     * @return 转换后的px，结果可能是小数，也可能是整数；context为空时返回-1
     */
    public static float dpToPx(Context context, float dp) {
        if (context == null) {
            return -1;
        }

        return dp * context.getResources().getDisplayMetrics().density;
    }
}
