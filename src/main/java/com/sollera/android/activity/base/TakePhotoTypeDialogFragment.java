/*
 * Shows a two-item list; a tap maps index 0 to CAMERA and any other index to OTHER, and passes the
 * choice to the listener looked up at that moment. The parent fragment is asked first, then the
 * activity; if neither implements OnTakePhotoTypeListener, the choice is dropped.
 */
package com.sollera.android.activity.base;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.jph.takephoto.model.TImage;

/**
 * Asks where a photo comes from, the camera or the album, and tells the screen (its activity, or
 * the parent fragment) that implements OnTakePhotoTypeListener.
 */
public class TakePhotoTypeDialogFragment extends BaseSupportDialogFragment {

    /**
     * Implemented by the host screen that starts the camera or the album.
     */
    public interface OnTakePhotoTypeListener {
        void onTakePhotoType(TImage.FromType type);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new String[]{"拍照", "从相册选择"}, (dialog, which) ->
                        choose(which == 0 ? TImage.FromType.CAMERA : TImage.FromType.OTHER))
                .setNegativeButton("取消", null)
                .create();
    }

    private void choose(TImage.FromType type) {
        OnTakePhotoTypeListener listener = null;
        // The parent fragment wins, so a dialog shown from a child fragment reaches that fragment
        // even when the activity also implements the listener.
        if (getParentFragment() instanceof OnTakePhotoTypeListener) {
            listener = (OnTakePhotoTypeListener) getParentFragment();
        } else if (getActivity() instanceof OnTakePhotoTypeListener) {
            listener = (OnTakePhotoTypeListener) getActivity();
        }
        if (listener != null) {
            listener.onTakePhotoType(type);
        }
    }
}
