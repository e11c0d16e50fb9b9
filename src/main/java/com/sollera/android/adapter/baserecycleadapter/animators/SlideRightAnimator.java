/*
 * Builds a 300 ms entrance animation that slides a view in from the right, starting one measured
 * width right of its laid-out position.
 */
package com.sollera.android.adapter.baserecycleadapter.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sollera.android.adapter.baserecycleadapter.listener.RBaseAnimator;

public class SlideRightAnimator implements RBaseAnimator {

    @Override
    public Animator getAnimator(View view) {
        // A positive start offset begins the view to the right; for a 400 px wide view it runs
        // from 400 to 0.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationX", view.getMeasuredWidth(), 0);
        translation.setDuration(300);
        return translation;
    }

}
