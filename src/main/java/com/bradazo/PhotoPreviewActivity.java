package com.bradazo;

import com.velroro.ImageViewActivity;

/**
 * 图片预览：从当前项开始浏览给定的图片（与 ImageViewActivity 相同的 extra_photos / extra_current_item）
 */
public class PhotoPreviewActivity extends ImageViewActivity {
}
