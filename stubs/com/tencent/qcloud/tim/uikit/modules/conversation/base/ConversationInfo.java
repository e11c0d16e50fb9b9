// Stand-in for TUIKit's ConversationInfo: one conversation, with its messages held in memory.
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationInfo {
    private final String id;
    private String title;
    private final List<V2TIMMessage> messages = new ArrayList<>();

    public ConversationInfo(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The messages, oldest first. */
    public List<V2TIMMessage> getMessages() {
        return messages;
    }

    /**
     * Builds a new MessageInfo from the newest message on each call, unlike TUIKit, which returns
     * a stored one.
     */
    public MessageInfo getLastMessage() {
        return messages.isEmpty() ? null : MessageInfoUtil.TIMMessage2MessageInfo(messages.get(messages.size() - 1));
    }
}
