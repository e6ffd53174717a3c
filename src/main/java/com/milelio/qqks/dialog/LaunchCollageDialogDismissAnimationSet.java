/*
 * Dismiss animation that moves a dialog view's y at constant speed from its layout top down to the
 * screen height, sliding it off the bottom of the screen.
 */
package com.milelio.qqks.dialog;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class LaunchCollageDialogDismissAnimationSet extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        ObjectAnimator dismiss = ObjectAnimator.ofFloat(view, "y", view.getTop(), ScreenUtils.getScreenHeight());
        animatorSet.play(dismiss);

        animatorSet.setInterpolator(new LinearInterpolator());
    }
}
