/*
 * Shows the string from the "text" intent extra in tv_content. A missing extra sets null, which
 * leaves the view empty.
 */
package com.sollera.android.activity.personal;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sollera.android.R;

public class TextShowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_show);
        TextView textView = (TextView) findViewById(R.id.tv_content);
        textView.setText(getIntent().getStringExtra("text"));

    }

}
