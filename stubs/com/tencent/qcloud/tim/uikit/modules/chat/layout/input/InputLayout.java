// Stand-in for TUIKit's InputLayout: a text box with a send button, and a row of the chat's extra actions.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

public class InputLayout extends LinearLayout {
    private final ChatLayout chatLayout;
    private final EditText inputText;
    private final LinearLayout actions;

    public InputLayout(Context context, ChatLayout chatLayout) {
        super(context);
        this.chatLayout = chatLayout;
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        inputText = new EditText(context);
        row.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = inputText.getText().toString().trim();
            if (text.isEmpty()) return;
            chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
            inputText.setText("");
        });
        row.addView(send);
        addView(row);
        actions = new LinearLayout(context);
        addView(actions);
    }

    public EditText getInputText() {
        return inputText;
    }

    /** The stand-in offers no video recording. */
    public void disableVideoRecordAction(boolean disable) {
    }

    /** The stand-in offers no file sending. */
    public void disableSendFileAction(boolean disable) {
    }

    public void addAction(InputMoreActionUnit action) {
        TextView button = new TextView(getContext());
        if (action.getTitleId() != 0) button.setText(action.getTitleId());
        button.setCompoundDrawablesWithIntrinsicBounds(0, action.getIconResId(), 0, 0);
        button.setPadding(24, 12, 24, 12);
        button.setOnClickListener(v -> {
            ChatInfo chatInfo = chatLayout.getChatInfo();
            if (chatInfo != null) action.onAction(chatInfo.getId(), chatInfo.getType());
        });
        actions.addView(button);
    }
}
