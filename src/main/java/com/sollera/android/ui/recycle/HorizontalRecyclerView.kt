package com.sollera.android.ui.recycle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class HorizontalRecyclerView : RecyclerView {
    /**
     * 监听手指位置的成员变量
     */
    private var downX = 0f
    private var downY = 0f

    /**
     * mViewPager2可能未被赋值, 而我们需要知道mViewPager2的实际类型来进行操作, 于是我们用父类ViewParent接收
     */
    private var mViewParent: ViewParent? = null

    /**
     * 简单构造函数 用于new对象
     *
     * @param context
     */
    constructor(context: Context) : super(context)

    /**
     * xml构造函数 带属性
     *
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * xml构造函数 带属性和样式
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Every event first turns off paging on the enclosing ViewPager2. A move turns it back on only
     * while vertical travel exceeds horizontal: dx 5, dy 20 enables it, while dx 20, dy 5 leaves
     * it off so this list scrolls.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 在触摸事件中改变用户滚动选项
        get(false)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                //手按下去
                downX = ev.x
                downY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                //手指移动
                val moveX = ev.x
                val moveY = ev.y

                //获取到距离差
                val dx = Math.abs(moveX - downX)
                val dy = Math.abs(moveY - downY)

                //如果X方向上移动的距离小于Y方向上的就把是否允许滑动设置为允许
                get(dx < dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                downX = downY - 0
                //允许用户滑动
                get(true)
            }
            else -> {
            }
        }
        // The event always goes on to RecyclerView, whatever was set on the ViewPager2.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 递归式获取到mViewPager2
     *
     * @param enable
     */
    private operator fun get(enable: Boolean) {
        // Recurses upward until an ancestor is a ViewPager2, stopping above the root. The
        // ViewPager2 reached stays in mViewParent and is used again by the next call.
        mViewParent = if (mViewParent == null) {
            parent
        } else if (mViewParent is ViewPager2) {
            mViewParent
        } else {
            mViewParent!!.parent
        }
        // 控制父布局ViewPager2是否允许用户滑动
        if (mViewParent is ViewPager2) {
            (mViewParent as ViewPager2).isUserInputEnabled = enable
        } else if (mViewParent != null) {
            get(enable)
        }
    }
}
