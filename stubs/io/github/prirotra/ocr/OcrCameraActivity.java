// Stand-in for the ID-card OCR SDK (io.github.prirotra, vendor SDK, not served): its camera screen.
// No recognition engine runs here: the screen says so and returns without a result.
package io.github.prirotra.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OcrCameraActivity extends Activity {

    public static final String EXTRA_SIDE = "ocr_side";

    public static void open(Activity activity, IDCardEnum side, int requestCode) {
        activity.startActivityForResult(new Intent(activity, OcrCameraActivity.class).putExtra(EXTRA_SIDE, side), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("证件识别暂不可用");
        text.setOnClickListener(v -> finish());
        setContentView(text);
        setResult(RESULT_CANCELED);
    }
}
