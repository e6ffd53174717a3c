/*
 * Runs the home screen. The title bar's left text opens city selection and its right text opens
 * the person page. A two-tab bar switches between two fragments that share one container. initUI
 * adds both fragments once, and a tab change only shows one and hides the other, so each keeps its
 * state. The chosen city lives in cityName; when the city screen returns data, it is pushed into
 * the title and both fragments.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;
import com.milelio.qqks.frg.NeedSecondFragment;
import com.milelio.qqks.frg.SecondFragment;

/**
 * 首页：需要送（寄件）与送件侠（带件）两个页面，城市选择，个人中心入口
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code used both to start the city screen and to recognise its result; it is also
     * passed to that screen as the "main_resquest" extra.
     */
    private static final int CITY_REQUEST = 201;

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tab_home)
    TabLayout tabHome;

    /**
     * Default city shown in the title and given to both fragments until another city is picked.
     */
    private String cityName = "贵阳市";
    private NeedSecondFragment needSecondFragment;
    private SecondFragment secondFragment;

    public static void startMainAty(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText(getString(R.string.app_name));
        titleBar.setLeftText(cityName);
        titleBar.setRightText("个人中心");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CityChoiseAcitivity.class);
                intent.putExtra("main_resquest", CITY_REQUEST);
                startActivityForResult(intent, CITY_REQUEST);
            }
        });
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PersonActivity.startPersonActivity(MainActivity.this);
            }
        });
        //两个页面只添加一次，切换时显示或隐藏，不重新创建
        needSecondFragment = NeedSecondFragment.newInstance(cityName);
        secondFragment = SecondFragment.newInstance(cityName);
        // Both fragments go into fl_content in one transaction. The second is hidden, so only the
        // first tab's page shows at start.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_content, needSecondFragment)
                .add(R.id.fl_content, secondFragment)
                .hide(secondFragment)
                .commit();
        // Tabs are added before the listener is attached, so the automatic selection of the first
        // tab does not reach onTabSelected; the initial hide above covers that case.
        tabHome.addTab(tabHome.newTab().setText("需要送"));
        tabHome.addTab(tabHome.newTab().setText("送件侠"));
        tabHome.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 maps to needSecondFragment and any other position to secondFragment.
                // For example, selecting tab 1 shows secondFragment and hides needSecondFragment.
                Fragment show = tab.getPosition() == 0 ? needSecondFragment : secondFragment;
                Fragment hide = tab.getPosition() == 0 ? secondFragment : needSecondFragment;
                getSupportFragmentManager().beginTransaction().show(show).hide(hide).commit();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //页面自己的请求由父类交回给页面
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any non-null data for this request updates the city, and
        // finishing without a result Intent leaves it unchanged.
        if (requestCode == CITY_REQUEST && data != null) {
            // If "city_name" is absent this is null, and that null goes to the title and both
            // fragments.
            cityName = data.getStringExtra("city_name");
            titleBar.setLeftText(cityName);
            needSecondFragment.setCityName(cityName);
            secondFragment.setCityName(cityName);
        }
    }
}
