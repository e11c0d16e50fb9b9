// Stand-in for PhotoDraweeView (me.relex.photodraweeview), a zoomable Fresco view not served here:
// a SimpleDraweeView that takes the image size through update().
package me.relex.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private int imageWidth;
    private int imageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Records the loaded image's size, which the view shows fitted to its bounds. */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        imageWidth = imageInfoWidth;
        imageHeight = imageInfoHeight;
        if (imageInfoWidth > 0 && imageInfoHeight > 0) {
            setAspectRatio(imageInfoWidth / (float) imageInfoHeight);
        }
    }
}
