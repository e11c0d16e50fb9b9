/*
 * Renders a custom chat message as a location bubble: an image and an address line, with a tap
 * that opens an external map app. viewBinding is lateinit, so initVariableViews must bind the
 * layout from getVariableLayout before layoutVariableViews runs. layoutVariableViews decodes the
 * message's custom element JSON into ImCustomData and fills the views from it. A tap on the image
 * shows a picker, and the chosen entry decides which map helper in Utils receives the stored
 * coordinates and address.
 */
package com.sollera.android.module.im

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.reflect.TypeToken
import com.sollera.android.R
import com.sollera.android.base.BaseApp
import com.sollera.android.data.bean.ImCustomData
import com.sollera.android.databinding.RecycleItemMessageLocationBinding
import com.sollera.android.util.Utils
import com.sollera.android.util.XpopUtils
import com.sollera.android.util.ext.clicks
import com.sollera.android.util.ext.load
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

class MessageLocationHolder(itemView: View, context: Context) : MessageContentHolder(itemView) {

    private var mContext = context
    private lateinit var viewBinding: RecycleItemMessageLocationBinding
    override fun getVariableLayout(): Int {
        return R.layout.recycle_item_message_location
    }

    override fun initVariableViews() {
        viewBinding = RecycleItemMessageLocationBinding.bind(rootView)
    }

    override fun layoutVariableViews(msg: MessageInfo?, position: Int) {
        msg?.apply {
            val customElem = this.timMessage.customElem
            customElem?.let {
                // The custom data bytes are read as a String in the platform default charset,
                // UTF-8 on Android. This is the JSON payload ChatActivity builds with gToJson.
                val json = String(customElem.data)
                val chatBaseInfo: ImCustomData? =
                    BaseApp.gson.fromJson(json, object : TypeToken<ImCustomData?>() {}.type)
                chatBaseInfo?.apply {
                    // img_data holds the image as Base64 text. It is decoded to bytes before being
                    // loaded into urlAiv.
                    viewBinding.urlAiv.load(
                        EncodeUtils.base64Decode(chatBaseInfo.img_data)
                    )
                    viewBinding.tipAtv.text = chatBaseInfo.address
                    // The click handler is attached on each bind and captures the chatBaseInfo of
                    // the message being bound.
                    viewBinding.urlAiv.clicks {
                        XpopUtils.showMap(rootView.context) { _, _, position ->
                            when(position){
                                // Position 0 calls Utils.goBaiduMap and 1 calls Utils.goGaodeMap,
                                // each with latitude, longitude and address. Any other position
                                // does nothing.
                                0->{
                                    Utils.goBaiduMap(rootView.context, chatBaseInfo.latitude,chatBaseInfo.longitude,chatBaseInfo.address)
                                }
                                1->{
                                    Utils.goGaodeMap(rootView.context, chatBaseInfo.latitude,chatBaseInfo.longitude,chatBaseInfo.address)

                                }
                            }
                        }
                    }
                }

            }
        }
    }
}
