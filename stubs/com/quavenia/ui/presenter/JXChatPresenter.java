// Stand-in for the customer-service SDK (com.quavenia, vendor SDK, not served): the chat screen's
// presenter, of which the app only copies a text to the clipboard.
package com.quavenia.ui.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class JXChatPresenter {
    private final Context context;

    public JXChatPresenter(Context context) {
        this.context = context;
    }

    public void copyTextMessage(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        }
    }
}
