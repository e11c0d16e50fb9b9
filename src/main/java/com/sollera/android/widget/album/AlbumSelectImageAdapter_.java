/*
 * Builds the album adapter around a Context; getInstance_ is the only way in, and rebind later
 * swaps that Context.
 */
package com.sollera.android.widget.album;

import android.content.Context;

public final class AlbumSelectImageAdapter_
    extends AlbumSelectImageAdapter
{

    private Context context_;

    private AlbumSelectImageAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static AlbumSelectImageAdapter_ getInstance_(Context context) {
        return new AlbumSelectImageAdapter_(context);
    }

    /**
     * Copies context_ into the inherited context field, so the constructor and rebind leave both
     * holding the same Context.
     */
    private void init_() {
        context = context_;
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
