package com.flyco.animation;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;

/**
 * Replacement for FlycoAnimation's BaseAnimatorSet (not served; see README): a subclass puts its animators for a
 * view into animatorSet (nineoldandroids) in setAnimation(View); playOn(View) plays them.
 */
public abstract class BaseAnimatorSet {

    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();
    private Animator.AnimatorListener listener;

    public abstract void setAnimation(View view);

    public BaseAnimatorSet listener(Animator.AnimatorListener listener) {
        this.listener = listener;
        return this;
    }

    public void playOn(View view) {
        view.setRotation(0);
        view.setTranslationY(0);
        view.setAlpha(1);
        animatorSet = new AnimatorSet();
        setAnimation(view);
        animatorSet.setDuration(duration);
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }
}
