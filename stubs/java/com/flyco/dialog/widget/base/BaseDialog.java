package com.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.flyco.animation.BaseAnimatorSet;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Replacement for FlycoDialog's BaseDialog (not served; see README): an android.app.Dialog over the whole window
 * that shows the subclass's onCreateView() in the middle, widthScale of the screen wide. setUiBeforShow() runs
 * each time the dialog starts showing; showAnim plays on show; with a dismissAnim, dismiss() plays it and closes
 * the dialog when it ends (idle the looper past its duration in a test). A tap beside the content cancels when
 * cancel on touch outside is on (the default).
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    protected float mWidthScale = 1;
    protected LinearLayout mLlTop;
    protected LinearLayout mLlControlHeight;
    protected View mOnCreateView;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mCancelOutside = true;
    private boolean mIsDismissing;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    /** Where the content sits in the window. */
    protected int contentGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mLlTop = new LinearLayout(mContext);
        mLlTop.setGravity(contentGravity());
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        mLlControlHeight.setClickable(true);
        mOnCreateView = onCreateView();
        mLlControlHeight.addView(mOnCreateView);
        mLlTop.addView(mLlControlHeight);
        setContentView(mLlTop, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        mLlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCancelOutside) {
                    cancel();
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforShow();
        // Only the width is scaled and the height always wraps the content, while the library's
        // BaseDialog can also size the height through heightScale.
        int width = (int) (mDisplayMetrics.widthPixels * mWidthScale);
        mLlControlHeight.setLayoutParams(new LinearLayout.LayoutParams(width,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (mShowAnim != null) {
            mShowAnim.listener(null).playOn(mLlControlHeight);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCancelOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null || mLlControlHeight == null) {
            super.dismiss();
            return;
        }
        if (mIsDismissing) {
            return;
        }
        mIsDismissing = true;
        mDismissAnim.listener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mIsDismissing = false;
                BaseDialog.super.dismiss();
            }
        }).playOn(mLlControlHeight);
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }
}
