/*
 * Preview page that shows one ImageItem from local storage in a zoomable PhotoDraweeView. Once the
 * views exist, afterViews starts a Fresco load. When the final image is decoded, the listener
 * tells the view the image's real size so zooming matches the picture.
 */
package com.sollera.android.widget.album;

import android.graphics.drawable.Animatable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.sollera.android.R;
import com.sollera.android.model.ImageItem;

import me.relex.photodraweeview.PhotoDraweeView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.preview_page_fragment)
public class PreviewPageFragment extends Fragment {
    @ViewById
    PhotoDraweeView page;

    @FragmentArg
    ImageItem model;

    @AfterViews
    void afterViews() {
        // Downsamples toward 1024 by 1024 pixels and applies EXIF rotation. This keeps large
        // photos within memory while leaving enough detail to zoom.
        ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://" +model.getImagePath()))
                .setResizeOptions(new ResizeOptions(1024, 1024))
                .setAutoRotateEnabled(true)
                .build();
        // model must already be set from the fragment arguments when this runs. The old controller
        // is handed over so the view can reuse it.
        PipelineDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(page.getController());
        controllerBuilder.setImageRequest(request);
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // Without image info the size is unknown, so the zoom view keeps its current size.
                if (imageInfo == null) {
                    return;
                }
                // This sets the zoom view's image size to the decoded bitmap's real dimensions.
                page.update(imageInfo.getWidth(), imageInfo.getHeight());
            }
        };
        controllerBuilder.setControllerListener(listener);
        page.setController(controllerBuilder.build());
    }
}
