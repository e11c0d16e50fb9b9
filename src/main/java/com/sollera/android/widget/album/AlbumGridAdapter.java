/*
 * Supplies the album grid's cells, reusing a recycled AlbumGridItem when the GridView offers one
 * and binding it to the ImageItem at that position.
 */
package com.sollera.android.widget.album;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.ImageItem;

import org.androidannotations.annotations.EBean;

@EBean
public class AlbumGridAdapter extends SimpleBaseAdapter<ImageItem> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AlbumGridItem gridItem;

        // New cells come from AlbumGridItem_.build so their layout is already inflated; a recycled
        // view is assumed to be one of these cells.
        if (convertView == null) {
            gridItem = AlbumGridItem_.build(context);
        } else {
            gridItem = (AlbumGridItem) convertView;
        }
        gridItem.bind(getItem(position));

        return gridItem;
    }
}
