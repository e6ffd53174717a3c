/*
 * Shows a courier's in-progress pickup for one order: a map with the device's live position and a
 * marker at the order's sjrlat/sjrlon point, the order details, buttons to call or text the
 * order's phone number, and a cancel flow. The serial number and trip id arrive as intent extras;
 * initData reads them, builds the two presenters, asks DeliveredPresenter for the order and starts
 * location updates. showResult fills the views and places the marker, and onLocationChanged feeds
 * the my-location layer and centres the map once. Cancelling runs getCancel on a CancelOrderData
 * event, which sends the chosen reason to SJXTripPresenter.cancelOrder, and success lands in
 * showCancelTirpId.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.image.ImageLoadUtil;
import com.aries.ui.view.title.TitleBarView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.milelio.qqks.R;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.DeliveredContract;
import com.milelio.qqks.contract.SJXTripContract;
import com.milelio.qqks.dialog.ShowDialogHelper;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TripDetailEntity;
import com.milelio.qqks.entity.UnderWayEntity;
import com.milelio.qqks.event.CancelOrderData;
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.presenter.DeliveredPresenter;
import com.milelio.qqks.presenter.SJXTripPresenter;
import com.milelio.qqks.utils.LocationBaiduHelper;
import com.milelio.qqks.utils.maputil.UserLocationBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc: 送件侠与寄件人(揽件中)
 */

