/*
 * Gives the banner base class one view per page: a centre-cropped ImageView into which Glide loads
 * the ad's cover picture url.
 */
package com.sollera.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.flyco.banner.widget.Banner.base.BaseBanner;
import com.sollera.android.model.GuangGao;

/**
 * The ad banner of the older screens: one picture per ad (its cover picture), turning by itself.
 */
public class SimpleImageBanner extends BaseBanner<GuangGao.ResultEntity, SimpleImageBanner> {

    public SimpleImageBanner(Context context) {
        super(context);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleImageBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateItemView(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // mDatas is the base class's data list, indexed directly by the page position.
        GuangGao.ResultEntity item = mDatas.get(position);
        String url = item == null ? null : item.getShow_cover_pic_url();
        // A null entry or a missing or empty url leaves the image blank instead of asking Glide to
        // load it.
        if (url != null && !url.isEmpty()) {
            Glide.with(getContext()).load(url).into(imageView);
        }
        return imageView;
    }
}
