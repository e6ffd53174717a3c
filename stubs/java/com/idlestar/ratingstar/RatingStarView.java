package com.idlestar.ratingstar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for RatingStarView (not served; see README): a row of five stars, none lit at first; a tap on the
 * n-th star (child n-1) lights stars 1..n and makes the rating n.
 */
public class RatingStarView extends LinearLayout {

    private static final int STARS = 5;
    private static final int LIT = 0xFFFFB300;
    private static final int UNLIT = 0xFFCCCCCC;

    private float rating;

    public RatingStarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < STARS; i++) {
            final int stars = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rating = stars;
                    paint();
                }
            });
            addView(star);
        }
        paint();
    }

    private void paint() {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? LIT : UNLIT);
        }
    }

    public float getRating() {
        return rating;
    }
}
