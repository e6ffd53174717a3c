/*
 * One configurable section for the vlayout DelegateAdapter. The caller chains setData, setLayout,
 * setLayoutHelper and setHolder. The adapter then inflates that layout for every row, creates the
 * holder class by reflection and passes each list element to the holder's setData. All rows share
 * one view type.
 */
package com.milelio.qqks.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * vlayout分区的通用适配器：布局、LayoutHelper与ViewHolder类由调用者给出
 */
public class VBaseAdapter extends DelegateAdapter.Adapter<VBaseHolder> {

    private final Context mContext;
    private List mData;
    private int mLayoutRes;
    private LayoutHelper mLayoutHelper;
    /**
     * Must have a public constructor taking a single View, as VBaseHolder does.
     */
    private Class<? extends VBaseHolder> mHolderClass;

    public VBaseAdapter(Context context) {
        mContext = context;
    }

    public VBaseAdapter setData(List data) {
        mData = data;
        return this;
    }

    public List getData() {
        return mData;
    }

    public VBaseAdapter setLayout(int layoutRes) {
        mLayoutRes = layoutRes;
        return this;
    }

    public VBaseAdapter setLayoutHelper(LayoutHelper layoutHelper) {
        mLayoutHelper = layoutHelper;
        return this;
    }

    public VBaseAdapter setHolder(Class<? extends VBaseHolder> holderClass) {
        mHolderClass = holderClass;
        return this;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The helper given to setLayoutHelper, or null if none was set.
        return mLayoutHelper;
    }

    @Override
    public VBaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // setLayout and setHolder must have been called before the first row is created.
        View view = LayoutInflater.from(mContext).inflate(mLayoutRes, parent, false);
        try {
            // Reflection failures, including a missing constructor, are rethrown unchecked with
            // the class in the message.
            return mHolderClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + mHolderClass, e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(VBaseHolder holder, int position) {
        holder.setData(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // With no data set, the section is simply empty.
        return mData == null ? 0 : mData.size();
    }
}
