// Stand-in for TUIKit's TUIKitListenerManager: holds the app's chat listeners.
package com.tencent.qcloud.tim.uikit.base;

import java.util.ArrayList;
import java.util.List;

public class TUIKitListenerManager {
    private static final TUIKitListenerManager instance = new TUIKitListenerManager();
    private final List<TUIChatControllerListener> chatListeners = new ArrayList<>();

    public static TUIKitListenerManager getInstance() {
        return instance;
    }

    public void addChatListener(TUIChatControllerListener listener) {
        chatListeners.add(listener);
    }

    public void removeChatListener(TUIChatControllerListener listener) {
        chatListeners.remove(listener);
    }

    public List<TUIChatControllerListener> getTUIChatListeners() {
        return new ArrayList<>(chatListeners);
    }
}
