// Stand-in for TUIKit's ConversationManagerKit: the logged-in user's conversations, held in memory
// (the IM service that would keep them can't be reached).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConversationManagerKit {
    private static final ConversationManagerKit instance = new ConversationManagerKit();
    /** user id → (conversation id → conversation), most recently active last. */
    private final Map<String, LinkedHashMap<String, ConversationInfo>> byUser = new HashMap<>();
    private final List<Runnable> changeListeners = new ArrayList<>();

    public static ConversationManagerKit getInstance() {
        return instance;
    }

    private LinkedHashMap<String, ConversationInfo> mine() {
        String user = V2TIMManager.getInstance().getLoginUser();
        if (user == null) return new LinkedHashMap<>();
        LinkedHashMap<String, ConversationInfo> map = byUser.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            byUser.put(user, map);
        }
        return map;
    }

    /** Most recently active first. */
    public List<ConversationInfo> getConversationList() {
        List<ConversationInfo> list = new ArrayList<>(mine().values());
        Collections.reverse(list);
        return list;
    }

    public ConversationInfo getConversation(String id) {
        return mine().get(id);
    }

    /** Stores a message sent in the conversation with id, opening the conversation if new. */
    public void addMessage(String id, String title, V2TIMMessage message) {
        LinkedHashMap<String, ConversationInfo> map = mine();
        ConversationInfo conversation = map.remove(id);
        if (conversation == null) conversation = new ConversationInfo(id, title);
        conversation.setTitle(title);
        conversation.getMessages().add(message);
        map.put(id, conversation);
        for (Runnable listener : new ArrayList<>(changeListeners)) listener.run();
    }

    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }
}
