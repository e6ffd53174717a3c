/*
 * Draws a strip of 27 index entries ('#' then A–Z) and turns touches on it into list jumps. The
 * touch's y position picks an entry. While the finger is down or moving, that entry is shown in a
 * separate TextView and the ListView jumps to the position stored for it in the indexer map. Any
 * other action hides the TextView. A value from setHight replaces the view height for touch
 * mapping only; drawing always uses getHeight.
 */
package com.milelio.qqks.callphone;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.milelio.qqks.R;

import java.util.HashMap;

/**
 * 联系人列表右侧的字母条：按下某个字母，列表跳到该字母的第一个联系人，并在屏幕中间显示该字母
 */
public class QuickAlphabeticBar extends View {

    private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView mDialogText;
    private ListView mList;
    private HashMap<String, Integer> alphaIndexer;
    private int height;

    public QuickAlphabeticBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // The size is 11 scaled pixels, so it follows the user's font-size setting.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 11);
    }

    public void init(Activity activity) {
        mDialogText = (TextView) activity.findViewById(R.id.fast_position);
        mDialogText.setVisibility(View.INVISIBLE);
    }

    public void setListView(ListView listView) {
        mList = listView;
    }

    public void setHight(int height) {
        this.height = height;
    }

    public void setAlphaIndexer(HashMap<String, Integer> alphaIndexer) {
        this.alphaIndexer = alphaIndexer;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with barHeight 540 and a touch at y 100, index = (int)(100 / 540 * 27) = 5,
        // which gives 'E'. The next line clamps touches above or below the bar to '#' or 'Z'.
        int barHeight = height > 0 ? height : getHeight();
        int index = (int) (event.getY() / barHeight * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        String letter = LETTERS[index];
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mDialogText != null) {
                    mDialogText.setText(letter);
                    mDialogText.setVisibility(View.VISIBLE);
                }
                // An entry with no key in the indexer leaves the list where it is.
                if (mList != null && alphaIndexer != null && alphaIndexer.containsKey(letter)) {
                    mList.setSelection(alphaIndexer.get(letter));
                }
                break;
            default:
                if (mDialogText != null) {
                    mDialogText.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // Returning true for every action keeps the later MOVE and UP events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each baseline sits at the bottom of its slot, at singleHeight * (i + 1), centred
            // across the width.
            canvas.drawText(LETTERS[i], getWidth() / 2f, singleHeight * (i + 1), paint);
        }
    }
}
