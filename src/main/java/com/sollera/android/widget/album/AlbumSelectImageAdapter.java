/*
 * Shows the picked images as 72 dp square thumbnails in a grid and appends one add cell while
 * fewer than maxImageCount are picked. The compressed path is used when there is one, otherwise
 * the original.
 */
package com.sollera.android.widget.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.sollera.android.adapter.base.SimpleBaseAdapter;
import com.sollera.android.utils.DisplayUtils;

import org.androidannotations.annotations.EBean;

/**
 * The picked photos of a form as a grid of thumbnails, followed by an "add" cell while fewer
 * than maxImageCount are picked.
 */
@EBean
public class AlbumSelectImageAdapter extends SimpleBaseAdapter<TImage> {

    private int maxImageCount = 4;

    /**
     * getCount depends on the limit, so the grid is redrawn at once.
     */
    public void setMaxImageCount(int maxImageCount) {
        this.maxImageCount = maxImageCount;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With the default limit of 4, three picks give four cells, the last being the add cell;
        // four picks give four cells and no add cell.
        return list.size() < maxImageCount ? list.size() + 1 : list.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        int size = DisplayUtils.dip2px(72);
        imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (position < list.size()) {
            TImage image = list.get(position);
            String path = image.getCompressPath() != null ? image.getCompressPath() : image.getOriginalPath();
            imageView.setImageDrawable(null);
            Glide.with(context).load(path).into(imageView);
        } else {
            // A recycled view may still have a thumbnail load pending that would later cover the
            // add icon, so that load is cleared first.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        }
        return imageView;
    }
}
