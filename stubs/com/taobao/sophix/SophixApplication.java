// Stand-in for the Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, vendor repository,
// not served): the stub application that would load patches before the real application starts.
// No patch is ever loaded here.
package com.taobao.sophix;

import android.app.Application;

public class SophixApplication extends Application {
}
