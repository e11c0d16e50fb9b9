// Stand-in for TUIKit's TUIChatControllerListener: lets the app add input actions and draw its custom messages.
package com.tencent.qcloud.tim.uikit.base;

import android.view.ViewGroup;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface TUIChatControllerListener {
    List<IBaseAction> onRegisterMoreActions();

    IBaseInfo createCommonInfoFromTimMessage(V2TIMMessage timMessage);

    IBaseViewHolder createCommonViewHolder(ViewGroup parent, int viewType);

    boolean bindCommonViewHolder(IBaseViewHolder baseViewHolder, IBaseInfo baseInfo, int position);
}
