/*
 * Shows the user's orders in six tabs backed by a ViewPager. Each tab is an OrderFragment for one
 * status filter. The starting tab comes from the status extra read in initUI, and initData uses it
 * after building the pager. The PersonContract.View callbacks have empty bodies, and this class
 * creates no presenter.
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
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UserAccount;
import com.milelio.qqks.frg.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderActivity extends BaseActivity implements PersonContract.View {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.stl_data)
    SlidingTabLayout stlData;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private BaseFragStatePagerAdapter fragmentAdapter;
    /**
     * Titles pair with fragments by index in the adapter, so this order must match the order of
     * fragmentList in initData.
     */
    private List<String> titleList = Arrays.asList("全部", "待支付", "待接单", "进行中", "已完成", "已取消");

    private String status = "";

    /**
     * Intent extra key, shared by startOrderAty when writing the status and by initUI when reading
     * it back.
     */
    public static String nsOrder = "statues";

    /**
     * status picks the opening tab: "0" through "5" select pages 0 through 5. It must not be null,
     * because initData switches on it.
     */
    public static void startOrderAty(Context context, String status) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(nsOrder, status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("需要送_我的订单");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Read in initUI but used in initData. The switch there needs this value to be set and
        // non-null.
        status = getIntent().getStringExtra(nsOrder);
    }

    /**
     * Adds nothing beyond the superclass call, so the chosen tab is not saved here.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initData() {
        List<Fragment> fragmentList = new ArrayList<>();
        // The first argument is the tab index as text. The second is the status filter for that
        // tab, "0" for the all-orders tab and Contants values for the others.
        fragmentList.add(OrderFragment.newInstance("0", "0"));//全部
        fragmentList.add(OrderFragment.newInstance("1", Contants.WTPAY));//待付款
        fragmentList.add(OrderFragment.newInstance("2", Contants.WTJIRDAN));//待接单
        fragmentList.add(OrderFragment.newInstance("3", Contants.JINGXINGZHONG));//进行中
        fragmentList.add(OrderFragment.newInstance("4", Contants.YIWANCHENG));//已完成
        fragmentList.add(OrderFragment.newInstance("5", Contants.YIQUXIAO));//已取消

        fragmentAdapter = new BaseFragStatePagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        vpContent.setAdapter(fragmentAdapter);
        // The tab strip is attached after the adapter is set, so it can take its tab titles from
        // the adapter.
        stlData.setViewPager(vpContent);

        // Maps the status string to a page index. For example, "3" opens the in-progress tab. Any
        // value outside "0"–"5" leaves the pager on page 0.
        switch (status) {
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
            case "5":
                vpContent.setCurrentItem(5);
                break;

        }
    }

    /**
     * These contract callbacks do nothing, so any result delivered to them is discarded.
     */
    @Override
    public void showAccountSuccess(UserAccount success) {

    }

    @Override
    public void showAccountList(AccountListEntyty successList) {

    }

    @Override
    public void showFailture(String msg) {

    }

    @Override
    public void showOrderList(OrderAllEntity orderAllEntity) {

    }

    @Override
    public void showSjxOrderList(SjxOrderEntity orderEntity) {

    }


    @Override
    public void showPersonCenten(PersonEntity entity) {

    }
}
