package com.flyco.animation.Attention;

import android.view.View;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

/**
 * Replacement for FlycoAnimation's Swing (not served; see README): the view swings from side to side and settles.
 */
public class Swing extends BaseAnimatorSet {

    public Swing() {
        duration = 1000;
    }

    @Override
    public void setAnimation(View view) {
        animatorSet.play(ObjectAnimator.ofFloat(view, "rotation", 0, 10, -10, 6, -6, 3, -3, 0));
    }
}
