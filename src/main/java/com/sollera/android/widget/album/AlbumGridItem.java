/*
 * Shows one grid cell: either the fixed camera-entry image, or a thumbnail decoded from the item's
 * file path through Fresco with a check mark when selected.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sollera.android.R;
import com.sollera.android.model.ImageItem;
import com.sollera.android.utils.DisplayUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_album_grid)
public class AlbumGridItem extends RelativeLayout {

    /**
     * Computed once at class load; thumbnails are decoded down to a square of this size to keep
     * memory low in the grid.
     */
    final static int width = DisplayUtils.oneSixOfScreenWidth;
    @ViewById
    SimpleDraweeView imageView;
    @ViewById
    ImageView selector;
    Context context;

    public AlbumGridItem(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Must run after the views are bound, because imageView and selector are filled in by the
     * generated subclass.
     */
    public void bind(ImageItem imageItem) {
        if (imageItem.isFirst()) {
            // The first cell shows a bundled resource image
            imageView.setImageURI("res://" + context.getPackageName() + "/2131623940");
            selector.setVisibility(GONE);
        } else {
            ImageRequest request =
                ImageRequestBuilder.newBuilderWithSource(Uri.parse("file://" + imageItem.getImagePath()))
                    .setResizeOptions(new ResizeOptions(width, width))
                    .setAutoRotateEnabled(true)
                    .build();
            // Reusing the view's old controller lets a recycled cell swap images without building
            // its drawee state from scratch.
            PipelineDraweeControllerBuilder controllerBuilder =
                Fresco.newDraweeControllerBuilder()
                    .setOldController(imageView.getController());
            controllerBuilder.setImageRequest(request);
            imageView.setController(controllerBuilder.build());

            if (imageItem.isSelected()) {
                selector.setVisibility(VISIBLE);
            } else {
                selector.setVisibility(GONE);
            }
        }
    }
}
