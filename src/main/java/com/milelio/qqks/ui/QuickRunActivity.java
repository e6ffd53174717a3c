/*
 * Shows a static about screen. initUI sets the title text and makes the title bar's left text
 * close the activity; initData does nothing.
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
 * 全球快送
 */
public class QuickRunActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    /**
     * Launches the screen with no extras.
     */
    public static void starytQuickAty(Context context){
        context.startActivity(new Intent(context, QuickRunActivity.class));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_run);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("关于全球快送");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuickRunActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {

    }


}
