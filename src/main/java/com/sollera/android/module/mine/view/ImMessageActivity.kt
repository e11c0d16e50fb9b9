/*
 * Shows the chat conversation list under this screen's own toolbar and opens a chat screen for
 * whichever conversation is tapped.
 */
package com.sollera.android.module.mine.view

import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.databinding.ActivityImMessageBinding
import com.sollera.android.module.im.ChatActivity
import com.sollera.android.util.ext.setGone

class ImMessageActivity : BaseActivity<NoViewModel, ActivityImMessageBinding>() {

    override fun init() {
        setToolbar("咨询")

        // The layout's built-in title bar is hidden so that only the toolbar set above carries the
        // title.
        mViewBinding.imLayout.titleBar.setGone()
        mViewBinding.imLayout.initDefault()

        // 设置会话列表条目的文字大小和头像圆角
        mViewBinding.imLayout.conversationList.setItemTopTextSize(14)
        mViewBinding.imLayout.conversationList.setItemBottomTextSize(12)
        mViewBinding.imLayout.conversationList.setItemDateTextSize(12)
        mViewBinding.imLayout.conversationList.setItemAvatarRadius(4)
    }

    override fun initListener() {
        // Only the conversation's title and id are passed on to ChatActivity; the view and
        // position arguments go unused.
        mViewBinding.imLayout.conversationList.setOnItemClickListener { view, position, messageInfo ->
            ChatActivity.start(this, messageInfo.title, messageInfo.id)
        }
    }


}
