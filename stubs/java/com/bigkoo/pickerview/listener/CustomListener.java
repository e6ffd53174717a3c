package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Replacement for Android-PickerView's CustomListener (not served; see README): gets the picker's custom layout
 * once it is inflated, to wire its own buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
