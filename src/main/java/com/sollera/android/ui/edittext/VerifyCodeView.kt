/*
 * A code-entry widget: one EditText with a hidden caret takes all the typing, and a row of
 * equal-width boxes shows its characters, one per box. Setup inflates the layout, reads the code
 * length from XML attributes, caps the input with a length filter and builds one box per
 * character. After each edit a text watcher redraws every box. When the text reaches full length,
 * the watcher passes it to inputComplete if a caller has assigned it.
 */
package com.sollera.android.ui.edittext

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.sollera.android.R
import com.sollera.android.databinding.ChildCodeViewBinding
import com.sollera.android.databinding.VerifyCodeViewBinding

class VerifyCodeView : RelativeLayout {
    /**
     * Box bindings in left-to-right order, where box i shows character i. The watcher indexes this
     * list up to maxLength, so it must hold exactly maxLength entries.
     */
    private val views = mutableListOf<ChildCodeViewBinding>()
    private var maxLength = 0;

    /**
     * Runs with the whole code on each text change that leaves the text at full length. If it is
     * never assigned, the watcher skips the call instead of throwing.
     */
    lateinit var inputComplete: (String) -> Unit

    /**
     * initView reads only context and attrs, so the -1 style values passed here have no effect.
     */
    constructor(context: Context) : super(context) {
        initView(context, null, -1, -1)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context, attrs, -1, -1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr, -1)
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(
            context, attrs, defStyleAttr,
            defStyleRes
        )
    }

    lateinit var viewBinding: VerifyCodeViewBinding
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Attaching to this view makes codeEt and content its children, and the lateinit binding
        // is set before anything else reads it.
        viewBinding = VerifyCodeViewBinding.inflate(LayoutInflater.from(context), this, true)
        val codeEt = viewBinding.codeEt
        codeEt.isCursorVisible = false

        // attrs is null for the one-argument constructor, and then the default length applies.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView)
        // Defaults to 6 digits. The same value sizes the filter, the box count and the completion
        // check, so they stay in step.
        maxLength = typedArray.getInteger(R.styleable.VerifyCodeView_vcvCodeLength, 6)
        typedArray.recycle()
        codeEt.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        if (maxLength > 0) {
            for (index in 0 until maxLength) {
                val view = ChildCodeViewBinding.inflate(LayoutInflater.from(context), viewBinding.content, true)
                // Zero width with weight 1 gives every box an equal share of the row, so with 6
                // boxes each gets one sixth.
                val layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT)
                layoutParams.weight = 1f

                view.root.layoutParams = layoutParams
                views.add(view)
            }
        }

        codeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Completion is checked before the boxes are redrawn, so inputComplete runs while
                // the boxes still show the previous text.
                s?.let { value ->
                    if (value.length >= maxLength && ::inputComplete.isInitialized) {
                        inputComplete(value.toString())
                    }

                    // Every box is visited, not only filled ones, so deleting clears trailing
                    // boxes. For example, with "123" and length 6, boxes 0 to 2 get 1, 2 and 3,
                    // and boxes 3 to 5 are blanked.
                    for (index in 0 until maxLength) {
                        if (index < value.length) {
                            views[index].codeAtv.text = value.toString().toCharArray()[index].toString()
                        } else {
                            views[index].codeAtv.text = ""
                        }
                    }
                }
            }
        })
    }
}
