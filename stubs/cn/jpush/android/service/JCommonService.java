// Stand-in for the JPush SDK (cn.jpush.android.service.JCommonService), which no registry here serves:
// the service the app extends and registers; it does no work here.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
