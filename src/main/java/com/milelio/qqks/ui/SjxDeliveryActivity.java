/*
 * Screen for an order that is being delivered: it shows the order, the recipient's contact, a
 * destination marker and the courier's own position on a map. startDeliveAty passes the order item
 * as an extra; initData reads it, builds four presenters, requests the full order by serial number
 * and starts location updates, and results come back through the View callbacks. showResultPay
 * fills the screen and stores the phone number that the call, SMS and pickup-code actions depend
 * on. Confirming delivery is a chain: PassEvent type 1 requests a code, type 2 verifies it,
 * success calls getPaiSend, and showPaiSendResult posts CollectData and closes. Cancelling picks a
 * reason from an action sheet opened by a CancelOrderData event.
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
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.CollectContract;
import com.milelio.qqks.contract.LoginContract;
import com.milelio.qqks.contract.SJXTripContract;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.dialog.PassWordDialog;
import com.milelio.qqks.dialog.ShowDialogHelper;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TripDetailEntity;
import com.milelio.qqks.entity.UserEntity;
import com.milelio.qqks.event.CancelOrderData;
import com.milelio.qqks.event.CollectData;
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.event.PassEvent;
import com.milelio.qqks.presenter.CollectPresenter;
import com.milelio.qqks.presenter.LoginPresenter;
import com.milelio.qqks.presenter.SJXTripPresenter;
import com.milelio.qqks.presenter.WaitPayPresenter;
import com.milelio.qqks.utils.LocationBaiduHelper;
import com.milelio.qqks.utils.maputil.UserLocationBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SjxDeliveryActivity extends BaseActivity
        implements WaitPayContract.View, LoginContract.View, CollectContract.View,
        SJXTripContract.View, LocationBaiduHelper.LastLocationListener {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_pick)
    TextView tvPick;
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    @BindView(R.id.tv_end_address)
    TextView tvEndAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_quality)
    TextView tvQuality;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.img_phone)
    ImageView imgPhone;
    @BindView(R.id.img_info)
    ImageView imgInfo;
    @BindView(R.id.tv_lan_jian)
    TextView tvLanJian;
    /**
     * Presenter whose getOrder result arrives in showResultPay.
     */
    private WaitPayPresenter waitPayPresenter;
    private String userId;
    private LoginPresenter loginPresenter;
    /**
     * Starts empty and is only filled by showResultPay, so until the order loads the phone and SMS
     * icons do nothing and the code dialog gets an empty number.
     */
    private String phoneNumber = "";
    /**
     * Kept so showJudgeCodeSuccess can hide the dialog opened from tv_lan_jian.
     */
    private PassWordDialog passWordDialog;
    private CollectPresenter collectPresenter;
    /**
     * The order passed in through the intent; its serial number and trip id go into the load,
     * cancel and delivery requests.
     */
    private SjxOrderEntity.ListBean orderListBean;
    private MapView mapView;
    private BaiduMap mBaiduMap;

    // 定位相关
    private LocationBaiduHelper locationBaiduHelper;
    private MyLocationData locData;
    /**
     * The destination marker, removed in onDestroy.
     */
    private Marker mMarkerA;
    // 定位图标
    private BitmapDescriptor mCurrentMarker;
    private SJXTripPresenter sjxTripPresenter;

    // UI相关
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Destination icon, created when the activity object is built and recycled in onDestroy.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.mipmap.ic_marker_2);
    /**
     * Cleared on the first location fix so the camera is moved only once.
     */
    boolean isFirstLoc = true; // 是否首次定位


    /**
     * The item travels as a serializable extra under "listBean", the key initData reads back.
     */
    public static void startDeliveAty(Context context, SjxOrderEntity.ListBean item) {
        Intent intent = new Intent(context, SjxDeliveryActivity.class);
        intent.putExtra("listBean", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjx_delivery);
        mapView = findViewById(R.id.map);
        // Sets up the map before initUI and initData use it; NORMAL mode shows the position dot
        // without the camera following it.
        if (mBaiduMap == null) {
            mBaiduMap = mapView.getMap();
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_dingwei);
            mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
            mBaiduMap.setMyLocationConfiguration(
                    new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        }
    }

    @Override
    protected void initUI() {
        // Registered here and unregistered in onDestroy; the two @Subscribe methods receive events
        // only between those calls.
        EventBus.getDefault().register(this);
        titleBar.setTitleMainText("送件侠_派送中");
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
                // Cancelling starts here; the reason sheet itself is built in cancelOrder when a
                // CancelOrderData event arrives.
                ShowDialogHelper.showCancelDialog(SjxDeliveryActivity.this);
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelOrder(CancelOrderData cancelOrderData) {
        // 送件侠 取消订单
        String item[] = new String[]{"行程取消了 ", " 平台派单时间太长了", " 联系不上寄件人", " 行程日期有变", " 行程路线有变"};
        final ActionSheetDialog actionSheetDialog = ShowDialogHelper.showActionSheetDialog
                (this, item, "请选择您取消订单的原因");
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Success comes back in showCancelTirpId, and failures in showFailture as a toast.
                sjxTripPresenter.cancelOrder(item[position], orderListBean.getSerialNumber(), orderListBean.getTripId(),
                        userId);
                actionSheetDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        orderListBean = (SjxOrderEntity.ListBean) getIntent().getSerializableExtra("listBean");
        // Without the extra, no presenter is created, nothing is loaded and location never starts.
        if (orderListBean == null) {
            return;
        }
        userId = SPUtils.getInstance().getString("user_id");
        // The four presenters share this activity as their View and are handed to addRxPresenter.
        sjxTripPresenter = new SJXTripPresenter(this, ApiFactory.createApi(UserApi.class));
        loginPresenter = new LoginPresenter(this, ApiFactory.createApi(UserApi.class));
        waitPayPresenter = new WaitPayPresenter(this,
                ApiFactory.createApi(ShopApi.class));
        collectPresenter = new CollectPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(loginPresenter);
        addRxPresenter(waitPayPresenter);
        addRxPresenter(collectPresenter);
        addRxPresenter(sjxTripPresenter);
        // Loads the full order by serial number; the response fills the screen in showResultPay.
        waitPayPresenter.getOrder(orderListBean.getSerialNumber());


        //开启定位
        locationBaiduHelper = new LocationBaiduHelper(this, this);
        locationBaiduHelper.startLocation();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's lifecycle; each callback here forwards to the
        // matching MapView method.
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map and marker are released before super.onDestroy, and the icon only after it.
        mapView.onDestroy();
        if (mMarkerA != null) {
            mMarkerA.remove();
        }
        super.onDestroy();
        bdA.recycle();
        EventBus.getDefault().unregister(this);

    }


    @Override
    public void showCode(BaseModel response) {
        showToast("验证码已发送,请稍等..");
    }

    @Override
    public void showJudgeCodeSuccess(BaseModel<String> model) {
        // Hides the dialog opened by tv_lan_jian, then asks for delivery with the order's serial
        // number, user id and trip id.
        if (passWordDialog.isShowing()) {
            passWordDialog.hide();
        }
        collectPresenter.getPaiSend(orderListBean.getSerialNumber(), userId,
                orderListBean.getTripId());
    }

    @Override
    public void showCancelTirpId(String tripId) {
        // Finishes first and then posts OrderWaiteData, so other registered screens can react to
        // the cancel.
        showToast("取消订单成功");
        finish();
        EventBus.getDefault().post(new OrderWaiteData("取消订单成功"));
    }

    @Override
    public void showFailture(String message) {
        showToast(message);
    }

    @OnClick({R.id.img_phone, R.id.img_info, R.id.tv_lan_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                // The dial action only checks for an empty number, while the SMS action below also
                // skips a number that is only whitespace.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
                break;
            case R.id.img_info:
                if (StringUtils.isTrimEmpty(phoneNumber)) {
                    return;
                }
                sendMessage(phoneNumber);
                break;
            case R.id.tv_lan_jian:
                // Opens the code dialog for the stored number; the resulting PassEvent flows into
                // passWored.
                passWordDialog = ShowDialogHelper.showPassWordDiaglog(this, phoneNumber);
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void passWored(PassEvent passEvent) {
        // Type 1 asks for a verification code for phoneNumber with an empty first argument; type 2
        // checks the entered code, and success arrives in showJudgeCodeSuccess.
        switch (passEvent.getType()) {
            case 1:
                loginPresenter.getCodeYzm("", phoneNumber);
                break;
            case 2:
                loginPresenter.judgeCode(passEvent.getCode(), phoneNumber);
                break;
            default:
                break;
        }
    }


    public void callPhone(String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);

    }

    /* 调用系统短信发送界面进行发送短信 */
    public void sendMessage(String phone) {
        // 创建uri
        Uri uri = Uri.parse("smsto:" + phone);
        // 创建intent 设置action
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // 设置短信内容
        intent.putExtra("sms_body", "");
        // 激活intent
        startActivity(intent);
    }

    @Override
    public void showResltFailt(String message) {

    }


    @Override
    public void showResultPay(AccountEntity accountEntity) {
        if (accountEntity == null) {
            return;
        }
        // The phone number saved here is the one the call, SMS and pickup-code actions use.
        phoneNumber = accountEntity.getSphone();
        tvOrderNo.setText("订单号:" + accountEntity.getSerialNumber());
        // The trailing "-" joins this start line visually to the end address shown under it.
        tvAddressStart.setText(accountEntity.getFname() + "(" + accountEntity.getStartAddress() +
                accountEntity.getFsuppleAddress() + ")" + "-");

        tvEndAddress.setText(accountEntity.getSname() + "(" + accountEntity.getEndAddress() +
                accountEntity.getSsuppleAddress() + ")");

        tvTime.setText(accountEntity.getExpectGetTime() + "\n" + accountEntity.getExpectTime());
        tvNickName.setText(accountEntity.getSname());
        // Weight is divided by 1000f, so a weight of 2500 with value 30 shows as "name/2.5kg/30元".
        tvQuality.setText(accountEntity.getItemName() + "/" + accountEntity.getWeight() / 1000f +
                "kg/" + accountEntity.getPackageValue() + "元");


        // End point Y is parsed as latitude and X as longitude.
        MarkerOptions ooA = new MarkerOptions().position(new LatLng(Double.parseDouble(accountEntity.getEndPointY()),
                Double.parseDouble(accountEntity.getEndPointX())))
                .icon(bdA);
        mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
        // A head image value that contains "http" is loaded as is; otherwise it is appended to a
        // fixed image base address.
        if (accountEntity.getHeadPortrait().contains("http")) {
            ImageLoadUtil.displayNetCircleImage(this, accountEntity.getHeadPortrait(), imgHead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
        } else {
            ImageLoadUtil.displayNetCircleImage(this, "http://assets.example/images/" + accountEntity.getHeadPortrait(), imgHead, R.drawable.ic_jia_zai_zhong,
                    R.drawable.ic_jia_zai_failture);
        }

    }

    @Override
    public void showResultPayOrder(String data) {

    }

    @Override
    public void showPayFailture(String toast) {

    }

    @Override
    public void showPingJia(EvaluateEntity evaluateEntity) {

    }

    @Override
    public void showMatchSquare(MatchSquareEntity matchSquareEntity) {

    }

    @Override
    public void showPaiSendResult(BaseModel result) {
        // Posts CollectData so other registered screens learn the delivery finished, then closes.
        showToast("签收成功");
        EventBus.getDefault().post(new CollectData("派送成功"));
        finish();

    }


    @Override
    public void showTripSuccess(String result) {

    }

    @Override
    public void showCancelSuccess(String result) {
    }

    @Override
    public void showLanJianResult(BaseModel response) {

    }

    @Override
    public void showFairlLanJianTure(String error) {
        // Shows the error text from the failed pickup call as a toast.
        showToast(error);
    }

    @Override
    public void showCreateIMUserResult(UserEntity userEntity) {

    }

    @Override
    public void showTtipDetailed(TripDetailEntity tripDetailEntity) {
    }

    @Override
    public void showTakeOrder(TakeOrderEntity takeOrderEntity) {

    }


    @Override
    public void onLocationChanged(UserLocationBean userLocationBean) {
        // Updates that arrive after the map view is gone are ignored.
        if (userLocationBean == null || mapView == null) {
            return;
        }
        // map view 销毁后不在处理新接收的位置
        locData = new MyLocationData.Builder().accuracy(1f).
                direction(0).latitude(userLocationBean.getLatitude())
                .longitude(userLocationBean.getLongitude()).build();

        // Each fix moves the position dot, with a fixed accuracy of 1 and direction 0.
        mBaiduMap.setMyLocationData(locData);
        // Only the first fix centres the camera at zoom 13 with no tilt; later fixes leave the
        // user's own panning alone.
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(userLocationBean.getLatitude(),
                    userLocationBean.getLongitude());

            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(13.0f);
            builder.overlook(0);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        }
    }

}
