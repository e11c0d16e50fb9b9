/*
 * Holds one SideLine setting for each of the four edges. A side may be null, but
 * DividerBuilder.create never passes a null one.
 */
package com.sollera.android.ui.recycle

class Divider constructor(
    leftSideLine: SideLine?,
    topSideLine: SideLine?,
    rightSideLine: SideLine?,
    bottomSideLine: SideLine?
) {
    var mLeftSideLine: SideLine? = leftSideLine
    var mTopSideLine: SideLine? = topSideLine
    var mRightSideLine: SideLine? = rightSideLine
    var mBottomSideLine: SideLine? = bottomSideLine
}
