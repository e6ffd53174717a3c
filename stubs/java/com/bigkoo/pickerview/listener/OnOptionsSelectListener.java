package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Replacement for Android-PickerView's OnOptionsSelectListener (not served; see README): the chosen positions.
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
