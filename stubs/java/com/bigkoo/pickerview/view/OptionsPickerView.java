package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Replacement for Android-PickerView 4.x's OptionsPickerView (not served; see README): up to three wheels
 * (options1..3 inside optionspicker of the custom layout); returnData() gives the select listener the wheels'
 * current positions.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
        View picker = findViewById(R.id.optionspicker);
        int[] ids = {R.id.options1, R.id.options2, R.id.options3};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = picker.findViewById(ids[i]);
            wheels[i].setTextSize(options.textSizeContent);
            wheels[i].setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheels[i].setDividerColor(options.dividerColor);
        }
    }

    /** One wheel of options. */
    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Up to three independent wheels; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<?>[] lists = {options1Items, options2Items, options3Items};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setItems(lists[i]);
            wheels[i].setCurrentItem(0);
            wheels[i].setVisibility(lists[i] == null ? View.GONE : View.VISIBLE);
        }
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheels[0].getCurrentItem(),
                    wheels[1].getCurrentItem(), wheels[2].getCurrentItem(), null);
        }
    }
}
