/*
 * Builds a row of four single-digit number boxes and reports the joined code. Each box has its own
 * watcher that knows its index. A digit in an earlier box moves focus to the next box. A digit in
 * the last box joins all four boxes and passes the code to the listener, but only when all four
 * are filled. setEnabled is forwarded to every box, so the whole row locks or unlocks together.
 */
package com.milelio.qqks.utils;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 验证码输入框：一排数字格，输入一位自动跳到下一格，最后一格输完时回调整个验证码
 */
public class VerificationCodeInput extends LinearLayout {

    /** 验证码位数 */
    private static final int BOX_COUNT = 4;

    /**
     * Stays null until setOnCompleteListener is called; a completed code typed before then is not
     * reported.
     */
    private Listener listener;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // LengthFilter(1) limits each box to one character, so the joined code is at most four
            // characters long.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new BoxWatcher(i));
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The children are the four boxes added in the constructor, so disabling the layout also
        // stops typing in each box.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    private class BoxWatcher implements TextWatcher {
        private final int index;

        BoxWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting a digit also calls afterTextChanged; this check keeps deletion from moving
            // focus forward.
            if (s.length() == 0) {
                return;
            }
            if (index < BOX_COUNT - 1) {
                getChildAt(index + 1).requestFocus();
                return;
            }
            // Reached only from the last box; earlier boxes can still be empty if the user tapped
            // the last box directly.
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < BOX_COUNT; i++) {
                code.append(((EditText) getChildAt(i)).getText());
            }
            // Example: boxes 1, 2, empty, 4 join to "124", length 3, so there is no callback;
            // "1234" has length 4, so onComplete fires if a listener is set.
            if (code.length() == BOX_COUNT && listener != null) {
                listener.onComplete(code.toString());
            }
        }
    }

    public interface Listener {
        void onComplete(String code);
    }
}
