/*
 * Copies a fixed text to the clipboard when the roomLayout view is tapped and tells the user to
 * open the messaging app; afterViews must run first, because the click handler uses the clipboard
 * manager it fetches.
 */
package com.sollera.android.activity.personal;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.utils.ToastUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_follow_wx)
public class FollowWXActivity extends BaseActivity {

    ClipboardManager myClipboard;

    @AfterViews
    public void afterViews() {
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
    }

    @Click
    void roomLayout() {
        ClipData clip = ClipData.newPlainText("text", "demo_wx_0001");
        // Replaces whatever the primary clip held before.
        myClipboard.setPrimaryClip(clip);
        //显示一个Toast提示用户
        ToastUtils.showLong("复制完成,请打开微信关注");
    }

}
