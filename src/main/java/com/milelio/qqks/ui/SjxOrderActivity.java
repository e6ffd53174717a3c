/*
 * Shows an order list as five swipeable pages under a sliding tab strip, one fragment per tab, and
 * opens on the tab the caller picked. Callers start it through startOrderAty, which stores a
 * status string under the nsOrder extra key. initUI reads that extra into status. initData then
 * builds the fragments, attaches the pager to the adapter and the tab strip to the pager, and
 * moves to the matching page. Because initData switches on status, it relies on initUI having run
 * first.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.velroro.ui.BaseFragStatePagerAdapter;
import com.aries.ui.view.title.TitleBarView;
import com.flyco.tablayout.SlidingTabLayout;
import com.milelio.qqks.Contants;
import com.milelio.qqks.R;
import com.milelio.qqks.frg.SjxCancelFragment;
import com.milelio.qqks.frg.SjxOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SjxOrderActivity extends BaseActivity {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    private BaseFragStatePagerAdapter fragmentAdapter;
    /**
     * Public static key, so startOrderAty, which writes the extra, and initUI, which reads it,
     * always use the same constant.
     */
    public static String nsOrder="statues";
    private String status="";

    /**
     * Tab titles in the same order as the five fragments added in initData. Both lists go to the
     * adapter together, so reordering one without the other mislabels the tabs.
     */
    private List<String> titleList = Arrays.asList("全部", "揽件中", "派送中", "已完成", "已取消");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjx_order);
    }

    /**
     * A statues value from "0" to "4" selects the tab shown first.
     */
    public static void startOrderAty(Context mContext,String statues) {
        Intent intent = new Intent(mContext, SjxOrderActivity.class);
        intent.putExtra(nsOrder,statues);
        mContext.startActivity(intent);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("送件侠_我的订单");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
         // status is only stored here. initData switches on it after the pager has its adapter.
         status=getIntent().getStringExtra(nsOrder);
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Each fragment gets its tab index as a string plus a Contants filter value. The first tab
        // passes an empty filter, and the last tab uses the cancel fragment instead.
        fragmentList.add(SjxOrderFragment.newInstance("0", ""));
        fragmentList.add(SjxOrderFragment.newInstance("1", Contants.SJX_YJD));
        fragmentList.add(SjxOrderFragment.newInstance("2", Contants.SJX_PSZ));
        fragmentList.add(SjxOrderFragment.newInstance("3", Contants.SJX_YWC));
        fragmentList.add(SjxCancelFragment.newInstance("4", Contants.SJX_YQX));
        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(),fragmentList,titleList);
        vpContent.setAdapter(fragmentAdapter);
        // The tab strip is attached after the pager has its adapter, so the strip can take its
        // five titles from it.
        stlData.setViewPager(vpContent);
        // Only "0" through "4" move the pager; for example, "2" selects the third tab. Any other
        // string leaves the pager on its first page.
        switch (status){
            case "0":
                vpContent.setCurrentItem(0);
                break;
            case "1":
                vpContent.setCurrentItem(1);
                break;
            case "2":
                vpContent.setCurrentItem(2);
                break;
            case "3":
                vpContent.setCurrentItem(3);
                break;
            case "4":
                vpContent.setCurrentItem(4);
                break;
        }
    }
}
