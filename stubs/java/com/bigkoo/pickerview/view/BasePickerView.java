package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * Replacement for Android-PickerView's BasePickerView (not served; see README): holds the custom layout in a
 * container at the bottom of either a Dialog (isDialog) or an overlay laid over the activity's content, and shows
 * or hides it. No slide animation.
 */
public class BasePickerView {

    protected final PickerOptions mPickerOptions;
    protected final ViewGroup contentContainer;
    private final ViewGroup rootView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        contentContainer = new FrameLayout(options.context);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView = new FrameLayout(options.context);
        rootView.addView(contentContainer, params);
        if (options.isDialog) {
            mDialog = new Dialog(options.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(rootView);
            mDialog.setCancelable(options.cancelable);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootView.setBackgroundColor(0x60000000);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPickerOptions.cancelable) {
                        dismiss();
                    }
                }
            });
        }
        View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, contentContainer);
        if (options.customListener != null) {
            options.customListener.customLayout(custom);
        }
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null) {
            // Adds the overlay to the activity's android.R.id.content view, whereas the library by
            // default adds it to the activity window's decor view.
            ViewGroup content = ((Activity) mPickerOptions.context).findViewById(android.R.id.content);
            content.addView(rootView);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    protected View findViewById(int id) {
        return contentContainer.findViewById(id);
    }
}