public class SjxUnderWayActivity extends BaseActivity implements DeliveredContract.View, SJXTripContract.View, LocationBaiduHelper.LastLocationListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar; //标题控件

    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;  //显示订单号

    @BindView(R.id.tv_pick)
    TextView tvPick; //提件时间

    @BindView(R.id.tv_address_start)
    TextView tvAddressStart; //起点地址

    @BindView(R.id.tv_end_address)
    TextView tvEndAddress; //终点地址

    @BindView(R.id.tv_time)
    TextView tvTime; //时间

    @BindView(R.id.tv_quality)
    TextView tvQuality; //物品质量

    @BindView(R.id.img_head)
    ImageView imgHead; //头像

    @BindView(R.id.tv_nick_name)
    TextView tvNickName; //昵称

    @BindView(R.id.img_phone)
    ImageView imgPhone; //电话

    @BindView(R.id.img_info)
    ImageView imgInfo; //消息

    @BindView(R.id.tv_lan_jian)
    TextView tvLanJian; //揽件

    /**
     * Read from the start intent in initData; it keys the order fetch, the cancel request and the
     * collect screen, and when it is empty no order details are requested.
     */
    private String serialNumber; //订单号
    private MapView mapView;
    private BaiduMap mBaiduMap;
    private LocationBaiduHelper locationBaiduHelper;
    /**
     * Set only in showResult, so until the order loads the call and message buttons do nothing,
     * while the collect button passes null on.
     */
    private String phoneNumber; //电话号码
    private String tripId; //行程号
    /**
     * Extra key shared by startUnderWayAty and initData; the trip id uses the literal "tripId" key
     * in both places instead.
     */
    private static final String SERIAL_NUMBER = "serialNumber";
    private DeliveredPresenter deliveredPresenter;
    private MyLocationData locData;
    /**
     * Read from SPUtils under "user_id" and sent with the cancel request.
     */
    private String userId;
    private SJXTripPresenter sjxTripPresenter;

    /**
     * Starts this screen; both ids travel as intent extras that initData reads back.
     */
    public static void startUnderWayAty(Context context, String serialNumber, String tripId) {
        Intent intent = new Intent(context, SjxUnderWayActivity.class);
        intent.putExtra(SERIAL_NUMBER, serialNumber);
        intent.putExtra("tripId", tripId);
        context.startActivity(intent);
    }


    private MyLocationConfiguration.LocationMode mCurrentMode;
    private BitmapDescriptor mCurrentMarker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjx_under_way);
        mapView = findViewById(R.id.map);
        // mBaiduMap is null on a fresh instance, so this sets the map up once: it turns on the
        // my-location layer, which setMyLocationData in onLocationChanged draws into, in NORMAL
        // mode, where location updates do not move the map by themselves, with direction shown and
        // a custom icon.
        if (mBaiduMap == null) {
            mBaiduMap = mapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
            mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(
                    mCurrentMode, true, mCurrentMarker));
        }
    }

    @Override
    protected void initUI() {
        // Paired with unregister in onDestroy; without it getCancel never receives
        // CancelOrderData.
        EventBus.getDefault().register(this);
        titleBar.setTitleMainText("送件侠_揽件中");
        titleBar.setRightText("取消订单");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogHelper.showCancelDialog(SjxUnderWayActivity.this);
            }
        });
    }


    /**
     * 取消订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCancel(CancelOrderData data) {
        // The tapped row's position indexes this array, so the reason sent is exactly the shown
        // text, spaces included; tapping row 2 sends the third string.
        String[] item = {"行程取消了 ", " 平台派单时间太长了", " 联系不上寄件人", " 行程日期有变", " 行程路线有变"};
        ActionSheetDialog actionSheetDialog = ShowDialogHelper.showActionSheetDialog(this, item, "请选择您取消订单的原因");
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Success comes back through showCancelTirpId and failure through showFailture.
                sjxTripPresenter.cancelOrder(item[position], serialNumber, tripId, userId);
                actionSheetDialog.dismiss();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        serialNumber = getIntent().getStringExtra(SERIAL_NUMBER);
        tripId = getIntent().getStringExtra("tripId");
        userId = SPUtils.getInstance().getString("user_id");
        deliveredPresenter = new DeliveredPresenter(this, ApiFactory.createApi(BillApi.class));
        sjxTripPresenter = new SJXTripPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(sjxTripPresenter);
        addRxPresenter(deliveredPresenter);
        if (!StringUtils.isEmpty(serialNumber)) {
            deliveredPresenter.getDeliver(serialNumber);
        }
        // This activity is the LastLocationListener, so each fix comes back through
        // onLocationChanged.
        locationBaiduHelper = new LocationBaiduHelper(this, this);
        locationBaiduHelper.startLocation();
    }

    @Override
    protected void onResume() {
        // MapView is resumed before super.onResume and paused before super.onPause, keeping the
        // map in step with the activity.
        mapView.onResume();
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is torn down first and the order marker removed only if showResult added one;
        // bdA is recycled after super.onDestroy, so nothing may draw with it afterwards.
        mapView.onDestroy();
        if (mMarkerA != null) {
            mMarkerA.remove();
        }
        super.onDestroy();
        //回收 bitmap 资源
        bdA.recycle();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void showResult(UnderWayEntity result) {
        // A null result leaves the screen as it was.
        if (result != null) {
            // This number feeds the call, message and collect actions.
            phoneNumber = result.getFphone();
            tvOrderNo.setText("订单号:" + result.getSerialNumber());
            tvAddressStart.setText(result.getFname() + "(" + result.getFaddress() + ")");
            tvEndAddress.setText(result.getSname() + "(" + result.getSaddress() + ")-");
            tvTime.setText("开始时间:" + result.getExpectGetTime() + "\n期望时间:" + result.getExpectTime());
            tvNickName.setText(result.getFname());
            // Weight is divided by 1000.0 before the "kg" label, so a weight of 2500 shows as
            // 2.5kg, giving text like "item/2.5kg/100元".
            tvQuality.setText(result.getItemName() + "/" + result.getWeight() / 1000.0 + "kg/" + result.getPackageValue() + "元");


            // A value containing "http" is loaded as a full URL; anything else is treated as a
            // file name and appended to a fixed image base path.
            if (result.getHeadPortrait().contains("http")) {
                ImageLoadUtil.displayNetCircleImage(this, result.getHeadPortrait(), imgHead,
                        R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
            } else {
                ImageLoadUtil.displayNetCircleImage(this, "http://app.example/images/" + result.getHeadPortrait(), imgHead,
                        R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
            }

            // The coordinates arrive as strings and are parsed to doubles; the marker is kept in
            // mMarkerA so onDestroy can remove it.
            MarkerOptions oA = new MarkerOptions().position(new LatLng(Double.parseDouble(result.getSjrlat()), Double.parseDouble(result.getSjrlon()))).icon(bdA);
            mMarkerA = (Marker) mBaiduMap.addOverlay(oA);
        }

    }

    @Override
    public void showCancelTirpId(String result) {

        showToast("取消订单成功..");
        // Posts OrderWaiteData so other subscribers can react to the cancellation before this
        // screen closes.
        EventBus.getDefault().post(new OrderWaiteData("取消订单成功"));
        finish();
    }

    /**
     * The SJXTripContract callbacks showTripSuccess, showTtipDetailed, showTakeOrder and
     * showMatchSquare do nothing on this screen.
     */
    @Override
    public void showTripSuccess(String result) {

    }

    @Override
    public void showTtipDetailed(TripDetailEntity result) {

    }

    @Override
    public void showTakeOrder(TakeOrderEntity result) {

    }

    @Override
    public void showMatchSquare(MatchSquareEntity result) {

    }

    @Override
    public void showFailture(String message) {
        // Shows the presenter's failure message as a toast.
        showToast(message);
    }

    /**
     * The binding class routes clicks on these three views here; call and message need a loaded
     * phone number, collect does not.
     */
    @OnClick({R.id.img_info, R.id.img_phone, R.id.tv_lan_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //拨打电话功能
            case R.id.img_phone:
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
                break;
            //点击发短信功能
            case R.id.img_info:
                if (!TextUtils.isEmpty(phoneNumber)) {
                    sendMessage(phoneNumber);
                }
                break;
            case R.id.tv_lan_jian: //点击揽件
                // Passes the serial number and phone number, which is null if the order has not
                // loaded yet.
                CollectMaterialsActivity.startCollectMaty(this, serialNumber, phoneNumber);
                break;
        }
    }

    /**
     * 跳转到拨号界面，同时传递电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        startActivity(dialIntent);
    }

    /**
     * 发短信跳转
     */
    public void sendMessage(String phoneNum) {
        // ACTION_SENDTO with an smsto: URI targets messaging apps; the empty sms_body leaves the
        // draft blank.
        Uri uri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");
        startActivity(intent);
    }

    /**
     * 百度地图数据
     */
    boolean isFirstLoc = true;// 是否首次定位

    /**
     * Icon for the order marker, created with the activity and recycled in onDestroy.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_marker_2);
    private Marker mMarkerA;

    @Override
    public void onLocationChanged(UserLocationBean location) {
        // Fixes that arrive with no location, or after mapView is gone, are ignored.
        if (location == null || null == mapView) {
            return;
        }
        // Accuracy 1 keeps the accuracy circle minimal, and direction stays fixed at 0 because no
        // heading is supplied.
        locData = new MyLocationData.Builder()
                .accuracy(1)
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(0).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(location.getLatitude(),
                    location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            // Zoom 13 frames the surrounding area, and overlook 0 keeps the map flat with no tilt.
            builder.target(ll).zoom(13.0f);
            builder.overlook(0);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                    .newMapStatus(builder.build()));
        }
    }
}
