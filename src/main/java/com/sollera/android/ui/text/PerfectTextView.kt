/*
 * Builds a key/value row: the constructor inflates the bound layout into this frame and reads the
 * PerfectTextView XML attributes once. It then shows the value either in a read-only text view or
 * in an edit field, with an optional more icon and bottom line. All setup happens only at
 * construction, and the exposed viewBinding is how callers change the views afterward.
 */
package com.sollera.android.ui.text

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sollera.android.R
import com.sollera.android.databinding.PerfectTextViewBinding
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

/**
 * 作为用于表示键值对的View
 */
class PerfectTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init before any other code can reach it, so it is always set once construction
     * finishes.
     */
    lateinit var viewBinding: PerfectTextViewBinding

    init {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        viewBinding = PerfectTextViewBinding.inflate(LayoutInflater.from(context), this, true)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.PerfectTextView)

        // 是否显示更多图标
        val isShowMore = ta.getBoolean(R.styleable.PerfectTextView_ptvIsShowMore, true)
        // 键
        val key = ta.getString(R.styleable.PerfectTextView_ptvKey)
        // 值
        val value = ta.getString(R.styleable.PerfectTextView_ptvValue)
        // 是textView还是EditView
        val isTextValue = ta.getBoolean(R.styleable.PerfectTextView_ptvIsTextValue, true)
        // hint
        val hint = ta.getString(R.styleable.PerfectTextView_ptvHint)
        // 最大的输入量
        val maxLength = ta.getInt(R.styleable.PerfectTextView_ptvMaxLength, Integer.MAX_VALUE)
        // 输入类型
        val inputType = ta.getInt(R.styleable.PerfectTextView_ptvInputType, InputType.TYPE_CLASS_TEXT)
        // 允许输入的字符串
        val digits = ta.getString(R.styleable.PerfectTextView_ptvDigits)
        // 下横线
        val lineVisible = ta.getBoolean(R.styleable.PerfectTextView_ptvLineVisible, false)
        // Must come after the last attribute read, because the typed array goes back to a pool and
        // reading it afterward is invalid.
        ta.recycle()


        // 设置下划线是否可见
        if (lineVisible) {
            viewBinding.vLine.setVisible()
        } else {
            viewBinding.vLine.setGone()
        }
        // 设置最大的输入限制
        val filters: Array<InputFilter> = arrayOf(
            InputFilter.LengthFilter(maxLength)
        )
        // The length filter goes on the edit field even when the text value is shown instead. The
        // default Integer.MAX_VALUE means no practical cap, while ptvMaxLength 11 drops a 12th
        // typed character.
        viewBinding.etValue.filters = filters
        // 设置输入类型
        viewBinding.etValue.inputType = inputType
        // 设置允许输入的字符
        if (!digits.isNullOrEmpty()) {
            // This runs after inputType because assigning inputType builds a new key listener, so
            // in this order the digit whitelist wins. An empty or absent ptvDigits keeps the input
            // type's own listener.
            viewBinding.etValue.keyListener = DigitsKeyListener.getInstance(digits)
        }
        /**
         * 处理键相关操作
         */
        // 设置键的值
        viewBinding.tvKey.text = key

        /**
         * 处理值相关操作
         */
        // 是否显示更多图标
        if (isShowMore) {
            viewBinding.ivMore.setVisible()
        } else {
            viewBinding.ivMore.setGone()
        }
        // 是文本类型还是输入框类型
        if (isTextValue) {
            viewBinding.tvValue.setVisible()
            viewBinding.etValue.setGone()
            // 设置内容
            viewBinding.tvValue.text = value
            viewBinding.tvValue.hint = hint
        } else {
            viewBinding.etValue.setVisible()
            viewBinding.tvValue.setGone()
            // 设置内容
            viewBinding.etValue.setText(value)
            viewBinding.etValue.hint = hint
        }
    }


}
