/*
 * Factory for the grid adapter that copies the given Context into the inherited context field used
 * by getView.
 */
package com.sollera.android.widget.album;

import android.content.Context;

public final class AlbumGridAdapter_
    extends AlbumGridAdapter
{

    private Context context_;

    private AlbumGridAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Returns a new adapter on each call; nothing is cached.
     */
    public static AlbumGridAdapter_ getInstance_(Context context) {
        return new AlbumGridAdapter_(context);
    }

    private void init_() {
        context = context_;
    }

    /**
     * Replaces the context, and with it the one used to build new cells.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
