/*
 * Runs a camera view and saves each captured picture to the file path given in the "output" extra,
 * then opens CameraPreviewActivity on that same path. A RESULT_OK from the preview is passed back
 * up and closes this screen. Any other result leaves the camera open for another shot.
 */
package com.sollera.android.activity.identity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.FileCallback;
import com.otaliastudios.cameraview.PictureResult;

import java.io.File;

public class CameraRectangleActivity extends BaseActivity {

    /**
     * Tied to this activity's lifecycle in initCamera, so the camera opens and closes with the
     * screen.
     */
    private CameraView camera;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Callers must supply this path, because the picture callback builds a File from it.
        path = getIntent().getStringExtra("output");
        setContentView(R.layout.activity_camera_rectangle);
        initToolbar();
        initCamera();
    }

    private void initCamera() {

        camera = findViewById(R.id.camera);
        camera.setLifecycleOwner(this);
        camera.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {

                // The preview starts only once the file is written, so it reads a complete image
                // from the same path.
                result.toFile(new File(path), new FileCallback() {
                    @Override
                    public void onFileReady(@Nullable File file) {
                        Intent intent = new Intent(CameraRectangleActivity.this, CameraPreviewActivity.class);
                        intent.putExtra("output", path);
                        startActivityForResult(intent, 0);
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK, which the preview sends when its photo is accepted, closes the camera
        // and reports success to the screen that opened it.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    public void onClickCapture(View view) {
        // Starts an asynchronous capture, whose result arrives in the onPictureTaken listener
        // registered in initCamera.
        camera.takePicture();
    }
}
