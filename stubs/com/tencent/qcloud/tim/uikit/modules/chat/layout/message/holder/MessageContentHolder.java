// Stand-in for TUIKit's MessageContentHolder: a message row whose content frame (the view tagged
// "msg_content" in message_adapter_item_content, else the row itself) receives getVariableLayout().
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.base.IBaseViewHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public abstract class MessageContentHolder extends RecyclerView.ViewHolder implements IBaseViewHolder {
    public View rootView;

    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        View frame = itemView.findViewWithTag("msg_content");
        ViewGroup content = (ViewGroup) (frame != null ? frame : itemView);
        LayoutInflater.from(itemView.getContext()).inflate(getVariableLayout(), content, true);
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /**
     * Only forwards to layoutVariableViews here; TUIKit's holder also lays out avatar, nickname
     * and send status.
     */
    public void layoutViews(MessageInfo msg, int position) {
        layoutVariableViews(msg, position);
    }
}
