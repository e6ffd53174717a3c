/*
 * Shows one trip and the matching orders a courier can accept for it, and pages that list with
 * pull-to-refresh and load-more. initData creates the presenter and requests the trip detail.
 * showTtipDetailed fills the header, stores region and tripId, then enables and starts refresh;
 * the onRefresh and onLoadMore calls both return through showMatchSquare. Accepting an order goes
 * through takeOrder and showTakeOrder. Cancelling goes through a CancelOrderData event to a sheet
 * of reasons and then to cancelOrder. The activity stays registered on EventBus from initUI until
 * onDestroy.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.SJXTripContract;
import com.milelio.qqks.dialog.ShowDialogHelper;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TripDetailEntity;
import com.milelio.qqks.event.CancelOrderData;
import com.milelio.qqks.presenter.SJXTripPresenter;
import com.velroro.image.ImageLoadUtil;
import com.milelio.qqks.utils.MobileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SjxOrderReceiveActivity extends BaseActivity implements SJXTripContract.View, OnRefreshLoadMoreListener {
    /**
     * loadMode values: REFRESH (0, which is also the field's default) replaces the rows, and
     * LOADMODE appends to them.
     */
    private static final int LOADMODE = 1;
    private static final int REFRESH = 0;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_start_address)
    TextView tvStartAddress;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page size sent with every matchSquare request.
     */
    private int pageSize = 5;
    private SJXTripPresenter sjxTripPresenter;
    private CommonAdapter<MatchSquareEntity.DataListBean> adapter;
    private List<MatchSquareEntity.DataListBean> list = new ArrayList<>();
    private int loadMode;
    /**
     * Next page to request. onRefresh sets it to 1, and showMatchSquare advances it after each
     * page arrives.
     */
    private int pageNum;
    /**
     * region and tripId come from the trip detail, and every matchSquare call needs them.
     */
    private String region;
    private String tripId;
    private String userId;


    /**
     * Starts the screen for one trip. The id travels under the "tripId" extra, which initData
     * reads.
     */
    public static void startSjxReceiveAty(Context mcontext, String tripId) {
        Intent intent = new Intent(mcontext, SjxOrderReceiveActivity.class);
        intent.putExtra("tripId", tripId);
        mcontext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjx_order_receive);
    }


    /**
     * 取消订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancelOrder(CancelOrderData cancelOrderData) {
        // The event's contents are not read: any CancelOrderData delivered while the activity is
        // registered opens the reason sheet.
        ActionSheetDialog();
    }

    /**
     * Shows a sheet of cancel reasons. The tapped reason goes to cancelOrder with an empty second
     * argument, the current tripId and the stored user id.
     */
    private void ActionSheetDialog() {

        final String[] stringItems = {"选择其他运输途径", "我不需要寄件了", "平台派单时间太长", "送件侠以各种理由不来揽件", "联系不上送件侠", "送件侠迟到"};
        final ActionSheetDialog dialog = ShowDialogHelper.showActionSheetDialog(this, stringItems, "请告诉我们取消订单的原因吧");
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes stringItems directly, so the sheet rows and this array share
                // one order; tapping the second row sends the second reason.
                sjxTripPresenter.cancelOrder(stringItems[position], "", tripId, SPUtils.getInstance().getString("user_id"));
                dialog.dismiss();
            }
        });


    }


    @Override
    protected void initUI() {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // userId is cached for the take-order buttons. The cancel path reads the preference again
        // when the reason is tapped.
        userId = SPUtils.getInstance().getString("user_id");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("取消订单");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a refresh or load-more is still running.
                if (refreshLayout.getState().isOpening) return;
                // The reason sheet itself is opened separately, by CancelOrder when a
                // CancelOrderData event arrives.
                ShowDialogHelper.showCancelDialog(SjxOrderReceiveActivity.this);
            }
        });
        titleBar.setTitleMainText("送件侠_接单中");

        // Each row shows one matching order. showMatchSquare changes the rows through
        // adapter.getDatas() and then notifies the adapter.
        adapter = new CommonAdapter<MatchSquareEntity.DataListBean>(this, R.layout.r_item_tc_order, list) {
            @Override
            protected void convert(ViewHolder viewHolder, final MatchSquareEntity.DataListBean dataListBean, int i) {

                TextView tvTakeOrder = viewHolder.getView(R.id.tv_acv_order);
                TextView tvGoodInfo = viewHolder.getView(R.id.tv_quality);
                TextView tvStartEndTime = viewHolder.getView(R.id.tv_data_time);
                TextView tvStartAddress = viewHolder.getView(R.id.tv_start);
                TextView tvEndAddress = viewHolder.getView(R.id.tv_end);
                ImageView imgInfo = viewHolder.getView(R.id.img_info);
                ImageView imgPhone = viewHolder.getView(R.id.img_phone);
                TextView tvNickName = viewHolder.getView(R.id.tv_nick_name);
                TextView tvGoodInfoTwo = viewHolder.getView(R.id.tv_cxz);
                ImageView imgHead = viewHolder.getView(R.id.img_head);


                // The weight value is divided by 1000 and labelled kg. The same text also fills
                // tv_cxz further down.
                tvGoodInfo.setText(dataListBean.getItemName() + "/" + dataListBean.getWeight() / 1000 + "kg/" + dataListBean.getPackageValue() + "元");
                String startTimeString = dataListBean.getStartTimeString();
                String endTimeString = dataListBean.getEndTimeString();
                // Each time string loses its last three characters, and the two results are
                // stacked on separate lines. Each string must be at least three characters long
                // for substring to succeed.
                tvStartEndTime.setText(startTimeString.substring(0, startTimeString.length() - 3) + "\n" + endTimeString.substring(0, endTimeString.length() - 3));
                tvStartAddress.setText(dataListBean.getStartAddress() + dataListBean.getStartSuppleAddress());
                tvEndAddress.setText(dataListBean.getEndAddress() + dataListBean.getEndSuppleAddress());
                // The delivery fee is divided by 100f, so a fee of 1250 shows as 12.5元.
                viewHolder.setText(R.id.tv_total_money, dataListBean.getDeliveryFee() / 100f + "元");
                // Relative avatar paths are resolved against the image server
                if (!dataListBean.getHeadPortrait().contains("http")) {
                    ImageLoadUtil.displayNetCircleImage(mContext, "http://media.example/images/" + dataListBean.getHeadPortrait(), imgHead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
                } else {
                    ImageLoadUtil.displayNetCircleImage(mContext, dataListBean.getHeadPortrait(), imgHead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
                }
                tvNickName.setText(dataListBean.getNickName());
                tvGoodInfoTwo.setText(dataListBean.getItemName() + "/" + dataListBean.getWeight() / 1000 + "kg/" + dataListBean.getPackageValue() + "元");

                tvTakeOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trip id is turned into a string, and userId is the value cached in
                        // initUI. Success arrives in showTakeOrder.
                        sjxTripPresenter.takeOrder(dataListBean.getSerialNumber(), dataListBean.getTripId() + "", userId);

                    }
                });
                imgInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both contact icons use the order's phone number: this one sends a
                        // message, and the next one places a call.
                        MobileUtil.sendMessage(mContext, dataListBean.getPhone());

                    }
                });
                imgPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobileUtil.callPhone(mContext, dataListBean.getPhone());

                    }
                });


            }
        };
        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    @Override
    protected void initData() {
        // This tripId is used only for the first detail request. showTtipDetailed replaces it with
        // the value from the server's reply.
        tripId = getIntent().getStringExtra("tripId");
        sjxTripPresenter = new SJXTripPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(sjxTripPresenter);
        sjxTripPresenter.tripDetailed(tripId);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Refresh and load-more start disabled because matchSquare needs the region, which only
        // the trip detail supplies.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showMatchSquare(MatchSquareEntity matchSquareEntity) {
        // On refresh, the spinner is finished and the rows are replaced only when a non-null list
        // came back. Load-more is enabled only if the server total exceeds the rows shown.
        if (loadMode == REFRESH) {

            refreshLayout.finishRefresh(200);
            if (matchSquareEntity.getDataList() != null) {
                adapter.getDatas().clear();
                adapter.getDatas().addAll(matchSquareEntity.getDataList());
                adapter.notifyDataSetChanged();
            }
            // With pageSize 5 and a total of 12: refresh shows 5 rows and pageNum goes from 1 to
            // 2. Load-more then adds 5 rows (10 shown, pageNum 3), then 2 more, and because 12 ≥
            // 12 load-more is switched off.
            if (matchSquareEntity.getTotal() > adapter.getItemCount()) {
                pageNum += 1;
                refreshLayout.setEnableLoadMore(true);
            }

        } else if (loadMode == LOADMODE) {
            refreshLayout.finishLoadMore(200);
            // Load-more appends the page and advances pageNum to the page that follows.
            adapter.getDatas().addAll(matchSquareEntity.getDataList());
            adapter.notifyDataSetChanged();
            pageNum += 1;
            if (adapter.getItemCount() >= matchSquareEntity.getTotal()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void showTtipDetailed(TripDetailEntity tripDetailEntity) {

        // A null detail leaves the header blank and refresh disabled.
        if (tripDetailEntity != null) {
            String startTimeString = tripDetailEntity.getFinal_time();
            String endTimeString = tripDetailEntity.getFinal_arrive_time();
            // Uses the same trimming as the list rows: the last three characters of each time
            // string are dropped.
            startTimeString = startTimeString.substring(0, tripDetailEntity.getFinal_time().length() - 3);
            endTimeString = endTimeString.substring(0, endTimeString.length() - 3);
            tvStartAddress.setText(tripDetailEntity.getStartAddress());
            tvEndAddress.setText(tripDetailEntity.getEndAddress());
            tvTime.setText(startTimeString + "\n" + endTimeString);
            region = tripDetailEntity.getRegion() + "";
            tripId = tripDetailEntity.getTripId() + "";
            // matchSquare can be called only from this point on, so refresh is enabled here.
            // autoRefresh then fires onRefresh through the listener set in initData.
            refreshLayout.setEnableRefresh(true);
            refreshLayout.autoRefresh(200);
        }

    }

    @Override
    public void showCancelTirpId(String message) {
        // On a successful cancel, the saved "tripId" preference is blanked before the screen
        // closes.
        SPUtils.getInstance().put("tripId", "");
        showToast("取消订单成功");
        finish();
    }

    @Override
    public void showTakeOrder(TakeOrderEntity takeOrderEntity) {
        // Opens the in-progress screen with the serial number and trip id from the server's reply.
        // finish() removes this screen, so Back does not return to the list.
        SjxUnderWayActivity.startUnderWayAty(this, takeOrderEntity.getMathVO().getSerialNumber(), takeOrderEntity.getMathVO().getTripId());
        showToast("接单成功");
        finish();
    }

    @Override
    public void showTripSuccess(String s) {

    }

    @Override
    public void showFailture(String failture) {
        // Any failed request ends a running refresh and marks load-more as having no more data.
        showToast(failture);
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**上拉加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum already points at the next page, because showMatchSquare advanced it when the
        // previous page arrived.
        loadMode = LOADMODE;
        sjxTripPresenter.matchSquare(pageNum + "", pageSize + "", region, "time", tripId);

    }

    /**下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadMode = REFRESH;
        // A refresh always restarts from page 1, and showMatchSquare then replaces the rows
        // instead of appending.
        pageNum = 1;
        sjxTripPresenter.matchSquare(pageNum + "", pageSize + "", region, "time", tripId);
    }
}
