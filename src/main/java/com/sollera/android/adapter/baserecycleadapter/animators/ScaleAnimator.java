/*
 * Builds an entrance animation that grows a view from half size to full size, scaling width and
 * height over 300 ms with a linear interpolator.
 */
package com.sollera.android.adapter.baserecycleadapter.animators;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.sollera.android.adapter.baserecycleadapter.listener.RBaseAnimator;

public class ScaleAnimator implements RBaseAnimator {
    @Override
    public Animator getAnimator(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setTarget(view);
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new LinearInterpolator());
        // playTogether starts both axis animators at once, so the view keeps its aspect ratio
        // while it grows.
        animatorSet.playTogether(scaleX, scaleY);
        return animatorSet;
    }
}
