/*
 * Builds a GradientDrawable background for the given view from the RoundView attributes and sets
 * it on that view. The constructor reads every value, with colours and pixel sizes defaulting to
 * 0, and applies a background only when a fill, a gradient start or a stroke is given. Each setter
 * stores its value and calls setBgSelector, which builds a fresh drawable from all the fields, so
 * earlier changes are kept. The host views call setBgSelector again after a layout change when the
 * half-height radius is on, because the height is 0 before the first layout.
 */
package com.sollera.android.ui.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.sollera.android.R;

/**
 * Background of the ui/round views: a solid colour (or a start-end gradient) with a stroke and rounded corners, read from the
 * rv_* attributes and changeable at run time (each setter redraws the background).
 */
public class RoundViewDelegate {
    private final View view;
    private int rvbackgroundColor;
    private int rvbackgroundStartColor;
    private int rvbackgroundEndColor;
    private int rvstrokeColor;
    private int rvstrokeWidth;
    private int rvcornerRadius;
    private int rvcornerRadius_TL;
    private int rvcornerRadius_TR;
    private int rvcornerRadius_BL;
    private int rvcornerRadius_BR;
    private boolean rvisRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Attributes left unset read as the defaults below: 0 for colours and pixel sizes, false
        // for the flag.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        rvbackgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        rvbackgroundStartColor = ta.getColor(R.styleable.RoundView_rv_backgroundStartColor, 0);
        rvbackgroundEndColor = ta.getColor(R.styleable.RoundView_rv_backgroundEndColor, 0);
        rvstrokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        rvstrokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        rvcornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        rvcornerRadius_TL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TL, 0);
        rvcornerRadius_TR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_TR, 0);
        rvcornerRadius_BL = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BL, 0);
        rvcornerRadius_BR = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius_BR, 0);
        rvisRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        // Every value is read before recycle; the TypedArray must not be touched after this.
        ta.recycle();
        // Only a view that asks for a round background gets one; otherwise its own background stays.
        if (rvbackgroundColor != 0 || rvbackgroundStartColor != 0 || rvstrokeWidth > 0) {
            setBgSelector();
        }
    }

    public int getRvbackgroundColor() { return rvbackgroundColor; }

    public void setRvbackgroundColor(int color) { rvbackgroundColor = color; setBgSelector(); }

    public int getRvbackgroundStartColor() { return rvbackgroundStartColor; }

    public void setRvbackgroundStartColor(int color) { rvbackgroundStartColor = color; setBgSelector(); }

    public int getRvbackgroundEndColor() { return rvbackgroundEndColor; }

    public void setRvbackgroundEndColor(int color) { rvbackgroundEndColor = color; setBgSelector(); }

    public int getRvstrokeColor() { return rvstrokeColor; }

    public void setRvstrokeColor(int color) {
        rvstrokeColor = color;
        // setBgSelector strokes only when the width is above 0, so a colour alone would show
        // nothing; a 1dp width rounded to pixels is taken instead (density 2.75 gives 3 px).
        if (rvstrokeWidth == 0) rvstrokeWidth = Math.round(view.getResources().getDisplayMetrics().density);
        setBgSelector();
    }

    public int getRvstrokeWidth() { return rvstrokeWidth; }

    /**
     * A width of 0 removes the stroke on this redraw.
     */
    public void setRvstrokeWidth(int width) { rvstrokeWidth = width; setBgSelector(); }

    public int getRvcornerRadius() { return rvcornerRadius; }

    public void setRvcornerRadius(int radius) { rvcornerRadius = radius; setBgSelector(); }

    public int getRvcornerRadius_TL() { return rvcornerRadius_TL; }

    public void setRvcornerRadius_TL(int radius) { rvcornerRadius_TL = radius; setBgSelector(); }

    public int getRvcornerRadius_TR() { return rvcornerRadius_TR; }

    public void setRvcornerRadius_TR(int radius) { rvcornerRadius_TR = radius; setBgSelector(); }

    public int getRvcornerRadius_BL() { return rvcornerRadius_BL; }

    public void setRvcornerRadius_BL(int radius) { rvcornerRadius_BL = radius; setBgSelector(); }

    public int getRvcornerRadius_BR() { return rvcornerRadius_BR; }

    public void setRvcornerRadius_BR(int radius) { rvcornerRadius_BR = radius; setBgSelector(); }

    public boolean isRvisRadiusHalfHeight() { return rvisRadiusHalfHeight; }

    public void setRvisRadiusHalfHeight(boolean half) { rvisRadiusHalfHeight = half; setBgSelector(); }

    /** Rebuilds the background drawable from the current values. */
    public void setBgSelector() {
        // A new drawable on each call, so nothing from the previous background carries over.
        GradientDrawable bg = new GradientDrawable();
        // A start and end colour make a left-to-right gradient in place of the solid colour.
        if (rvbackgroundStartColor != 0 && rvbackgroundEndColor != 0) {
            bg.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            bg.setColors(new int[]{rvbackgroundStartColor, rvbackgroundEndColor});
        } else {
            bg.setColor(rvbackgroundColor);
        }
        if (rvstrokeWidth > 0) bg.setStroke(rvstrokeWidth, rvstrokeColor);
        // Corner order: half-height first, but only once the view has a height (40 px gives a
        // radius of 20); at height 0 the per-corner radii are tried, then the uniform radius.
        if (rvisRadiusHalfHeight && view.getHeight() > 0) {
            bg.setCornerRadius(view.getHeight() / 2f);
        } else if (rvcornerRadius_TL > 0 || rvcornerRadius_TR > 0 || rvcornerRadius_BL > 0 || rvcornerRadius_BR > 0) {
            // The array holds x,y pairs going clockwise from the top left: TL, TR, BR, BL. A
            // corner left at 0 stays square even when rvcornerRadius is set.
            bg.setCornerRadii(new float[]{rvcornerRadius_TL, rvcornerRadius_TL, rvcornerRadius_TR, rvcornerRadius_TR,
                    rvcornerRadius_BR, rvcornerRadius_BR, rvcornerRadius_BL, rvcornerRadius_BL});
        } else {
            bg.setCornerRadius(rvcornerRadius);
        }
        // This replaces any background the view already had, including one from its layout XML.
        view.setBackground(bg);
    }
}
