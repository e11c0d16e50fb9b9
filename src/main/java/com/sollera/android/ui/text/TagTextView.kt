/*
 * Renders text with image tags before or after it. Each tag string is inflated into a TextView
 * from a caller-given layout, given its background, turned into a bitmap and appended as an image
 * span through SpanUtils, which writes the built text back into this view.
 */
package com.sollera.android.ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.sollera.android.util.ext.getLayoutBitmap

/**
 * 可以在文本前后添加 View，View 的内容代表标签
 */
class TagTextView : AppCompatTextView {


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * 设置文本的标签
     * 前提 content 和 tag 都是有值的
     * @param content . 内容文本
     * @param layoutId . tag 标签的布局 id
     * @param padding . 布局之间的间隔
     * @param drawables . tag 标签的背景
     * @param tags . 标签内容
     */
    fun setContentAndTag(
        content: String,
        layoutId: Int,
        padding: Int,
        drawables: List<Int>?,
        tags: List<String>,
        location: Location
    ) {
        // With no tags or no backgrounds, only the plain content is shown. Otherwise drawables
        // needs at least as many entries as tags, since both are read by the same index.
        if (tags.isNullOrEmpty() || drawables.isNullOrEmpty()) {
            this.text = content
            return
        }

        // 初始化工具类
        val spanUtils = SpanUtils.with(this)
        // 设置内容
        if (location == Location.LOCATION_LEFT) {
            // 加标签
            tags.forEachIndexed { index, tagText ->
                val view = LayoutInflater.from(context).inflate(layoutId, null, false) as TextView
                view.text = tagText
                drawables?.let {
                    view.setBackgroundResource(drawables[index])
                }

                spanUtils.appendImage(view.getLayoutBitmap()).appendSpace(padding)
            }

            spanUtils.append(content)

        } else {
            // Any location other than LOCATION_LEFT lands here. Tags ["A","B"] give content, A,
            // space, B, space, so no gap separates the content from the first tag.
            spanUtils.append(content)
            tags.forEachIndexed { index, tagText ->
                val view = LayoutInflater.from(context).inflate(layoutId, null, false) as TextView
                view.text = tagText
                drawables?.let {
                    view.setBackgroundResource(drawables[index])
                }

                spanUtils.appendImage(view.getLayoutBitmap()).appendSpace(padding)
            }
        }

        spanUtils.create()
    }

}
