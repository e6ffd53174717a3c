/*
 * Filter that PhotoPickerActivity reads from the image_config extra to build its MediaStore query;
 * being Serializable lets it travel inside an Intent.
 */
package com.bradazo;

import java.io.Serializable;

/**
 * 图片选择的过滤条件：最小宽高、图片类型（为空时不过滤）
 */
public class ImageConfig implements Serializable {

    /**
     * Compared with >=, so 0 lets every width through.
     */
    private int minWidth;
    private int minHeight;
    private String[] mimeType;

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public String[] getMimeType() {
        return mimeType;
    }

    public void setMimeType(String[] mimeType) {
        this.mimeType = mimeType;
    }
}
