// Stand-in for TUIKit's IBaseAction (a marker type).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}
