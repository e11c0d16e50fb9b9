/*
 * Subclass that fills the context field ImageFolderAdapter inherits, and getInstance_ creates a
 * new instance on every call.
 */
package com.sollera.android.widget.album;

import android.content.Context;

public final class ImageFolderAdapter_ extends ImageFolderAdapter {
    private Context context_;

    private ImageFolderAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ImageFolderAdapter_ getInstance_(Context context) {
        return new ImageFolderAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Points the adapter at a new context, which getView then uses for any rows it builds later.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
