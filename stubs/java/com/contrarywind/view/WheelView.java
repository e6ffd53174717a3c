package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Replacement for Android-PickerView's WheelView (not served; see README): a column of items with a current one,
 * drawn with two neighbours above and below it. Dragging moves one item per row height; a tap above or below the
 * middle steps one item back or forward. No inertia and no animation. Integers are shown with two digits.
 */
public class WheelView extends View {

    private static final int VISIBLE = 5;

    /** Told whenever the current item changes. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private List<?> items = Collections.emptyList();
    private int currentItem;
    private String label = "";
    private int textXOffset;
    private float lineSpacingMultiplier = 1.6f;
    private OnItemSelectedListener listener;
    private float downY;
    private float lastY;
    private boolean dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setColor(Color.LTGRAY);
    }

    public void setItems(List<?> items) {
        // The library's WheelView takes its items through setAdapter with a WheelAdapter; here a
        // List is set directly, and null counts as an empty list.
        this.items = items == null ? Collections.emptyList() : items;
        if (currentItem >= this.items.size()) {
            currentItem = Math.max(0, this.items.size() - 1);
        }
        requestLayout();
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return items.get(index);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Moves to the given item (kept within the items) and tells the listener if it changed. */
    public void setCurrentItem(int index) {
        int clamped = Math.max(0, Math.min(index, items.size() - 1));
        // Unlike the library's WheelView, whose setCurrentItem only moves the wheel and leaves the
        // listener alone, reporting a selection only once scrolling stops, this calls the listener
        // at once on every change, whether it comes from code or from each row-height step of a
        // drag.
        if (clamped != currentItem) {
            currentItem = clamped;
            invalidate();
            if (listener != null) {
                listener.onItemSelected(currentItem);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setTextXOffset(int offset) {
        textXOffset = offset;
        invalidate();
    }

    public void setTextSize(float sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    private String textOf(int index) {
        Object item = items.get(index);
        String text = item instanceof Integer ? String.format(Locale.US, "%02d", item) : String.valueOf(item);
        return text + label;
    }

    private float rowHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < items.size(); i++) {
            widest = Math.max(widest, textPaint.measureText(textOf(i)));
        }
        int width = (int) widest + getPaddingLeft() + getPaddingRight() + Math.abs(textXOffset) * 2;
        int height = (int) (rowHeight() * VISIBLE) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float middle = getHeight() / 2f;
        float x = getWidth() / 2f + textXOffset;
        canvas.drawLine(0, middle - row / 2, getWidth(), middle - row / 2, dividerPaint);
        canvas.drawLine(0, middle + row / 2, getWidth(), middle + row / 2, dividerPaint);
        float baseline = -(textPaint.ascent() + textPaint.descent()) / 2;
        for (int offset = -VISIBLE / 2; offset <= VISIBLE / 2; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            textPaint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            canvas.drawText(textOf(index), x, middle + offset * row + baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = lastY - event.getY();
                if (Math.abs(moved) >= row) {
                    int steps = (int) (moved / row);
                    setCurrentItem(currentItem + steps);
                    lastY -= steps * row;
                    dragged = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged && Math.abs(event.getY() - downY) < row / 2) {
                    float fromMiddle = event.getY() - getHeight() / 2f;
                    if (Math.abs(fromMiddle) > row / 2) {
                        setCurrentItem(currentItem + (fromMiddle > 0 ? 1 : -1));
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
