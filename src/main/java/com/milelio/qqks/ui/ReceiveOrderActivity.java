/*
 * Shows one order waiting to be accepted, identified by the serialNumber extra. initData loads the
 * order only when both the serial number and the stored user id are present; showResultPay then
 * fills in the sender, receiver and goods lines. A cancel starts from the title bar's right text
 * and goes through ShowDialogHelper's dialog and a CancelOrderData event. That event opens a
 * reason sheet. On success an OrderWaiteData event is posted and the screen closes.
 * Pull-to-refresh and load-more are wired up but switched off.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.dialog.ShowDialogHelper;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.entity.SjxEntity;
import com.milelio.qqks.event.CancelOrderData;
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.presenter.WaitPayPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 需要送-待接单
 */
public class ReceiveOrderActivity extends BaseActivity implements WaitPayContract.View,  OnRefreshLoadMoreListener {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * waitPayPresenter is set in initData, whether or not serialNumber and usetId are present.
     * ActionSheetDialog relies on it being set.
     */
    private String serialNumber, usetId, reason;
    private WaitPayPresenter waitPayPresenter;
    private CommonAdapter<SjxEntity> sjxEntityCommonAdapter;
    private int pageNum = 0;
    private int pageSize = 5;
    private List<SjxEntity> sjxEntityList = new ArrayList<>();


    /**
     * The serialNumber extra is required; without it, no order is requested.
     */
    public static void startRecevOrderAty(Context context, String serialNumber) {
        Intent intent = new Intent(context, ReceiveOrderActivity.class);
        intent.putExtra("serialNumber", serialNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_order);
    }

    // This method will be called when a CancelOrderData is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelOrder(CancelOrderData event) {
        // Reached only while registered, from initUI until onDestroy. The event's content is not
        // read.
        ActionSheetDialog();
    }

    private void ActionSheetDialog() {
        final String[] stringItems = {"选择其他运输途径", "我不需要寄件了"};
        final ActionSheetDialog dialog = ShowDialogHelper.showActionSheetDialog(this, stringItems, "请告诉我们取消订单的原因吧");
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text of the chosen item is itself sent as the cancel reason, so the position
                // indexes stringItems directly.
                reason = stringItems[position];
                waitPayPresenter.cancelOrder(reason, serialNumber);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initUI() {
        // This registration is paired with the unregister in onDestroy. It is needed so that
        // cancelOrder receives CancelOrderData.
        EventBus.getDefault().register(this);
        titleBar.setTitleMainText("需要送_待接单");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReceiveOrderActivity.this.finish();
            }
        });
        titleBar.setRightText("取消订单");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogHelper.showCancelDialog(ReceiveOrderActivity.this);

            }
        });
        sjxEntityCommonAdapter = new CommonAdapter<SjxEntity>(this, R.layout.r_item_sjx, sjxEntityList) {

            @Override
            protected void convert(ViewHolder holder, SjxEntity sjxEntity, int position) {

            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(sjxEntityCommonAdapter);

    }

    @Override
    protected void initData() {
        initReshLayout();
        serialNumber = getIntent().getStringExtra("serialNumber");
        usetId = SPUtils.getInstance().getString("user_id");
        waitPayPresenter = new WaitPayPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(waitPayPresenter);
        // Returning early shows nothing, with no message.
        if (TextUtils.isEmpty(serialNumber) || TextUtils.isEmpty(usetId)) return;
        waitPayPresenter.getOrder(serialNumber);
    }

    private void initReshLayout() {

        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // Load-more and pull-refresh are both disabled, so gestures never call onRefresh or
        // onLoadMore even though the listener is set.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        refreshLayout.setOnRefreshLoadMoreListener(this);//刷新和加载监听

    }


    @Override
    public void showResultPayOrder(String data) {

    }

    /**
     * 获取待付款订单
     */
    @Override
    public void showResultPay(AccountEntity accountEntity) {
        if (accountEntity != null) {
            // Each address line is the contact name followed by the main and supplementary
            // addresses, joined without a separator, inside parentheses.
            tvStartAddress.setText(accountEntity.getFname() + "(" + accountEntity.getStartAddress() + accountEntity.getFsuppleAddress() + ")");
            tvEndAddress.setText(accountEntity.getSname() + "(" + accountEntity.getEndAddress() + accountEntity.getSsuppleAddress() + ")");
            // The weight is divided by 1000f, so a weight of 2500 shows as "2.5kg". The goods name
            // comes first and the package value in 元 comes last.
            tvQuality.setText(accountEntity.getItemName() + "/" + accountEntity.getWeight() / 1000f + "kg/" + accountEntity.getPackageValue() + "元");
        }
    }

    @Override
    public void showResltFailt(String error) {
        showToast(error);
    }

    @Override
    public void showPingJia(EvaluateEntity evaluateEntity) {

    }

    @Override
    public void showPayFailture(String error) {
        showToast(error);
    }

    @Override
    public void showCancelSuccess(String message) {
        showToast("取消订单成功");
        // The event is posted before finish, so screens subscribed to OrderWaiteData can react
        // while this one closes.
        EventBus.getDefault().post(new OrderWaiteData("取消订单成功"));
        finish();

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Only resets pageNum and issues no request.
        pageNum = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
}
