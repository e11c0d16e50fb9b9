/*
 * Provides a title bar wrapping a Toolbar. Construction inflates the bound layout, reads the
 * TitleToolBar attributes and sets the back navigation, title, background, status-bar padding,
 * right icon and text, and bottom line. Public setters change the title, menu and back icon later.
 * A back tap calls onNavigationClick, which hands the view to the held listener when there is one
 * and otherwise finishes the hosting Activity.
 */
package com.sollera.android.ui.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.sollera.android.R
import com.sollera.android.databinding.TitleBaseViewBinding

class TitleToolBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    lateinit var viewBinding: TitleBaseViewBinding

    /** 每个实例单独管理点击事件 */
    private var mListener: View.OnClickListener? = null


    init {
        initView(context, attrs)

    }




    private fun initView(context: Context, attrs: AttributeSet?) {
        viewBinding = TitleBaseViewBinding.inflate(LayoutInflater.from(context), this, true)

        // 解析attr
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar)

        // 1.左侧相关
        val isShowBack = ta.getBoolean(R.styleable.TitleToolBar_ttbIsShowBack, true)
        val backIcon = ta.getResourceId(R.styleable.TitleToolBar_ttbBackIcon, R.mipmap.icon_back)

        // 2.标题相关
        val title = ta.getString(R.styleable.TitleToolBar_ttbTitle)
        val titleColor =
            ta.getColor(R.styleable.TitleToolBar_ttbTitleColor, Color.BLACK)
        // getDimension returns pixels, which is why the size is later applied with
        // COMPLEX_UNIT_PX; a value of 0 keeps the layout's own size.
        val titleSize = ta.getDimension(R.styleable.TitleToolBar_ttbTitleSize, 0f)

        // 3.背景相关
        val backgroundColor = ta.getColor(R.styleable.TitleToolBar_ttbBackgroundColor, Color.WHITE)
        // -1 marks that no background image or right icon was given, and it is checked for below.
        val backgroundImage =
            ta.getResourceId(R.styleable.TitleToolBar_ttbBackgroundImage, -1)

        // 4.右侧相关
        val rightIcon = ta.getResourceId(R.styleable.TitleToolBar_ttbRightIcon, -1)
        val rightText = ta.getString(R.styleable.TitleToolBar_ttbRightText)
        val rightTextColor =
            ta.getColor(R.styleable.TitleToolBar_ttbRightTextColor, Color.BLACK)

        // 5.底部线相关
        val isShowBottomLine =
            ta.getBoolean(R.styleable.TitleToolBar_ttbIsShowBottomLine, false)

        // 6.状态栏相关
        val isShowStatusPadding = ta.getBoolean(R.styleable.TitleToolBar_ttbIsShowStatusPadding, true)
        ta.recycle()


        // 1.左侧相关
        if (isShowBack){
             viewBinding.titleBar.setNavigationIcon(backIcon)
             viewBinding.titleBar.setNavigationOnClickListener {
                 onNavigationClick(it)
             }
        }

        // 5.底部线相关
        if (isShowBottomLine){
            viewBinding.vTitleLine.visibility = View.VISIBLE
        }else{
            viewBinding.vTitleLine.visibility = View.GONE
        }

        // 2.标题相关
        viewBinding.tvCenterTitle.text = title
        if (titleSize != 0f){
            viewBinding.tvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }

        // Black doubles as the default, so an explicitly black title color leaves the layout's own
        // color in place.
        if (titleColor != Color.BLACK){
            viewBinding.tvCenterTitle.setTextColor(titleColor)
        }



        // 3.背景相关
        if (backgroundImage == -1){
            // During construction this view has no parent yet, so rootView resolves to the toolbar
            // itself.
            this.rootView.setBackgroundColor(backgroundColor)

        }else{
            this.rootView.setBackgroundResource(backgroundImage)
        }
        // 留出状态栏的间距
        if (isShowStatusPadding){
            // The top padding equals the status bar height from BarUtils, and this is on by
            // default.
            this.rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }


        // 4.右侧相关
        if (rightIcon != -1){
            viewBinding.ivRight.setImageResource(rightIcon)
        }
        // A null rightText clears the text, while the right text color is always applied.
        viewBinding.tvRight.text = rightText
        viewBinding.tvRight.setTextColor(rightTextColor)
    }



    fun setTitle(title: String) {
        viewBinding.tvCenterTitle.text = title
    }

    /**
     * Every call replaces the overflow icon with R.mipmap.ic_launcher, whatever the menu; menu
     * must be a menu resource id.
     */
    fun setMenu(menu: Int) {
        // 设置更多按钮（就是那个由三个点组成的按钮）中的图标
        viewBinding.titleBar.overflowIcon = resources.getDrawable(R.mipmap.ic_launcher, null)
        // 通过菜单文件（menu.xml）给Toolbar添加菜单项
        viewBinding.titleBar.inflateMenu(menu)
    }




    /**
     * Passing false does nothing, so an icon set earlier stays visible.
     */
    fun setBack(isShowBack: Boolean, backIcon: Int) {
        if (isShowBack) {
            viewBinding.titleBar.setNavigationIcon(backIcon)
            viewBinding.titleBar.setNavigationOnClickListener {
                onNavigationClick(it)
            }
        }
    }


    /**
     * 左侧箭头图标的点击事件处理
     *
     * @param v View
     */
    private fun onNavigationClick(v: View) {
        // With no listener, a back tap closes the screen only when the view's context is an
        // Activity; a wrapped context leaves it open.
        if (mListener == null) {
            if (v.context is Activity) {
                (v.context as Activity).finish()
            }
        } else {
            mListener?.onClick(v)
        }
    }
}
