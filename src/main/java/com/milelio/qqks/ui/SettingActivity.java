/*
 * System settings screen with a title bar whose left text closes it, plus six rows and a logout
 * button wired by ButterKnife to onViewClicked. initData is empty, so the screen keeps no state of
 * its own. Taps on the law and quick-run rows open those screens. Logout writes is_login=false
 * into the "APP_INFO" preferences and then opens the login screen.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.milelio.qqks.R;

/**
 * 描述：系统设置
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.relayout_account)
    RelativeLayout relayoutAccount;
    @BindView(R.id.relayout_address)
    RelativeLayout relayoutAddress;
    @BindView(R.id.relayout_contract)
    RelativeLayout relayoutContract;
    @BindView(R.id.relayout_account_guide)
    RelativeLayout relayoutAccountGuide;
    @BindView(R.id.relayout_law)
    RelativeLayout relayoutLaw;
    @BindView(R.id.relayout_quick_run)
    RelativeLayout relayoutQuickRun;
    @BindView(R.id.btn_login_out)
    Button btnLoginOut;

    public static void startSettingAty(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("系统设置");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * Every id in this list gets a listener in SettingActivity_ViewBinding. Adding a row means
     * adding its id here and a matching case below.
     */
    @OnClick({R.id.relayout_address, R.id.relayout_account, R.id.relayout_contract, R.id.relayout_account_guide, R.id.relayout_law, R.id.relayout_quick_run, R.id.btn_login_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relayout_law:
                LawAgreeActivity.StartLawAgreeAty(this);
                break;
            case R.id.relayout_quick_run:
                QuickRunActivity.starytQuickAty(this);
                break;
            case R.id.btn_login_out:
                // The flag is written first, so it is already false by the time the login screen
                // is opened.
                SPUtils.getInstance("APP_INFO").put("is_login", false);
                LoginActivity.startLoginAty(this);
                break;
        }
    }
}
