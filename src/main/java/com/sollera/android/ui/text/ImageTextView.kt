/*
 * Row view that inflates an icon, value text, tip text, arrow and divider line, and configures
 * them once from ImageTextView XML attributes. All four constructors route to initView. After
 * that, the children change only through the public viewBinding.
 */
package com.sollera.android.ui.text

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.sollera.android.R
import com.sollera.android.databinding.LayoutImageTextViewBinding
import com.sollera.android.util.ext.setGone
import com.sollera.android.util.ext.setVisible

class ImageTextView : FrameLayout {

    lateinit var viewBinding: LayoutImageTextViewBinding

    constructor(context: Context) : super(context) { initView(context, null,-1,-1) }

    constructor(context: Context, attrs:AttributeSet?) : super(context, attrs) { initView(context, attrs,-1,-1) }

    constructor(context:Context, attrs:AttributeSet?, defStyleAttr:Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs,defStyleAttr,-1)
    }

    constructor(context:Context, attrs: AttributeSet?, defStyleAttr:Int, defStyleRes:Int)
            : super(context, attrs, defStyleAttr, defStyleRes) {
        initView(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr:Int, defStyleRes:Int){
        viewBinding = LayoutImageTextViewBinding.inflate(LayoutInflater.from(context),this,true)
        // Reads only the ImageTextView styleable from attrs; the TypedArray is recycled before the
        // values are applied.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)
        val resid:Int = typedArray.getResourceId(R.styleable.ImageTextView_itIcon, -1)
        val value: String? = typedArray.getString(R.styleable.ImageTextView_itValueText)
        val tip:String? = typedArray.getString(R.styleable.ImageTextView_itTipText)
        val isArrow:Boolean = typedArray.getBoolean(R.styleable.ImageTextView_itIsArrow,true)
        val isLine:Boolean = typedArray.getBoolean(R.styleable.ImageTextView_itIsLineVisible,true)
        typedArray.recycle()
        // -1 means no icon attribute was given, so the layout's own image stays.
        if (resid!=-1){
            viewBinding.iconIv.setImageResource(resid)
        }
        // An absent text attribute yields null, which TextView shows as empty text.
        viewBinding.valueTv.setText(value)
        viewBinding.tipTv.setText(tip)
        // The arrow and the line default to visible when their attributes are absent; false sets
        // them gone, removing them from layout.
        if (isArrow){
            viewBinding.arrowIv.setVisible()
        }else{
            viewBinding.arrowIv.setGone()
        }
        if (isLine){
            viewBinding.vLine.setVisible()
        }else{
            viewBinding.vLine.setGone()
        }
    }

}
