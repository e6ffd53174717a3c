/*
 * Full-screen photo pager: startActivity packs a list of image path strings and a start index into
 * the intent. initUI reads them back, and initData hands the paths to PhotoPagerAdapter and opens
 * the pager at that index.
 */
package com.velroro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bradazo.PhotoPagerAdapter;
import com.bradazo.widget.ViewPagerFixed;

import java.util.ArrayList;

public class ImageViewActivity extends BaseActivity {
    public final static String EXTRA_PHOTOS = "extra_photos";
    public final static String EXTRA_CURRENT_ITEM = "extra_current_item";
    private ViewPagerFixed mViewPager;
    private PhotoPagerAdapter mPagerAdapter;
    private ArrayList<String> paths;
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Triggers BaseActivity's setup chain, so initUI runs before initData here.
        setContentView(R.layout.activity_image_view);
    }

    public static void startActivity(Context context,ArrayList<String> photos,int currentItem) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTOS, photos);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        intent.setClass(context, ImageViewActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initUI() {
        mViewPager = (ViewPagerFixed) findViewById(R.id.vp_photos);
        // Copied into a fresh list, so a missing extra leaves an empty pager instead of a null
        // adapter list.
        paths = new ArrayList<>();
        ArrayList<String> photos =  getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos != null) {
            paths.addAll(photos);
        }
        // Falls back to the first photo when no index was passed.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
    }

    @Override
    protected void initData() {
        mPagerAdapter = new PhotoPagerAdapter(this,paths);
        mViewPager.setAdapter(mPagerAdapter);
        // Set after the adapter so the pager knows how many pages exist.
        mViewPager.setCurrentItem(currentItem);
        mViewPager.setOffscreenPageLimit(5);
    }
}
