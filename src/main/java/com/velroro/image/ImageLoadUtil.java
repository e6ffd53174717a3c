/*
 * Static helpers that hand images to Glide for display in an ImageView. Each takes a file path, a
 * drawable resource id or a URL string, and shows a placeholder while loading and an error image
 * on failure. Each method builds its own RequestOptions and turns off Glide's transition
 * animation. Some also add a circle crop or rounded corners before calling
 * Glide.with(context).load(...).apply(options).into(view). Nothing is shared between calls, and
 * the load runs asynchronously after the method returns.
 */
package com.velroro.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 网络图片、本地图片加载工具类
 *
 */
public class ImageLoadUtil {
    /*-----------加载本地图片-----------*/
    public static void displayNativeImage(Context mContext, String mPath, ImageView mIv, int playHolderRes, int errorRes){
        // A null path throws NullPointerException here, before Glide is reached; a path that does
        // not exist is left to Glide, which then shows errorRes.
        File file = new File(mPath);
        RequestOptions mRequestOptions = new RequestOptions();
        // DiskCacheStrategy.ALL turns on Glide's disk cache for this load, and dontAnimate makes
        // the loaded image replace the placeholder without a fade.
        mRequestOptions.placeholder(playHolderRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorRes);
        Glide.with(mContext).load(file).apply(mRequestOptions).into(mIv);
    }

    /**
     * 加载资源图片
     */
    public static void displayNativeImage(Context mContext, int mResId, ImageView mIv, int playHolderRes, int errorRes){
        // The resource variant sets no disk cache strategy, so Glide's default applies;
        // placeholder and error images are still used.
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(playHolderRes)
                .dontAnimate()
                .error(errorRes);
        Glide.with(mContext).load(mResId).apply(mRequestOptions).into(mIv);
    }

    /**
     * 加载圆角本地图片
     * @param mContext
     * @param mPath
     * @param mIv
     * @param playHolderRes
     * @param errorRes
     * @param corner
     * @param margion
     */
    public static void displayNativeRadiusImage(Context mContext, String mPath, ImageView mIv, int playHolderRes, int errorRes, int corner, int margion){
        File file = new File(mPath);
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(playHolderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(errorRes);
        // corner is used as the corner radius and margion as the margin, both passed unchanged to
        // RoundedCornersTransformation; the transform is set on the same options object built
        // above, before it is applied.
        mRequestOptions.transform(new RoundedCornersTransformation(corner,margion));
        Glide.with(mContext).load(file).apply(mRequestOptions).into(mIv);
    }

    /**
     * 加载圆形本地图片
     * @param mContext
     * @param mPath
     * @param mIv
     * @param playHolderRes
     * @param errorRes
     */
    public static void displayNativeCircleImage(Context mContext, String mPath, ImageView mIv, int playHolderRes, int errorRes){
        File file = new File(mPath);
        // circleCropTransform supplies options that crop to a circle; the placeholder and error
        // settings are chained onto it and the returned object is kept, so apply receives the
        // combined options.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        mRequestOptions = mRequestOptions.placeholder(playHolderRes)
                .dontAnimate()
                .error(errorRes);
        Glide.with(mContext).load(file).apply(mRequestOptions).into(mIv);
    }
    /*--------------------------------*/

    /*-----------加载网络图片-----------*/
    public static void displayNetImage(Context mContext, String mUrl, ImageView mIv, int playHolderRes, int errorRes) {
        RequestOptions mRequestOptions = new RequestOptions();
        // skipMemoryCache(false) keeps the in-memory cache in use, so a URL already shown can be
        // displayed again without reloading; the URL string goes to Glide unchanged.
        mRequestOptions.placeholder(playHolderRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(errorRes);
        Glide.with(mContext).load(mUrl).apply(mRequestOptions).into(mIv);
    }

    /**
     * 加载网络圆形图片
     * @param mContext
     * @param mUrl
     * @param mIv
     * @param playHolderRes
     * @param errorRes
     */
    public static void displayNetCircleImage(Context mContext, String mUrl, ImageView mIv, int playHolderRes, int errorRes){
        // Network counterpart of the circle loader: the same circle-crop options, with memory and
        // disk caching switched on.
        RequestOptions mRequestOptions = RequestOptions.circleCropTransform();
        mRequestOptions = mRequestOptions.placeholder(playHolderRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(errorRes);
        Glide.with(mContext).load(mUrl).apply(mRequestOptions).into(mIv);
    }

    /**
     * 加载网络圆角图片
     * @param mContext
     * @param mUrl
     * @param mIv
     * @param playHolderRes
     * @param errorRes
     * @param corner
     * @param margion
     */
    public static void displayNetRadiusImage(Context mContext, String mUrl, ImageView mIv, int playHolderRes, int errorRes, int corner, int margion){
        RequestOptions mRequestOptions = new RequestOptions();
        mRequestOptions.placeholder(playHolderRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(errorRes);
        // As in the local rounded loader, the transformation is added to the options object that
        // already carries the cache and placeholder settings.
        mRequestOptions.transform(new RoundedCornersTransformation(corner,margion));
        Glide.with(mContext).load(mUrl).apply(mRequestOptions).into(mIv);
    }
    /*--------------------------------*/

}
