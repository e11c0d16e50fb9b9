// Stand-in for the Baidu location SDK's listener (com.baidu.lbsyun, not served here).
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
