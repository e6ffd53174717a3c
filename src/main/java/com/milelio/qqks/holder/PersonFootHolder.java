/*
 * Shows the bottom part of the personal-centre list: a grid of two entry icons whose taps open the
 * feedback and settings screens. setData fills the shared item list once. Then, on every bind, it
 * builds a fresh adapter, attaches it with a four-column grid and installs the click mapping.
 */
package com.milelio.qqks.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.milelio.qqks.R;
import com.milelio.qqks.adapter.VBaseHolder;
import com.milelio.qqks.entity.PersonTabEntity;
import com.milelio.qqks.ui.OpinionActivity;
import com.milelio.qqks.ui.SettingActivity;
import com.velroro.image.ImageLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 个人中心底部布局
 */
public class PersonFootHolder extends VBaseHolder<String> {
    @BindView(R.id.recyclerview_setvice_foot)
    RecyclerView recyclerView;
    /**
     * Kept as a field so its two entries persist across binds; it is filled only while empty, so
     * rebinding never adds duplicates.
     */
    private List<PersonTabEntity> personTabEntityList = new ArrayList<>();
    private CommonAdapter<PersonTabEntity> adapter;

    public PersonFootHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, String data) {
        super.setData(position, data);
        if (personTabEntityList.size() == 0) {
            personTabEntityList.add(new PersonTabEntity("意见反馈", R.mipmap.icon_yijian));
            personTabEntityList.add(new PersonTabEntity("系统设置", R.mipmap.icon_xitong));
        }
        adapter = new CommonAdapter<PersonTabEntity>(mContext, R.layout.r_item_person_tab_one, personTabEntityList) {
            @Override
            protected void convert(ViewHolder holder, PersonTabEntity personTabEntity, int position) {
                ImageView imageView = holder.getView(R.id.img_url);
                // The icon comes from the entity's resource id, and the launcher icon stands in
                // while it loads and on error.
                ImageLoadUtil.displayNativeImage(mContext, personTabEntity.getImgUrl(), imageView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                holder.setText(R.id.tv_name, personTabEntity.getName());
            }
        };
        recyclerView.setAdapter(adapter);
        // Four columns for two items places both in the left half of the first row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position picks the screen by list order: 0 opens OpinionActivity and 1 opens
                // SettingActivity. Any other position does nothing, so a new entry also needs a
                // matching case here.
                switch (position) {
                    case 0: //意见反馈
                        OpinionActivity.startOpinionAty(mContext);
                        break;
                    case 1: //系统设置
                        SettingActivity.startSettingAty(mContext);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
    }
}
