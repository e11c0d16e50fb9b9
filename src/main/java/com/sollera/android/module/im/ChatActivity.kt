/*
 * Opens a one-to-one chat screen on the TUIKit chat view and adds location sharing to it. start
 * puts the peer's name and id into the intent. init reads them back, registers a chat listener
 * that turns custom messages into location bubbles, configures the chat and its input bar, and
 * adds a location action. That action launches PlaceMapActivity through the map launcher, whose
 * result is serialized to JSON and sent as a custom message. The listener and the chat are
 * released in onDestroy.
 */
package com.sollera.android.module.im

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.sollera.android.R
import com.sollera.android.base.BaseActivity
import com.sollera.android.base.NoViewModel
import com.sollera.android.data.bean.ImCustomData
import com.sollera.android.databinding.ActivityChatBinding
import com.sollera.android.module.home.view.PlaceMapActivity
import com.sollera.android.util.ext.gToJson
import com.sollera.android.util.ext.setGone
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tim.uikit.base.IBaseAction
import com.tencent.qcloud.tim.uikit.base.IBaseInfo
import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil

class ChatActivity : BaseActivity<NoViewModel, ActivityChatBinding>() {

    /**
     * Kept so onDestroy can remove this same instance from the shared listener manager.
     */
    private var listener: TUIChatControllerListener? = null
    private var name = ""
    private var chatId = ""


    override fun init() {
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .init()

        // Missing extras fall back to empty strings, so setup still runs. The keys must match
        // those written in start.
        name = intent.getStringExtra("name") ?: ""
        chatId = intent.getStringExtra("id") ?: ""
        setToolbar(name)
        with(mViewBinding.chat) {

            listener = object : TUIChatControllerListener {
                // The listener adds no more-actions itself; the location action is added to the
                // input layout directly further below.
                override fun onRegisterMoreActions(): MutableList<IBaseAction> {
                    return mutableListOf()
                }

                /** 添加其他类型的消息在这里实现 **/
                override fun createCommonInfoFromTimMessage(timMessage: V2TIMMessage): IBaseInfo {
                    // Every message routed here is marked MSG_TYPE_CUSTOM, so all of them are
                    // drawn by the holder built in createCommonViewHolder.
                    val messageInfo = MessageInfo()
                    // Direction and sender are taken from the message itself, with a
                    // fixed 200x120 size.
                    messageInfo.isSelf = timMessage.isSelf
                    // The time is the message's send time, stored in seconds.
                    messageInfo.msgTime =
                        timMessage.timestamp
                    messageInfo.msgType = MessageInfo.MSG_TYPE_CUSTOM

                    messageInfo.fromUser = timMessage.sender
                    messageInfo.extra = "自定义"
                    messageInfo.imgWidth = 200
                    messageInfo.imgHeight = 120
                    messageInfo.timMessage = timMessage

                    return messageInfo
                }

                /** 自定义消息渲染在这里 **/
                override fun createCommonViewHolder(
                    parent: ViewGroup?,
                    viewType: Int
                ): IBaseViewHolder {
                    // viewType is ignored, so every custom message gets a MessageLocationHolder,
                    // which fills its content from the message's custom element JSON.
                    val contentView =
                        layoutInflater.inflate(R.layout.message_adapter_item_content, parent, false)
                    return MessageLocationHolder(contentView, this@ChatActivity)

                }

                override fun bindCommonViewHolder(
                    baseViewHolder: IBaseViewHolder?,
                    baseInfo: IBaseInfo?,
                    position: Int
                ): Boolean {
                    return true
                }
            }
            // The manager is obtained with getInstance and is shared, so this listener stays
            // registered after the screen closes unless onDestroy removes it.
            TUIKitListenerManager.getInstance().addChatListener(listener)
            initDefault()

            val chatInfo = ChatInfo()
            chatInfo.chatName = name
            chatInfo.id = chatId
            // one-to-one chat
            chatInfo.type = 1
            setChatInfo(chatInfo)
            // Video recording and file sending are switched off in the input bar before the
            // location action is added.
            mViewBinding.chat.inputLayout.disableVideoRecordAction(true)
            mViewBinding.chat.inputLayout.disableSendFileAction(true)
            var action = object : InputMoreActionUnit() {
                override fun onAction(chatInfoId: String?, chatType: Int) {
                    // Only launches the map picker; the picked location arrives in the map
                    // launcher's result callback, not here.
                    map.launch(PlaceMapActivity.start(this@ChatActivity, -1, ""))
                }

            }
            action.iconResId = R.drawable.ic_chat_location
            action.setTitleId(R.string.location)
            mViewBinding.chat.inputLayout.addAction(action)

            // The chat view's own title bar is hidden, leaving the toolbar set by setToolbar(name)
            // to show the title.
            titleBar.setGone()
            mViewBinding.chat.messageLayout.setAvatarRadius(50)
            mViewBinding.chat.messageLayout.setAvatarSize(intArrayOf(50, 50))
        }
    }

    /**
     * Registered as a property initializer during construction, which meets the AndroidX rule that
     * result launchers be registered before the activity is started.
     */
    private val map = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        val data = it.data
        // With no result data, for example when the picker is closed without choosing, nothing is
        // sent. Otherwise the ImCustomData is turned into JSON with gToJson and sent as a custom
        // message. MessageLocationHolder parses that same JSON back into ImCustomData, so both
        // sides depend on the same field names.
        if (data != null) {
            val location: ImCustomData = data.getSerializableExtra("location") as ImCustomData
            LogUtils.e(location.toString())
            mViewBinding.chat.sendMessage(
                MessageInfoUtil.buildCustomMessage(
                    location.gToJson()
                ), false
            )


        }
    }

    override fun onDestroy() {
        // Exits the chat and unregisters the listener added in init, so no listener from this
        // screen is left in the shared manager.
        mViewBinding.chat.exitChat()
        listener?.let { TUIKitListenerManager.getInstance().removeChatListener(it) }
        super.onDestroy()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use ChatActivity.start directly. The extras written here are
         * the ones init reads.
         */
        @JvmStatic
        fun start(context: Context, name: String, id: String) {
            val intent = Intent(context, ChatActivity::class.java)
                .putExtra("name", name)
                .putExtra("id", id)
            context.startActivity(intent)
        }
    }
}
