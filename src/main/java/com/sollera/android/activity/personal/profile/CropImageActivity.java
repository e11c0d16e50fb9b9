/*
 * Crops a photo into a circular avatar and uploads it. Layout binding and `afterViews` happen in
 * the `CropImageActivity_` subclass, and `afterViews` sets circle mode and loads the image given
 * by the `PARAM_PATH` extra. The save menu action writes the cropped bitmap as a JPEG and asks
 * `AvatarService` to upload it. The result comes back as an `Avatar` event on the main thread,
 * which closes the progress dialog and, on success, the screen.
 */
package com.sollera.android.activity.personal.profile;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.isseiaoki.simplecropview.CropImageView;
import com.sollera.android.R;
import com.sollera.android.activity.base.BaseActivity;
import com.sollera.android.model.Avatar;
import com.sollera.android.service.AvatarService;
import com.sollera.android.utils.BitmapUtils;
import com.sollera.android.utils.DisplayUtils;
import com.sollera.android.utils.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@EActivity(R.layout.activity_crop_image)
public class CropImageActivity extends BaseActivity {


    @ViewById
    CropImageView cropImageView;


    /**
     * Source image path from the `PARAM_PATH` extra, read in `init`.
     */
    String photoPath;

    @Bean
    AvatarService avatarService;


    @AfterViews
    void afterViews() {
        cropImageView.setCropMode(CropImageView.CropMode.CIRCLE);
        cropImageView.setGuideShowMode(CropImageView.ShowMode.NOT_SHOW);
        init();
    }

    private void init() {
        // If the file does not exist the screen toasts and finishes before any decoding.
        photoPath = getIntent().getStringExtra("PARAM_PATH");

        File file = new File(photoPath);
        if (!file.exists()) {
            ToastUtils.showShort("请稍后再试");
            finish();
            return;
        }
        cropImageView.measure(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        int widthPx = DisplayUtils.getWidthPx();
        int heightPx = DisplayUtils.getHeightPx();
        // Decodes at about half the screen size in each dimension to bound memory, then rotates by
        // the file's recorded degree so a sideways photo is shown upright.
        Bitmap sourceBitmap = BitmapUtils.decodeBitmapFromFile(photoPath, widthPx / 2, heightPx / 2);
        int degree = BitmapUtils.getBitmapDegree(photoPath);
        if(degree != 0){
            sourceBitmap = BitmapUtils.rotateBitmapByDegree(sourceBitmap, degree);
        }

        cropImageView.setImageBitmap(sourceBitmap);


    }


    /**
     * Writes the crop to a fixed `avatar.jpg` in the app's pictures directory, overwriting any
     * earlier one. The progress dialog shown here is dismissed here on failure, or in
     * `onEventMainThread` once the upload answers.
     */
    private void save() {
        showProgressDialog();
        String path = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/avatar.jpg";
        FileOutputStream fout = null;
        boolean success = false;
        try {
            fout = new FileOutputStream(path);
            // JPEG quality 10 keeps the uploaded file small. Any exception leaves `success` false.
            success = cropImageView.getCroppedBitmap().compress(Bitmap.CompressFormat.JPEG, 10, fout);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(success){
            // The subscription is tracked by the base activity, and the outcome arrives through
            // the `Avatar` event below.
            addSubscription(avatarService.getOrUpdateAvatar(path));
        }else{
            ToastUtils.showShort("上传失败，请稍后再试");
            dismissProgressDialog();
        }
    }

    /**
     * Upload outcome: success closes the screen; failure keeps it open and shows the server
     * message, or a default text when that message is blank.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Avatar avatar) {
        dismissProgressDialog();
        if (avatar.isSuccess()) {
            ToastUtils.showShort(avatar.getError_msg());
            finish();
        } else {
            ToastUtils.showShort(StringUtils.isNotBlank(avatar.getError_msg()) ? avatar.getError_msg() : "上传失败");
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the save item is handled here; other items go to the superclass.
        if (id == R.id.action_save) {
            save();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
