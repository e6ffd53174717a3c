/*
 * Pager adapter showing one path from the list per page; it creates a fresh ImageView for each
 * page and removes it when the pager discards that page.
 */
package com.bradazo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velroro.image.ImageLoadUtil;

import java.util.ArrayList;

/**
 * 图片浏览：每页一张本地图片
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Held by reference, and the page count follows this list, so changing it requires
     * notifyDataSetChanged.
     */
    private ArrayList<String> paths;

    public PhotoPagerAdapter(Context context, ArrayList<String> paths) {
        this.mContext = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        ImageLoadUtil.displayNativeImage(mContext, paths.get(position), imageView, 0, 0);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
