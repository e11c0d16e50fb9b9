// Stand-in for StatService of the Baidu statistics SDK (com.baidu.mobstat:mtj-sdk). The served jar's
// classes fail the JVM's bytecode verifier; analytics is a service that can't be had here, so this
// replacement accepts the events the app sends and passes them nowhere.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {

    public static void onEvent(Context context, String eventId, String label) {
    }
}
