/*
 * Shows the agreement screen from a fixed layout with a title bar whose left text closes it.
 * StartLawAgreeAty is the static entry that launches the screen from a Context.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

/**
 * 用户协议
 */
public class LawAgreeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;

    public static void StartLawAgreeAty(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
        context.startActivity(new Intent(context, LawAgreeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_agree);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("用户协议");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
