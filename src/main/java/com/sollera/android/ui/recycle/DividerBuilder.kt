/*
 * Builds a Divider by collecting an optional SideLine for each edge through chained setters, and
 * each setter returns the same builder. The create method puts a disabled line on any edge that
 * was never set, so the Divider it returns has no null side.
 */
package com.sollera.android.ui.recycle

class DividerBuilder  {

    private var mLeftSideLine:SideLine? = null

    private var mTopSideLine:SideLine? = null

    private var mRightSideLine:SideLine? = null

    private var mBottomSideLine:SideLine? = null

    /**
     * Calling this again replaces the earlier left line. The top, right and bottom setters work
     * the same way for their own edge.
     */
    fun setLeftSideLine(
        isHave: Boolean,
        color: Int,
        widthDp: Float,
        startPaddingDp: Float,
        endPaddingDp: Float
    ): DividerBuilder {
        mLeftSideLine = SideLine(
            isHave, color,
            widthDp,
            startPaddingDp,
            endPaddingDp
        )
        return this
    }

    fun setTopSideLine(
        isHave: Boolean,
        color: Int,
        widthDp: Float,
        startPaddingDp: Float,
        endPaddingDp: Float
    ):DividerBuilder{
        mTopSideLine = SideLine(
            isHave, color,
            widthDp,
            startPaddingDp,
            endPaddingDp
        )
        return this
    }

    fun setRightSideLine(
        isHave: Boolean,
        color: Int,
        widthDp: Float,
        startPaddingDp: Float,
        endPaddingDp: Float
    ):DividerBuilder{
        mRightSideLine = SideLine(
            isHave, color,
            widthDp,
            startPaddingDp,
            endPaddingDp
        )
        return this
    }

    fun setBottomSideLine(
        isHave: Boolean,
        color: Int,
        widthDp: Float,
        startPaddingDp: Float,
        endPaddingDp: Float
    ):DividerBuilder{
        mBottomSideLine = SideLine(
            isHave, color,
            widthDp,
            startPaddingDp,
            endPaddingDp
        )
        return this
    }

    fun create():Divider{

        // This is the default for unset edges: isHave is false and the width and both paddings are
        // 0. One instance is shared by every edge that was not set.
        val noSide = SideLine(
            false, 0xFF666666.toInt(),
            0f,
            0f,
            0f
        )

        // The defaults are stored back in the builder's fields, so no edge is null after create. A
        // setter called later still replaces the line on its own edge.
        if (mLeftSideLine == null){
            mLeftSideLine = noSide
        }

        if (mTopSideLine == null){
            mTopSideLine = noSide
        }

        if (mRightSideLine == null){
            mRightSideLine = noSide
        }

        if (mBottomSideLine == null){
            mBottomSideLine = noSide
        }

        return Divider(
            mLeftSideLine,
            mTopSideLine,
            mRightSideLine,
            mBottomSideLine
        )
    }

}
