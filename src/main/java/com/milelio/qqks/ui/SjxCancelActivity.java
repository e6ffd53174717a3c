/*
 * Read-only detail screen for a cancelled order, identified by the serial number in the
 * "sernumber" extra. initData reads that extra, creates and registers a WaitPayPresenter, and
 * immediately asks it for the order. The result arrives in showResultPay, which formats the
 * returned AccountEntity into the bound text views.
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
 * 描述：送件侠已取消
 */
public class SjxCancelActivity extends BaseActivity implements WaitPayContract.View {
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
    private String sernumber;
    private WaitPayPresenter waitPayPresenter;

    /**
     * The key must match the one initData reads, or getOrder receives null.
     */
    public static void startOrderCancelActivity(Context context, String serialNumber) {
        Intent intent = new Intent(context, SjxCancelActivity.class);
        intent.putExtra("sernumber", serialNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjx_cancel);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("送件侠_已取消");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The serial number is read before the presenter call below that uses it.
        sernumber = getIntent().getStringExtra("sernumber");

        waitPayPresenter = new WaitPayPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(waitPayPresenter);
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
        // Name, address and supplementary address run together inside the parentheses. The
        // trailing dash leads into the end address shown in tvEndAddress.
        tvAddressStart.setText(result.getFname() + "(" + result.getStartAddress() + result.getFsuppleAddress() + ") -");
        tvEndAddress.setText(result.getSname() + "(" + result.getEndAddress() + result.getSsuppleAddress() + ")");
        // The delivery fee is divided by 100 as a float, so 550 is shown as 5.5.
        tvPeiSend.setText("配送费:" + result.getDeliveryFee() / 100f + "元");
        tvTotal.setText("合计:" + result.getTotal() / 100f + "元");
        // Each time string loses its last three characters before the two are joined with a dash,
        // so a 19-character value keeps its first 16. A string shorter than three characters makes
        // substring throw, and a null one throws NullPointerException.
        tvTime.setText(expectGetTime.substring(0, expectGetTime.length() - 3) + "-" + expectTime.substring(0, expectTime.length() - 3));
        // Weight is divided by 1000 as a float, so 2500 shows as 2.5kg. Item name, weight and
        // package value are joined with slashes.
        tvQuality.setText(result.getItemName() + "/" + result.getWeight() / 1000f + "kg/" + result.getPackageValue() + "元");
        tvFinishTime.setText("订单取消时间:" + result.getCancelTime());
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
