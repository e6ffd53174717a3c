/*
 * Defers a subclass's loading until its view is ready and it is visible to the user, as for a page
 * in a ViewPager: lazyLoad runs when the second of isPrepared and isVisible becomes true.
 */
package com.velroro;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * @Description 懒加载Fragment
 */
public abstract class LazyLoadFragment extends BaseFragment {

    protected boolean isVisible;
    protected boolean isPrepared;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "into onCreateView()");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "into onActivityCreated()");
        isPrepared = true;
        // Covers a fragment that was already visible before its view was ready, like a pager's
        // first page.
        visible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(TAG, "into setUserVisibleHint()");
        if (getUserVisibleHint()) {
            isVisible = true;
            // Runs again on every later return to visible once prepared, so lazyLoad may run more
            // than once.
            visible();
        } else {
            isVisible = false;
        }
    }

    private void visible() {
        if (isPrepared && isVisible) {
            lazyLoad();
        }
    }

    @Override
    protected void initData() {}

    protected abstract void lazyLoad();
}
