// Stand-in for TUIKit's MessageInfoUtil: builds the messages the logged-in user sends, and turns stored ones back into MessageInfo.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.nio.charset.StandardCharsets;

public class MessageInfoUtil {
    /** What a custom message reads as in lists. */
    public static final String CUSTOM_MESSAGE_TEXT = "[自定义消息]";

    public static MessageInfo buildTextMessage(String text) {
        return TIMMessage2MessageInfo(new V2TIMMessage(V2TIMManager.getInstance().getLoginUser(),
                System.currentTimeMillis() / 1000, new V2TIMTextElem(text), null));
    }

    public static MessageInfo buildCustomMessage(String data) {
        return TIMMessage2MessageInfo(new V2TIMMessage(V2TIMManager.getInstance().getLoginUser(),
                System.currentTimeMillis() / 1000, null, new V2TIMCustomElem(data.getBytes(StandardCharsets.UTF_8))));
    }

    /**
     * This stub tells only custom from text and reads any other message as text, unlike TUIKit,
     * which also converts image, sound, video and file elements.
     */
    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        MessageInfo info = new MessageInfo();
        boolean custom = message.getCustomElem() != null;
        info.setMsgType(custom ? MessageInfo.MSG_TYPE_CUSTOM : MessageInfo.MSG_TYPE_TEXT);
        info.setExtra(custom ? CUSTOM_MESSAGE_TEXT : message.getTextElem().getText());
        info.setFromUser(message.getSender());
        info.setSelf(message.isSelf());
        info.setMsgTime(message.getTimestamp());
        info.setTimMessage(message);
        return info;
    }
}
