// Stand-in for FlycoBanner's BaseBanner (com.flyco.banner:FlycoBanner_Lib, not served): a pager of
// item views made by the subclass, turning every few seconds while auto-scroll is on, reporting
// item clicks by position. Only the members the app calls.
package com.flyco.banner.widget.Banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Only a pager is built here: no indicator or title bar is drawn, unlike FlycoBanner's BaseBanner.
 */
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {

    public interface OnItemClickL {
        void onItemClick(int position);
    }

    /**
     * The period is fixed here, and nothing in this stub changes it, unlike the library's
     * setPeriod.
     */
    private static final long PERIOD_MS = 5000;

    protected List<E> mDatas = new ArrayList<>();
    protected final ViewPager mViewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScrollEnable = true;
    private boolean scrolling;
    private OnItemClickL onItemClickL;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (scrolling && getItemCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % getItemCount(), true);
                handler.postDelayed(this, PERIOD_MS);
            }
        }
    };

    public BaseBanner(Context context) {
        this(context, null);
    }

    public BaseBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The view of the item at position. */
    public abstract View onCreateItemView(int position);

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<>() : list;
        return (T) this;
    }

    public int getItemCount() {
        return mDatas.size();
    }

    @SuppressWarnings("unchecked")
    public T setAutoScrollEnable(boolean autoScrollEnable) {
        this.autoScrollEnable = autoScrollEnable;
        if (!autoScrollEnable) {
            pauseScroll();
        }
        return (T) this;
    }

    /** Shows the items from the first, and starts turning them when auto-scroll is on. */
    public void startScroll() {
        mViewPager.setAdapter(new Adapter());
        goOnScroll();
    }

    public void pauseScroll() {
        scrolling = false;
        handler.removeCallbacks(turn);
    }

    public void goOnScroll() {
        pauseScroll();
        if (autoScrollEnable && getItemCount() > 1) {
            scrolling = true;
            handler.postDelayed(turn, PERIOD_MS);
        }
    }

    public void setOnItemClickL(OnItemClickL onItemClickL) {
        this.onItemClickL = onItemClickL;
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return getItemCount();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(v -> {
                if (onItemClickL != null) {
                    onItemClickL.onItemClick(position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
