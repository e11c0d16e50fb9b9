// Stand-in for UMeng share's ShareCallbackActivity (the share app's result entry): no share is ever
// made, so there is no result to handle and it closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class ShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
