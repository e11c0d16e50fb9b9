// Stand-in for TUIKit's IBaseInfo (a marker type).
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseInfo {
}
