/*
 * Read-only detail screen for a completed order, loaded the same way as the cancelled-order
 * screen. initData takes the serial number from the "sernumber" extra, registers a
 * WaitPayPresenter and calls getOrder. showResultPay then writes the returned AccountEntity into
 * the views. Compared with the cancelled screen, it also shows a tip, divides the total by 100,
 * and labels the finish time as the completion time.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.presenter.WaitPayPresenter;

/**
 * 描述：送件侠已完成
 */
public class SjxCompleteActivity extends BaseActivity implements WaitPayContract.View {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_complet)
    TextView tvComplet;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.tv_pei_send)
    TextView tvPeiSend;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    private String sernumber;
    private WaitPayPresenter waitPayPresenter;

    /**
     * The caller passes the order's serial number, and initData reads it back under the same key.
     */
    public static void startOrderCometeActivity(Context context, String serialNumber) {
        Intent intent = new Intent(context, SjxCompleteActivity.class);
        intent.putExtra("sernumber", serialNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjx_complete);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("送件侠_已完成");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        sernumber = getIntent().getStringExtra("sernumber");

        waitPayPresenter = new WaitPayPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(waitPayPresenter);
        // getOrder runs as soon as the presenter is registered, so the order is requested once per
        // initData call.
        waitPayPresenter.getOrder(sernumber);
    }

    @Override
    public void showResultPayOrder(String msg) {

    }

    @Override
    public void showResultPay(AccountEntity result) {
        String expectGetTime = result.getExpectGetTime();
        String expectTime = result.getExpectTime();
        tvOrderNo.setText("订单编号:" + result.getSerialNumber());
        tvAddressStart.setText(result.getFname() + "(" + result.getStartAddress() + result.getFsuppleAddress() + ") -");
        tvEndAddress.setText(result.getSname() + "(" + result.getEndAddress() + result.getSsuppleAddress() + ")");
        tvPeiSend.setText("配送费:" + result.getDeliveryFee() / 100f + "元");
        // The total is divided by 100 as a float, like the fee above, so a total of 1200 shows as
        // 12.0.
        tvTotal.setText("合计:" + result.getTotal() / 100f + "元");
        // The tip arrives as a string and is parsed before scaling, so "300" shows as 3.0. A null
        // tip throws NullPointerException, and a non-numeric one throws NumberFormatException.
        tvTip.setText("小费:" + Float.parseFloat(result.getTip()) / 100f + "元");
        // Drops the last three characters of each time, so a 19-character value keeps its first
        // 16, then joins pickup and delivery times with a dash. Strings shorter than three
        // characters make substring throw.
        tvTime.setText(expectGetTime.substring(0, expectGetTime.length() - 3) + "-" + expectTime.substring(0, expectTime.length() - 3));
        tvQuality.setText(result.getItemName() + "/" + result.getWeight() / 1000f + "kg/" + result.getPackageValue() + "元");
        tvFinishTime.setText("订单完成时间:" + result.getFinishTime());
    }

    @Override
    public void showResltFailt(String msg) {

    }

    @Override
    public void showCancelSuccess(String mesg) {

    }

    @Override
    public void showPayFailture(String msg) {

    }

    @Override
    public void showPingJia(EvaluateEntity result) {

    }
}
