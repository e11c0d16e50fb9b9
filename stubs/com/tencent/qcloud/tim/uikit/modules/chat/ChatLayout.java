// Stand-in for TUIKit's ChatLayout: title bar, message list and input of one chat. Sent messages are
// kept in memory (ConversationManagerKit), as the IM service can't be reached.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IBaseAction;
import com.tencent.qcloud.tim.uikit.base.IBaseInfo;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TextView titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        addView(titleBar);
        messageLayout = new MessageLayout(context);
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputLayout = new InputLayout(context, this);
        addView(inputLayout);
    }

    /** Adds the extra input actions that the app's chat listeners register. */
    public void initDefault() {
        for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
            List<IBaseAction> actions = listener.onRegisterMoreActions();
            if (actions == null) continue;
            for (IBaseAction action : actions) {
                if (action instanceof InputMoreActionUnit) inputLayout.addAction((InputMoreActionUnit) action);
            }
        }
    }

    /** Opens the chat and shows the messages kept for it. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        titleBar.setText(chatInfo.getChatName());
        List<MessageInfo> history = new ArrayList<>();
        ConversationInfo conversation = ConversationManagerKit.getInstance().getConversation(chatInfo.getId());
        if (conversation != null) {
            for (V2TIMMessage message : conversation.getMessages()) history.add(toMessageInfo(message));
        }
        messageLayout.setMessages(history);
    }

    private static MessageInfo toMessageInfo(V2TIMMessage message) {
        if (message.getCustomElem() != null) {
            for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                IBaseInfo info = listener.createCommonInfoFromTimMessage(message);
                if (info instanceof MessageInfo) return (MessageInfo) info;
            }
        }
        return MessageInfoUtil.TIMMessage2MessageInfo(message);
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** Sends msg in the open chat; nothing is sent without an open chat or a logged-in user. */
    public void sendMessage(MessageInfo msg, boolean retry) {
        // The retry flag is ignored here, while TUIKit uses it to resend a message that failed to
        // send.
        if (chatInfo == null || msg == null || V2TIMManager.getInstance().getLoginUser() == null) return;
        ConversationManagerKit.getInstance().addMessage(chatInfo.getId(), chatInfo.getChatName(), msg.getTimMessage());
        messageLayout.addMessage(msg);
    }

    public void exitChat() {
        chatInfo = null;
    }

    public TextView getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
