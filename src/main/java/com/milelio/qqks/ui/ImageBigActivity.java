/*
 * Shows one image full screen in a zoomable PhotoView, with a title bar whose left button closes
 * the screen. Callers open it through startImageAty, which puts the image location in the "imgurl"
 * extra. initUI reads that extra and starts the load with loading and failure drawables.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.github.chrisbanes.photoview.PhotoView;
import com.milelio.qqks.R;
import com.velroro.image.ImageLoadUtil;

/**
 * 放大图片
 */
public class ImageBigActivity extends BaseActivity {


    @BindView(R.id.iv_photo)
    PhotoView mPhotoView;
    @BindView(R.id.tv_current_matrix)
    TextView tvCurrentMatrix;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    /**
     * Starts the viewer from any Context. The image string is passed through unchanged and read
     * back in initUI.
     */
    public static void startImageAty(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImageBigActivity.class);
        intent.putExtra("imgurl", imageUrl);
        context.startActivity(intent);
    }

    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_big);
    }

    @Override
    protected void initUI() {
        imageUrl = getIntent().getStringExtra("imgurl");
        // The drawables are shown while loading and after a failed load. The string may be a local
        // path, as passed from the photo grid.
        ImageLoadUtil.displayNativeRadiusImage(this, imageUrl, mPhotoView, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture, 2, 2);
    }

    @Override
    protected void initData() {
        titleBar.setTitleMainText("浏览图片");
        // The left title text acts as back and closes only this screen.
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
