/*
 * Lists cities from a string-array resource. A tap returns the chosen city to the caller through
 * setResult with RESULT_OK and the extra city_name, then closes. The title bar's left text closes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package com.milelio.qqks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;

/**
 * 选择城市：选中的城市以city_name返回
 */
public class CityChoiseAcitivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.lv_city)
    ListView lvCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_choise);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("选择城市");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // final so the click listener indexes the same array the adapter shows; the tapped
        // position maps one-to-one onto it.
        final String[] cities = getResources().getStringArray(R.array.cities);
        lvCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("city_name", cities[position]);
                // setResult must come before finish so the result reaches the caller's
                // onActivityResult.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }
}
