/*
 * List adapter that shows each ImageBucket as an ImageFolderItem row.
 */
package com.sollera.android.widget.album;

import android.view.View;
import android.view.ViewGroup;

import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.model.ImageBucket;

import org.androidannotations.annotations.EBean;

@EBean
public class ImageFolderAdapter extends SimpleBaseAdapter<ImageBucket> {
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ImageFolderItem item = null;
        // A recycled row is reused as it is, because every row this adapter returns is an
        // ImageFolderItem. A new row is built only when there is nothing to recycle.
        if (view == null) {
            item = ImageFolderItem_.build(context);
        } else {
            item = (ImageFolderItem) view;
        }

        item.bind(getItem(position), position);

        return item;
    }
}
