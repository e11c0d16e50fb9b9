/*
 * Draws one bitmap overlay, decoded once from a drawable resource, scaled to a size taken from the
 * view width, turned a quarter turn and placed by fixed fractions of the view size. onDraw calls
 * drawFaceFrame on every frame, and it needs the paint that initPaint builds in each constructor.
 */
package io.github.prirotra.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import io.github.prirotra.iddetect.R;

public class OcrCameraFaceView extends View {

    private Paint paint;

    /**
     * Decoded lazily on the first draw and kept for later draws, but the scaled copy is rebuilt on
     * each draw.
     */
    private Bitmap frameBitmap;

    public OcrCameraFaceView(Context context) {
        super(context);
        initPaint();
    }

    public OcrCameraFaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public OcrCameraFaceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }


    private void drawFaceFrame(int width, int height, Canvas canvas) {
        try {
            if (frameBitmap == null) {
                frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.renxiangfanweixiankuang);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // A width of 1080 gives rectH 404 and rectW 408. Before layout the width is 0, so
        // createScaledBitmap throws on a zero size and the catch below skips the drawing.
        int rectH = (int) (width * 0.37466666666666665);  //根据原图尺寸计算显示的尺寸
        int rectW = (int) (rectH * 1.01067615658363);

        try {
            Bitmap bitmap = Bitmap.createScaledBitmap(frameBitmap, rectW, rectH, true);
            Matrix matrix = new Matrix();

            // Moving the bitmap's center to the origin first makes the rotation turn it about its
            // own center. The last translate then puts that center at (0.72·width − transX,
            // 0.76·height − transY), e.g. (573.6, 1257.2) for a 1080×1920 view with transX 204 and
            // transY 202.
            int transX = bitmap.getWidth() / 2;
            int transY = bitmap.getHeight() / 2;
            matrix.postTranslate(-transX, -transY);
            matrix.postRotate(90);

            //添加偏移
            matrix.postTranslate(width * 0.72f - transX, height * 0.76f - transY);
            canvas.drawBitmap(bitmap, matrix, paint);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setFilterBitmap(true);
        paint.setDither(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        drawFaceFrame(width, height, canvas);
    }


}
