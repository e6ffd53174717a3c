/*
 * Builds the order section of a personal-centre list. A two-tab TabLayout switches between two
 * icon grids, and a tap on a grid cell or on the order-info text opens an order screen with a
 * status code. setData runs initTab and then initView on every bind. Both guard their one-time
 * setup (tabs and list contents) with emptiness checks, so a reused holder gets no duplicate
 * entries, while adapters and listeners are rebuilt each time. The isSjx field is the shared
 * state: the tab listener writes it, and the order-info click reads it to choose which order
 * activity to open.
 */
package com.milelio.qqks.holder;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.milelio.qqks.R;
import com.milelio.qqks.adapter.VBaseHolder;
import com.milelio.qqks.entity.PersonTabEntity;
import com.milelio.qqks.ui.OrderActivity;
import com.milelio.qqks.ui.SjxOrderActivity;
import com.velroro.image.ImageLoadUtil;
import com.milelio.qqks.utils.IndicatorLineUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能:个人中心订单
 */

public class PersonCentreHolder extends VBaseHolder<String> {

    /**
     * Grid for the first tab; shown when the tab tagged 0 is selected and hidden for tag 1.
     */
    @BindView(R.id.recycler_tab_one)
    RecyclerView recycler_tab_one;
    /**
     * Grid for the second tab; its visibility is always the reverse of recycler_tab_one's.
     */
    @BindView(R.id.recyclerview_tab_second)
    RecyclerView recyclerView_tab_two;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    private CommonAdapter<PersonTabEntity> personTabEntityCommonAdapter;
    private CommonAdapter<PersonTabEntity> personTabEntityCommonAdapterTwo;
    /**
     * The item lists are fields, so their contents survive rebinding; initView fills each one only
     * while it is empty.
     */
    private List<PersonTabEntity> personTabEntityList = new ArrayList<>();
    private List<PersonTabEntity> personTabEntityListTwo = new ArrayList<>();
    /**
     * Tab labels; their indexes 0 and 1 become the tags that the selection listener switches on.
     */
    private String[] titles = {"需送货", "送件侠"};
    /**
     * 0 while the first tab is selected and 1 for the second. Only the tab listener writes it, and
     * only the order-info click reads it. It starts at 0 to match the first tab, which is selected
     * when it is added.
     */
    private int isSjx = 0;

