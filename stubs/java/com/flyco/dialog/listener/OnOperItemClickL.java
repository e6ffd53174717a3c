package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/**
 * Replacement for FlycoDialog's OnOperItemClickL (not served; see README): an item of an action sheet was tapped.
 */
public interface OnOperItemClickL {

    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
