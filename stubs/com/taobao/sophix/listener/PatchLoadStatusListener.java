// Stand-in for the Sophix hot-fix SDK (vendor repository, not served): the patch status callback.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