    public PersonCentreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, String data) {
        super.setData(position, data);
        initTab();
        initView();
        // The listener is replaced on each bind and reads isSjx at click time, so it follows
        // whichever tab is selected then. For example, after switching to the second tab it opens
        // SjxOrderActivity with an empty code.
        tvOrderInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //订单
                if (isSjx == 0) { //需送货
                    OrderActivity.startOrderAty(mContext, "0");
                } else { //送件侠
                    SjxOrderActivity.startOrderAty(mContext, "");
                }
            }
        });
    }

    private void initView() {
        // The size check makes the fill happen once per holder; without it, every bind would
        // append another five entries.
        if (personTabEntityList.size() == 0) {
            personTabEntityList.add(new PersonTabEntity("待支付", R.mipmap.icon_daizhifu));
            personTabEntityList.add(new PersonTabEntity("待接单", R.mipmap.icon_daijiedan));
            personTabEntityList.add(new PersonTabEntity("进行中", R.mipmap.icon_jinxingzhong));
            personTabEntityList.add(new PersonTabEntity("已完成", R.mipmap.icon_yiwancheng));
            personTabEntityList.add(new PersonTabEntity("已取消", R.mipmap.icon_yiquxiao));
        }
        if (personTabEntityListTwo.size() == 0) {
            personTabEntityListTwo.add(new PersonTabEntity("揽件中", R.mipmap.icon_daijiedan));
            personTabEntityListTwo.add(new PersonTabEntity("派送中", R.mipmap.icon_jinxingzhong));
            personTabEntityListTwo.add(new PersonTabEntity("已完成", R.mipmap.icon_yiwancheng));
            personTabEntityListTwo.add(new PersonTabEntity("已取消", R.mipmap.icon_yiquxiao));
        }
        // Both adapters are recreated on every bind over the same lists; they share one item
        // layout and draw the icon and name the same way.
        personTabEntityCommonAdapter = new CommonAdapter<PersonTabEntity>(mContext, R.layout.r_item_person_tab_one, personTabEntityList) {
            @Override
            protected void convert(ViewHolder holder, PersonTabEntity personTabEntity, int position) {
                ImageView imageView = holder.getView(R.id.img_url);
                // getImgUrl holds a resource id, which is loaded as a local image with the
                // launcher icon as placeholder and error image.
                ImageLoadUtil.displayNativeImage(mContext, personTabEntity.getImgUrl(), imageView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                holder.setText(R.id.tv_name, personTabEntity.getName());
            }
        };
        personTabEntityCommonAdapterTwo = new CommonAdapter<PersonTabEntity>(mContext, R.layout.r_item_person_tab_one, personTabEntityListTwo) {
            @Override
            protected void convert(ViewHolder holder, PersonTabEntity personTabEntity, int position) {
                ImageView imageView = holder.getView(R.id.img_url);
                ImageLoadUtil.displayNativeImage(mContext, personTabEntity.getImgUrl(), imageView, R.mipmap.ic_launcher, R.mipmap.ic_launcher);
                holder.setText(R.id.tv_name, personTabEntity.getName());
            }
        };
        // Span 5 puts the five first-tab items in one row; the four second-tab items also fit one
        // row, leaving the fifth cell empty.
        recycler_tab_one.setLayoutManager(new GridLayoutManager(mContext, 5));
        recycler_tab_one.setAdapter(personTabEntityCommonAdapter);
        recyclerView_tab_two.setLayoutManager(new GridLayoutManager(mContext, 5));
        recyclerView_tab_two.setAdapter(personTabEntityCommonAdapterTwo);
        //需送货
        personTabEntityCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The status code is the position plus one, as a string: position 0 sends "1" and
                // position 4 sends "5". Positions outside 0–4 open nothing.
                switch (position) {
                    case 0: //待支付
                        OrderActivity.startOrderAty(mContext, "1");
                        break;
                    case 1: //待接单
                        OrderActivity.startOrderAty(mContext, "2");
                        break;
                    case 2: //进行中
                        OrderActivity.startOrderAty(mContext, "3");
                        break;
                    case 3: //已完成
                        OrderActivity.startOrderAty(mContext, "4");
                        break;
                    case 4: //已取消
                        OrderActivity.startOrderAty(mContext, "5");
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        personTabEntityCommonAdapterTwo.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The same mapping for four items: for example, position 2 sends "3" to
                // SjxOrderActivity.
                switch (position) {
                    case 0: //揽件中
                        SjxOrderActivity.startOrderAty(mContext, "1");
                        break;
                    case 1: //派送中
                        SjxOrderActivity.startOrderAty(mContext, "2");
                        break;
                    case 2: //已完成
                        SjxOrderActivity.startOrderAty(mContext, "3");
                        break;
                    case 3: //已取消
                        SjxOrderActivity.startOrderAty(mContext, "4");
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void initTab() {
        // TabLayout keeps its tabs across binds, so they are added only when none exist; re-adding
        // them would duplicate the labels.
        if (tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[0]).setTag(0));
            tabLayout.addTab(tabLayout.newTab().setText(titles[1]).setTag(1));
        }
        // The indicator styling is posted to the view's message queue, so it runs after this bind
        // returns rather than while the tabs are being added.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                IndicatorLineUtil.setIndicator(tabLayout, 30, 30);
            }
        });

        // Clearing first keeps a single selection listener; otherwise each bind would stack one
        // more copy.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag set when the tab was created is an Integer and is unboxed here. Tag 0
                // shows the first grid and hides the second, tag 1 does the reverse, and isSjx
                // records the choice.
                switch ((int) tab.getTag()) {
                    case 0:
                        isSjx = 0;
                        recycler_tab_one.setVisibility(View.VISIBLE);
                        recyclerView_tab_two.setVisibility(View.GONE);
                        break;
                    case 1:
                        isSjx = 1;
                        recycler_tab_one.setVisibility(View.GONE);
                        recyclerView_tab_two.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Unselect and reselect need no handling, since the selected tab alone decides
            // visibility and isSjx.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
