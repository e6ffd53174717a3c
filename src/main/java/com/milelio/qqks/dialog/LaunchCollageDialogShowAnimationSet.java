/*
 * Show animation, the reverse of the dismiss set: the view's y moves at constant speed from the
 * screen height up to its layout top, so the dialog rises in from below.
 */
package com.milelio.qqks.dialog;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class LaunchCollageDialogShowAnimationSet extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        ObjectAnimator flyInY = ObjectAnimator.ofFloat(view, "y", ScreenUtils.getScreenHeight(), view.getTop());

        animatorSet.play(flyInY);

        animatorSet.setInterpolator(new LinearInterpolator());
    }
}
