/*
 * Contract for supplying an Animator built for a given item view.
 */
package com.sollera.android.adapter.baserecycleadapter.listener;

import android.animation.Animator;
import android.view.View;

public interface RBaseAnimator {

    Animator getAnimator(View view);

}
