/*
 * Opens the camera or the system picker and, in onActivityResult, turns what comes back into
 * TImage objects, each passed through compress, then hands them as one TResult to takeSuccess,
 * which subclasses override. The camera writes into captureFile through a FileProvider URI, and
 * captureFile is kept in the saved state so the shot can still be found if the activity is
 * recreated while the camera app is open. Album results are cut to pickLimit, which pickMultiple
 * sets before it starts the picker. A cancelled pick, or one that yields no usable image, never
 * reaches takeSuccess.
 */
package com.sollera.android.activity.base;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.sollera.android.utils.BitmapUtils;
import com.sollera.android.utils.ExceptionUtils;
import com.sollera.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Parent of the screens that attach photos: a photo from the camera or several from the album,
 * each re-encoded smaller for upload, handed to takeSuccess.
 */
public class BaseTakePhotoActivity extends BaseActivity {

    /**
     * Request codes that tell onActivityResult whether the result is a camera shot or an album
     * pick.
     */
    protected static final int REQUEST_CAPTURE = 7001;
    protected static final int REQUEST_PICK = 7002;
    /** Size in KB above which a photo is re-encoded smaller. */
    private static final int COMPRESS_KB = 500;

    /**
     * Created fresh on each pickFromCapture; the camera app writes the photo into it, so it is
     * empty until a shot is taken.
     */
    private File captureFile;
    /**
     * Most images kept from one album result; only pickMultiple sets it.
     */
    private int pickLimit;

    /** Opens the camera; the shot comes back to takeSuccess. */
    protected void pickFromCapture() {
        // If the file can't be created, the camera is not opened at all, since it would have
        // nowhere to write.
        try {
            captureFile = FileUtils.createImageFile(this);
        } catch (IOException e) {
            ExceptionUtils.print(e);
            toast("无法创建照片文件");
            return;
        }
        // The authority must match a provider declared in the manifest, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, "com.sollera.android.fileProvider", captureFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Without these grants the camera app could not write to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startPick(intent, REQUEST_CAPTURE);
    }

    /** Opens the album for up to limit pictures; they come back to takeSuccess. */
    protected void pickMultiple(int limit) {
        // Zero or fewer slots left means the limit is already reached, so no picker opens.
        if (limit <= 0) {
            toast("已达到可选图片张数");
            return;
        }
        pickLimit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multi-select is asked for only when more than one image is allowed; a picker may still
        // return more, which onActivityResult cuts to pickLimit.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        startPick(intent, REQUEST_PICK);
    }

    /**
     * Catches the case of no app handling the intent, so a missing camera or picker shows a toast
     * instead of crashing.
     */
    private void startPick(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的应用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("captureFile", captureFile);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        captureFile = (File) savedInstanceState.getSerializable("captureFile");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancel or back yields no callback at all.
        if (resultCode != RESULT_OK) {
            return;
        }
        // length() > 0 rejects the case where the camera reports OK but wrote nothing to the file.
        if (requestCode == REQUEST_CAPTURE && captureFile != null && captureFile.length() > 0) {
            ArrayList<TImage> images = new ArrayList<>();
            images.add(compress(TImage.of(captureFile.getAbsolutePath(), TImage.FromType.CAMERA)));
            takeSuccess(TResult.of(images));
        } else if (requestCode == REQUEST_PICK && data != null) {
            ArrayList<Uri> uris = new ArrayList<>();
            // Multi-select results arrive as ClipData and single picks as getData, so both forms
            // are read.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<TImage> images = new ArrayList<>();
            for (Uri uri : uris) {
                // The cap keeps the first entries: with pickLimit 3 and five images chosen, only
                // the first three are kept.
                if (images.size() >= pickLimit) {
                    break;
                }
                // URIs that can't be resolved to a file path are skipped, not reported.
                String path = FileUtils.getPath(this, uri);
                if (!TextUtils.isEmpty(path)) {
                    images.add(compress(TImage.of(path, TImage.FromType.OTHER)));
                }
            }
            if (!images.isEmpty()) {
                takeSuccess(TResult.of(images));
            }
        }
    }

    /**
     * compress falls back to the original path when BitmapUtils returns null, so getCompressPath
     * is always set; isCompressed tells the two cases apart.
     */
    private TImage compress(TImage image) {
        File file = BitmapUtils.compressImageBySize(image.getOriginalPath(), COMPRESS_KB);
        image.setCompressPath(file == null ? image.getOriginalPath() : file.getAbsolutePath());
        image.setCompressed(file != null);
        return image;
    }

    /** The photos taken or picked. */
    public void takeSuccess(TResult result) {
    }
}
