/*
 * Base row holder for VBaseAdapter. Its constructor binds the subclass's ButterKnife fields, and
 * each row's data arrives through setData, which does nothing unless overridden.
 */
package com.milelio.qqks.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * vlayout分区的ViewHolder基类，绑定控件并接收数据
 */
public class VBaseHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    public VBaseHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void setData(int position, T data) {
    }
}
