/*
 * Serves fragments and their tab titles from two parallel lists supplied by the caller; index i in
 * both lists must describe the same page.
 */
package com.velroro.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 带标题的Fragment页面适配器
 */
public class BaseFragStatePagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Both lists are kept by reference, not copied, so the caller's later changes are what the
     * adapter serves.
     */
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the fragment list only.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, or asking for a late page's title throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
