// Stand-in for TUIKit's MessageLayout: the list of a chat's messages. Custom messages are drawn by the
// app's TUIChatControllerListener view holders, the others as plain text (own messages on the right).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.base.TUIChatControllerListener;
import com.tencent.qcloud.tim.uikit.base.TUIKitListenerManager;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<MessageInfo> messages = new ArrayList<>();

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return messages.get(position).getMsgType();
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == MessageInfo.MSG_TYPE_CUSTOM) {
                    for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                        IBaseViewHolder holder = listener.createCommonViewHolder(parent, viewType);
                        if (holder instanceof ViewHolder) return (ViewHolder) holder;
                    }
                }
                TextView text = new TextView(parent.getContext());
                text.setPadding(24, 12, 24, 12);
                text.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new ViewHolder(text) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MessageInfo msg = messages.get(position);
                if (holder instanceof MessageContentHolder) ((MessageContentHolder) holder).layoutViews(msg, position);
                if (holder instanceof IBaseViewHolder) {
                    for (TUIChatControllerListener listener : TUIKitListenerManager.getInstance().getTUIChatListeners()) {
                        if (listener.bindCommonViewHolder((IBaseViewHolder) holder, msg, position)) break;
                    }
                } else {
                    TextView text = (TextView) holder.itemView;
                    text.setText(String.valueOf(msg.getExtra()));
                    text.setGravity(msg.isSelf() ? Gravity.END : Gravity.START);
                }
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
    }

    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    public void addMessage(MessageInfo msg) {
        messages.add(msg);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToPosition(messages.size() - 1);
    }

    /** The stand-in list shows no avatars. */
    public void setAvatarRadius(int radius) {
    }

    /** The stand-in list shows no avatars. */
    public void setAvatarSize(int[] size) {
    }
}
