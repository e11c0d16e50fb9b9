/*
 * Paints a translucent mask over the whole view, clears a rounded window with a dashed border in
 * its middle, and draws a colored tab with centered tip text above that window. onDraw runs the
 * steps in a fixed order: fill the mask color, cut the window and draw its border, then rotate the
 * canvas and draw the tab. Because of that order the window stays upright and only the tab and its
 * text are turned. The two helpers share maskRect, and each sets it before use. The setters update
 * both the field and its paint, then invalidate to redraw.
 */
package io.github.prirotra.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class OcrCameraMaskView extends View {

    private int maskColor = Color.parseColor("#99222222");
    private int textBackColor = Color.parseColor("#B3D61400");
    private int textColor = Color.WHITE;
    private int borderColor = Color.parseColor("#FFE14943");
    private int cornerRadius = 26;
    private int borderWidth = 2;
    /**
     * Starts in dp; initPaints converts it once to pixels, while setTextSize takes pixels
     * directly.
     */
    private int textSize = 17;
    private String tipText = "";

    private Paint clearPaint;
    private Paint borderPaint;
    private Paint textPaint;
    private Paint backPaint;

    private RectF maskRect;
    private Path maskPath;
    private Path tempPath;


    public OcrCameraMaskView(Context context) {
        super(context);
        initPaints();
    }

    public OcrCameraMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public OcrCameraMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    /**
     * Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 17 dp at density 2.625
     * gives 44.625 + 0.5, which becomes 45 px.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void drawTipText(int width, int height, Canvas canvas) {
        // The integer division happens before the float conversion, so an odd width such as 1081
        // gives 540.
        float cx = width / 2;
        float cy = height / 2;
        //将画布顺时针旋转90度
        canvas.rotate(90, cx, cy);
        //大片色块的绘制（旋转之后的效果，所以是顺时针旋转90度的）
        //计算---需要再旋转之前的画布上，数一下要绘制块的中点位置的左上角位置
        float rectW = (float) (height * 0.17);
        // These coordinates are in the frame rotated about (cx, cy). For a 1080×1920 view, rectW
        // 326.4 and rectH 475.2 give the rectangle (213.6, 484.8)–(866.4, 592.8), a tab 0.1·width
        // tall.
        float rectH = (float) (width * 0.44);
        maskRect.set(cx - rectW, cy - rectH, cx + rectW, cy - (float) (width * 0.34));
        maskPath.reset();
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two top corners are rounded.
        maskPath.addRoundRect(maskRect, new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0}, Path.Direction.CCW);
        //绘制填充色
        canvas.drawPath(maskPath, backPaint);

        //再添加文字，注意，文字是水平方向居中
        //设置字体画笔textPaint之后，有个FontMetrics
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float top = fm.top;//为基线到字体上边框的距离
        float bottom = fm.bottom;//为基线到字体下边框的距离
        // fm.top is negative and fm.bottom positive, so subtracting their mean centers the glyph
        // box on the tab. For example, top −40 and bottom 10 put the baseline 15 below centerY.
        int baseLineY = (int) (maskRect.centerY() - top / 2 - bottom / 2);//基线中间点的y轴计算公式
        canvas.drawText(tipText, maskRect.centerX(), baseLineY, textPaint);

    }

    private void drawCutout(int width, int height, Canvas canvas) {
        //将剪切块在画布上显示出来
        maskRect.set(width * 0.16f, height * 0.19f, width * 0.84f, height * 0.81f);
        // 先画clearPaint
        canvas.drawRoundRect(maskRect, cornerRadius, cornerRadius, clearPaint);
        // 再画borderPaint
        canvas.drawRoundRect(maskRect, cornerRadius, cornerRadius, borderPaint);
    }

    public void initPaints() {
        textSize = dpToPx(getContext(), textSize);
        maskPath = new Path();
        tempPath = new Path();
        clearPaint = new Paint();
        clearPaint.setAntiAlias(true);
        clearPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        clearPaint.setColor(Color.TRANSPARENT);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        //剪切形状
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        // Dashes are 10 px drawn and 10 px gap, starting at phase 0.
        borderPaint.setPathEffect(new DashPathEffect(new float[]{10f, 10}, 0));
        //文字画笔
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        //绘制外部填充
        backPaint = new Paint();
        backPaint.setAntiAlias(true);
        backPaint.setColor(textBackColor);
        backPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        //初始化矩形框对象
        maskRect = new RectF();
    }

    public int getTextBackColor() {
        return textBackColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public String getTipText() {
        return tipText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        //抗锯齿
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        //默认是矩形的蒙版，超出部分显示半透明的黑色
        canvas.drawColor(maskColor);
        // 绘制剪切区域边框
        drawCutout(width, height, canvas);
        //绘制提示信息
        drawTipText(width, height, canvas);
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        borderPaint.setColor(borderColor);
        invalidate();
    }

    public void setTextBackColor(int textBackColor) {
        this.textBackColor = textBackColor;
        backPaint.setColor(textBackColor);
        invalidate();
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
        invalidate();
    }

}
