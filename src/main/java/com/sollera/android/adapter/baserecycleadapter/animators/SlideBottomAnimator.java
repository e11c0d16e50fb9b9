/*
 * Builds a 300 ms entrance animation that slides a view up from one measured height below its
 * laid-out position back into place.
 */
package com.sollera.android.adapter.baserecycleadapter.animators;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.sollera.android.adapter.baserecycleadapter.listener.RBaseAnimator;

public class SlideBottomAnimator implements RBaseAnimator {

    @Override
    public Animator getAnimator(View view) {
        // A view that has not been measured yet reports height 0 and so does not move.
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0);
        translation.setDuration(300);
        return translation;
    }
}
