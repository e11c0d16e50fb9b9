/*
 * Row view for one image bucket: bind fills in the name, the count, a cover thumbnail and a
 * selection icon from an ImageBucket. Position 0 is the all-images entry and shows a fixed label
 * with no count. Every other position shows the bucket's own name and image count. Covers are
 * loaded through Fresco from local file paths.
 */
package com.sollera.android.widget.album;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sollera.android.R;
import com.sollera.android.model.ImageBucket;
import com.sollera.android.utils.DisplayUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.item_image_folder)
public class ImageFolderItem extends RelativeLayout {
    @ViewById
    LinearLayout layout;
    @ViewById
    SimpleDraweeView imageView;
    @ViewById
    TextView name;
    @ViewById
    TextView count;
    @ViewById
    ImageView selector;

    /**
     * Thumbnail edge in pixels for 68dp. It is used for both sides of ResizeOptions, so covers are
     * decoded near the row's size instead of at full resolution.
     */
    int width = DisplayUtils.dip2px(68);

    public ImageFolderItem(Context context) {
        super(context);
    }

    public void bind(ImageBucket data, int index) {
        if (index == 0) {
            name.setText("所有图片");
            count.setVisibility(GONE);
            // The all-images cover is the second image in the list, so it is set only when the
            // list holds more than one image. Otherwise no new controller is set.
            if (data.getImageList().size() > 1) {
                final ImageRequest request = ImageRequestBuilder
                        .newBuilderWithSource(Uri.parse("file://" + data.getImageList().get(1).getImagePath()))
                        .setResizeOptions(new ResizeOptions(width, width))
                        .setAutoRotateEnabled(true)
                        .build();

                // Passing in the current controller lets Fresco reuse it when a recycled row loads
                // a new image.
                PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(imageView.getController());
                controllerBuilder.setImageRequest(request);
                imageView.setController(controllerBuilder.build());
            }
        } else {
            name.setText(data.getBucketName());
            // Other buckets take their cover from the first image, so their image list is expected
            // to be non-empty.
            count.setText(data.getCount() + "张");
            count.setVisibility(VISIBLE);
            final ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + data.getImageList().get(0).getImagePath()))
                    .setResizeOptions(new ResizeOptions(width, width))
                    .setAutoRotateEnabled(true)
                    .build();
            PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(imageView.getController());
            controllerBuilder.setImageRequest(request);
            imageView.setController(controllerBuilder.build());
        }

        // The icon is set in both branches on every bind, so a recycled row never keeps the
        // previous bucket's state.
        if (data.isSelect()) {
            selector.setImageResource(R.mipmap.select_car_type_checked_icon);
        } else {
            selector.setImageResource(R.mipmap.select_car_type_unchecked_white_icon);
        }
    }
}
