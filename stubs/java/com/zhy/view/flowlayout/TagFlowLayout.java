package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Replacement for hongyang's TagFlowLayout (not served; see README): a FlowLayout of the adapter's tags, each
 * wrapped in a checkable TagView. A tap selects or unselects the tag (with a maximum of 1 a tap moves the
 * selection; with a higher maximum, taps beyond it are refused) and then calls the tag click listener.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter<?> adapter;
    private int maxSelectCount = -1;
    /**
     * The selection stays internal: unlike the library, there is no getSelectedList() and no
     * select listener, so callers see selection changes only through the tag click listener.
     */
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setAdapter(TagAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        changeAdapter();
    }

    void changeAdapter() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTag(i, viewOf(adapter, i));
        }
        for (int pos : adapter.getPreCheckedList()) {
            if (pos >= 0 && pos < getChildCount()) {
                ((TagView) getChildAt(pos)).setChecked(true);
                selected.add(pos);
            }
        }
    }

    private <T> View viewOf(TagAdapter<T> adapter, int position) {
        return adapter.getView(this, position, adapter.getItem(position));
    }

    private void addTag(final int position, View tag) {
        final TagView tagView = new TagView(getContext());
        ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
        tagView.setLayoutParams(tagParams != null ? generateLayoutParams(tagParams) : generateDefaultLayoutParams());
        tag.setDuplicateParentStateEnabled(true);
        tag.setClickable(false);
        tagView.addView(tag, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                doSelect(tagView, position);
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                }
            }
        });
        addView(tagView);
    }

    /**
     * Only the TagView's checked state changes here, whereas the library also calls the adapter's
     * onSelected and unSelected hooks, which this TagAdapter does not have.
     */
    private void doSelect(TagView tagView, int position) {
        if (tagView.isChecked()) {
            tagView.setChecked(false);
            selected.remove(position);
        } else if (maxSelectCount == 1 && selected.size() == 1) {
            int previous = selected.iterator().next();
            ((TagView) getChildAt(previous)).setChecked(false);
            selected.clear();
            tagView.setChecked(true);
            selected.add(position);
        } else if (maxSelectCount <= 0 || selected.size() < maxSelectCount) {
            tagView.setChecked(true);
            selected.add(position);
        }
    }
}
