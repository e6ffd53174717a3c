/*
 * Picker mode; its value is the integer PhotoPickerActivity compares with the select_count_mode
 * extra.
 */
package com.bradazo;

/**
 * 选择模式：单选 / 多选（toString() 为意图中保存的整数）
 */
public enum SelectModel {
    SINGLE(0),
    MULTI(1);

    final int value;

    SelectModel(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
