/*
 * Compound countdown view that inflates day, hour, minute and second text views with separator
 * symbols, styles them all from XML attributes once at construction, then fills them from a
 * CountDownTimer. initView applies size, colour, padding, height and background to the inflated
 * views. start parses an end time, builds a one-second timer and writes the remaining time into
 * the views on each tick, and cancel stops it. The single timer held in downTime is shared by
 * start and cancel, and start does nothing while one is held, so a new countdown needs cancel
 * first.
 */
package com.sollera.android.ui.text

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.sollera.android.R
import com.sollera.android.databinding.DownTimeItemViewBinding
import com.sollera.android.util.ext.formatTimes
import com.sollera.android.util.ext.setGone

class DownTimeItemTextView : FrameLayout {

    /**
     * Holds the inflated children; every constructor assigns it through initView, so it is ready
     * before start can run.
     */
    lateinit var viewBinding: DownTimeItemViewBinding

    constructor(context: Context) : super(context) { initView(context, null,0) }

    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs) { initView(context, attrs,0) }

    constructor(context:Context, attrs:AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs,defStyleAttr)
    }

    /**
     * Reads the DownTimeTextView styleable once. getDimension values are already in pixels, which
     * is why text size is later set with COMPLEX_UNIT_PX.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        viewBinding = DownTimeItemViewBinding.inflate(LayoutInflater.from(context),this,true)
        val typedArray = context!!.obtainStyledAttributes(
            attrs, R.styleable.DownTimeTextView, defStyleAttr, 0
        )
        // Falls back to the font_12 dimension when the attribute is absent.
        val textSize= typedArray!!.getDimension(R.styleable.DownTimeTextView_downTimeTextSize, context.resources.getDimension(
            R.dimen.font_12))
        //背景高度
        val height = typedArray!!.getDimension(R.styleable.DownTimeTextView_downTimeLayoutHeight, -1f)
        //字体颜色
        val textColor = typedArray!!.getColor(R.styleable.DownTimeTextView_downTimeTextColor, Color.parseColor("#F66262"))
        //数字字体颜色
        val textSymbolColor = typedArray!!.getColor(R.styleable.DownTimeTextView_downTimeSymbolTextColor, Color.parseColor("#F66262"))
        //数字背景
        val backDrawable=typedArray!!.getResourceId(R.styleable.DownTimeTextView_downTimeBackDrawable, -1)
        //设置内边距
        val paddingLeft = typedArray.getDimension(R.styleable.DownTimeTextView_downTimePaddingLeft,0f).toInt()
        val paddingRight = typedArray.getDimension(R.styleable.DownTimeTextView_downTimePaddingRight,0f).toInt()
        val paddingTop = typedArray.getDimension(R.styleable.DownTimeTextView_downTimePaddingTop,0f).toInt()
        val paddingBottom = typedArray.getDimension(R.styleable.DownTimeTextView_downTimePaddingBottom,0f).toInt()
        //设置四周边距
        val padding = typedArray.getDimension(R.styleable.DownTimeTextView_downTimePadding,0f).toInt()
        // Every attribute must be read above this line, since the TypedArray is recycled before
        // any view is styled.
        typedArray.recycle()

        // Per-side padding goes to seven views; the seconds item has no symbol view after it.
        // toInt truncates, so 6.8px becomes 6.
        viewBinding.tvDayItem.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        viewBinding.tvDaySymbol.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        viewBinding.tvHoursItem.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        viewBinding.tvHoursSymbol.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        viewBinding.tvMinutesItem.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        viewBinding.tvMinutesSymbol.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)
        viewBinding.tvSecondsItem.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom)


        // A non-zero uniform padding overwrites the per-side values on all four sides. For
        // example, paddingLeft 4 with padding 10 leaves every side at 10, while padding 0 keeps
        // the per-side values.
        if (padding!=0){
            viewBinding.tvDayItem.setPadding(padding,padding,padding,padding)
            viewBinding.tvDaySymbol.setPadding(padding,padding,padding,padding)
            viewBinding.tvHoursItem.setPadding(padding,padding,padding,padding)
            viewBinding.tvHoursSymbol.setPadding(padding,padding,padding,padding)
            viewBinding.tvMinutesItem.setPadding(padding,padding,padding,padding)
            viewBinding.tvMinutesSymbol.setPadding(padding,padding,padding,padding)
            viewBinding.tvSecondsItem.setPadding(padding,padding,padding,padding)

        }

        viewBinding.tvDayItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        viewBinding.tvDaySymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        viewBinding.tvHoursItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        viewBinding.tvHoursSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        viewBinding.tvMinutesItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        viewBinding.tvMinutesSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
        viewBinding.tvSecondsItem.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)

        // Digit views take textColor and symbol views take textSymbolColor; both default to the
        // same parsed colour.
        viewBinding.tvDayItem.setTextColor(textColor)
        viewBinding.tvDaySymbol.setTextColor(textSymbolColor)
        viewBinding.tvHoursItem.setTextColor(textColor)
        viewBinding.tvHoursSymbol.setTextColor(textSymbolColor)
        viewBinding.tvMinutesItem.setTextColor(textColor)
        viewBinding.tvMinutesSymbol.setTextColor(textSymbolColor)
        viewBinding.tvSecondsItem.setTextColor(textColor)


        //设置高度
        if (height!=-1F){
            // Height -1f marks the attribute as unset and leaves the layout height. Otherwise the
            // pixel value is truncated and forced on each view.
            viewBinding.tvDayItem.height = height.toInt()
            viewBinding.tvDaySymbol.height = height.toInt()
            viewBinding.tvHoursItem.height = height.toInt()
            viewBinding.tvHoursSymbol.height = height.toInt()
            viewBinding.tvMinutesItem.height = height.toInt()
            viewBinding.tvMinutesSymbol.height = height.toInt()
            viewBinding.tvSecondsItem.height = height.toInt()
        }

        // The background resource goes only to the four digit views, never to the symbols; -1
        // means no attribute was given.
        if (backDrawable!=-1){
            viewBinding.tvDayItem.setBackgroundResource(backDrawable)
            viewBinding.tvHoursItem.setBackgroundResource(backDrawable)
            viewBinding.tvMinutesItem.setBackgroundResource(backDrawable)
            viewBinding.tvSecondsItem.setBackgroundResource(backDrawable)
        }

    }

    /**
     * Null when no countdown has started or after cancel; nothing here resets it when the timer
     * finishes by itself.
     */
    private var downTime: CountDownTimer? = null


    /**
     * Parses time with pattern through TimeUtils to get the end instant, then counts down the gap
     * from now in one-second ticks. An end 90 s ahead gives about 90000 ms, so onTick fires near
     * 90000, 89000 and so on, then onFinish runs the caller's callback. A past end gives a zero or
     * negative duration, which CountDownTimer answers with onFinish right after start.
     */
    fun start(time:String, pattern:String, onFinish: ()->Unit){

        val endTimeMillis: Long = TimeUtils.string2Millis(time,pattern)

        var currentTimeMillis: Long = System.currentTimeMillis()

        var durationTimeMillisec: Long = endTimeMillis - currentTimeMillis

        // Returns early while a timer is held, including one that has already finished, so callers
        // must call cancel before starting again.
        if (downTime!=null) return

        downTime = object : CountDownTimer(durationTimeMillisec,1000){
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.e(millisUntilFinished)
                val timeS = millisUntilFinished.formatTimes()


                // When index 0 equals "00", the day item and its symbol are hidden, and nothing
                // here shows them again. Indexes 1 to 3 are written to the hours, minutes and
                // seconds views.
                if (timeS[0] =="00"){
                    viewBinding.tvDayItem.setGone()
                    viewBinding.tvDaySymbol.setGone()
                }


                viewBinding.tvHoursItem.setText(timeS[1])
                viewBinding.tvMinutesItem.setText(timeS[2])
                viewBinding.tvSecondsItem.setText(timeS[3])

            }

            override fun onFinish() {

                // Calls the lambda passed to start, not this override.
                onFinish.invoke()

            }
        }

        downTime!!.start()

    }

    /**
     * Stops the running timer, if any, and clears the reference so the next start builds a new
     * one. With no timer held, the call only sets null again.
     */
    fun cancel(){
        downTime?.cancel()
        downTime=null
    }

}
