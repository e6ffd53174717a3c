package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Replacement for hongyang's TagAdapter (not served; see README): the tags of a TagFlowLayout and which of them
 * start selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(T[] datas) {
        this.datas = Arrays.asList(datas);
    }

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /** Selects the given positions (and only those) and redraws the tags. */
    public void setSelectedList(int... poses) {
        checkedPositions.clear();
        for (int pos : poses) {
            checkedPositions.add(pos);
        }
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (layout != null) {
            layout.changeAdapter();
        }
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
