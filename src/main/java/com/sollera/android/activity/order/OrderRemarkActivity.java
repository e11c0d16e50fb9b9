/*
 * Lets the user edit an order remark and returns it to the caller.
 * startActivityWithRemarkForResult passes the current text under the "remark" extra; initData
 * pre-fills the field and keeps a length counter up to date; onClickSubmit sends the trimmed text
 * back under the same key with RESULT_OK and closes the screen.
 */
package com.sollera.android.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.utils.StringUtils;

public class OrderRemarkActivity extends BaseActivity {
    @BindView(R.id.remark_et)
    EditText remark_et;
    @BindView(R.id.remark_lenght_tv)
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_remark);
        ButterKnife.bind(this);
        initToolbar();
        initData();
    }

    private void initData(){
        Intent intent = getIntent();
        String remark = intent.getStringExtra("remark");
        // The watcher is added before setText, so a pre-filled remark also updates the counter.
        remark_et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Example: 12 characters display as 12/50.
                    textView.setText(String.format("%d/50",s.length()));
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });

        // A blank remark leaves the field empty, and the counter keeps the text from the layout.
        if (StringUtils.isNotBlank(remark)){
            remark_et.setText(remark);
        }

    }

    public void onClickSubmit(View view){
        Intent intent = new Intent();
        // Trimmed, so an all-space entry comes back as an empty string rather than null.
        String remark = remark_et.getText().toString().trim();
        intent.putExtra("remark", remark);
        setResult(RESULT_OK, intent);
        toast("备注已保存");
        finish();
    }

    /**
     * The caller gets the edited text in onActivityResult, under the "remark" extra, with the
     * requestCode it passed here.
     */
    public static void startActivityWithRemarkForResult(Activity activity, String remark, int requestCode) {
        Intent intent = new Intent(activity, OrderRemarkActivity.class);
        intent.putExtra("remark", remark);
        activity.startActivityForResult(intent, requestCode);
    }
}
