/*
 * Entry activity for incoming URIs. It turns the URI path into a target activity and the query
 * into its intent, starts that target on top of a fresh MainActivity task, and then always
 * finishes itself.
 */
package com.sollera.android.activity.main;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.sollera.android.R;
import com.sollera.android.utils.ArgUtils;
import com.sollera.android.utils.ExceptionUtils;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_dispatcher)
public class SchemeDispatcherActivity extends AppCompatActivity {

    @AfterViews
    void afterViews() {
        startDispacher();
        finish();
    }

    private void startDispacher() {
        try {
            Uri uri = getIntent().getData();
            // A launch without data simply opens the main screen.
            if (uri == null) {
                MainActivity.startActivity(this);
                return;
            }
            String act = uri.getPath();
            // An empty path launches nothing, yet the activity still finishes in afterViews.
            if (TextUtils.isEmpty(act)) {
                return;
            }
            // Drops the leading slash, so a path of "/foo" becomes "foo" before ArgUtils maps it
            // to a class name.
            act = act.substring(1);
            act = ArgUtils.getRealClassName(act);
            String query = uri.getEncodedQuery();
            Intent intentGo = ArgUtils.getIntent(this, act, query);
            Intent intentMain = new Intent(this,MainActivity.class);
            // NEW_TASK with CLEAR_TASK makes MainActivity the root of a new task, and the target
            // intent is stacked above it, so going back lands on the main screen.
            intentMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivities(new Intent[]{intentMain,intentGo});
        } catch (Exception e) {
            ExceptionUtils.printAndUpload(e);
        }
    }
}
