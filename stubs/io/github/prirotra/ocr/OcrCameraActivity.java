// Stand-in for the ID-card OCR SDK's camera screen (io.github.prirotra.ocr), a vendor library
// with a native recognizer not served here: it opens for the requested card side and, having no
// camera or recognizer, closes with RESULT_CANCELED, as when the user backs out without a photo.
package io.github.prirotra.ocr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class OcrCameraActivity extends Activity {

    public static void open(Activity activity, IDCardEnum type, int requestCode) {
        Intent intent = new Intent(activity, OcrCameraActivity.class);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
