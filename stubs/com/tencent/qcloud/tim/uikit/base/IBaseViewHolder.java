// Stand-in for TUIKit's IBaseViewHolder (a marker type).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}
