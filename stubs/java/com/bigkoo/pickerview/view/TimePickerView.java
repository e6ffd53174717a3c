package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Replacement for Android-PickerView 4.x's TimePickerView (not served; see README): six wheels (year, month, day,
 * hour, min, second inside timepicker of the custom layout), days limited to the month and years, months and days
 * to the range date; returnData() gives the select listener the Date the wheels show.
 */
public class TimePickerView extends BasePickerView {

    private static final int YEAR = 0, MONTH = 1, DAY = 2, HOUR = 3, MIN = 4, SECOND = 5;

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : dateOf(1900, 0, 1);
        end = options.endDate != null ? options.endDate : dateOf(2100, 11, 31);
        View picker = findViewById(R.id.timepicker);
        int[] ids = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = picker.findViewById(ids[i]);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setLabel(options.labels[i]);
            wheels[i].setTextXOffset(options.textXOffsets[i]);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setDividerColor(options.dividerColor);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        fill(wheels[YEAR], start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fillMonths(date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        fill(wheels[HOUR], 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(wheels[MIN], 0, 59, date.get(Calendar.MINUTE));
        fill(wheels[SECOND], 0, 59, date.get(Calendar.SECOND));
        wheels[YEAR].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonths(value(MONTH));
                fillDays(value(DAY));
            }
        });
        wheels[MONTH].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(value(DAY));
            }
        });
    }

    private static Calendar dateOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private int value(int wheel) {
        return (Integer) wheels[wheel].getItem(wheels[wheel].getCurrentItem());
    }

    private void fillMonths(int month) {
        int year = value(YEAR);
        int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        fill(wheels[MONTH], from, to, month);
    }

    private void fillDays(int day) {
        int year = value(YEAR);
        int month = value(MONTH);
        int from = 1;
        int to = dateOf(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1) {
            from = start.get(Calendar.DAY_OF_MONTH);
        }
        if (year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1) {
            to = Math.min(to, end.get(Calendar.DAY_OF_MONTH));
        }
        fill(wheels[DAY], from, to, day);
    }

    private static void fill(WheelView wheel, int from, int to, int value) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i);
        }
        wheel.setItems(items);
        wheel.setCurrentItem(Math.max(from, Math.min(value, to)) - from);
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar calendar = dateOf(value(YEAR), value(MONTH) - 1, value(DAY));
            calendar.set(Calendar.HOUR_OF_DAY, value(HOUR));
            calendar.set(Calendar.MINUTE, value(MIN));
            calendar.set(Calendar.SECOND, value(SECOND));
            // Passes null as the view, whereas the library passes the view that was clicked to
            // submit.
            mPickerOptions.timeSelectListener.onTimeSelect(calendar.getTime(), null);
        }
    }
}
