/*
 * Shows one in-progress delivery order. The activity takes an order summary from its launching
 * intent, asks a presenter for the delivery details, fills the text views from the reply and
 * places a marker on the map at the coordinates it carries. A location helper feeds device fixes
 * that move the my-location dot, and only the first fix moves the camera. The title bar's right
 * action opens a cancel-reason sheet; the chosen reason and the serial number go through the
 * second presenter, and on success the activity posts an event and closes. The map view gets the
 * activity's lifecycle calls.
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.milelio.qqks.R;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.DeliveredContract;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.dialog.ShowDialogHelper;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.UnderWayEntity;
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.presenter.DeliveredPresenter;
import com.milelio.qqks.presenter.WaitPayPresenter;
import com.milelio.qqks.utils.LocationBaiduHelper;
import com.milelio.qqks.utils.maputil.UserLocationBean;

import org.greenrobot.eventbus.EventBus;

public class UnderwayActivity extends BaseActivity
        implements DeliveredContract.View, WaitPayContract.View, LocationBaiduHelper.LastLocationListener {
    /**
     * Filled in by the view binder before initUI can use them, so none of these fields are read in
     * onCreate.
     */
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
    private MapView mapView;
    private BaiduMap mBaiduMap;
    private LocationBaiduHelper locationBaiduHelper;

    private DeliveredPresenter deliveredPresenter;

    private WaitPayPresenter waitPayPresenter;
    private OrderAllEntity.ListBean listBean;
    /**
     * Stays null unless the intent carried an order, and the cancel sheet checks it before sending
     * anything.
     */
    private String serialNumber;
    private String reason;

    /**
     * One icon object is shared by the order marker and is released in onDestroy once the map no
     * longer needs it.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.ic_marker_2);
    private Marker mMarkerA;
    private MyLocationData locData;
    private BitmapDescriptor mCurrentMarker;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Set only by showResult, so the phone and message icons do nothing until the delivery details
     * have arrived.
     */
    private String phoneNumber;

    /**
     * Callers must pass a serializable order; initData reads it back under the same "under_way"
     * key.
     */
    public static void startUnderWayAty(Context context, OrderAllEntity.ListBean listBean) {
        Intent intent = new Intent(context, UnderwayActivity.class);
        intent.putExtra("under_way", listBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_underway);
        mapView = (MapView) findViewById(R.id.map);
        // The my-location layer is enabled here so that later fixes passed to setMyLocationData
        // draw with the icon_dingwei icon. NORMAL mode leaves the camera where it is, and
        // onLocationChanged moves it by hand.
        if (mBaiduMap == null) {
            mBaiduMap = mapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);
            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_dingwei);
            mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
            mBaiduMap.setMyLocationConfiguration(new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker));
        }
    }

    @Override
    protected void initUI() {
        EventBus.getDefault().isRegistered(this);
        titleBar.setTitleMainText("需要送_进行中");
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
                ActionSheetDialog();
            }
        });
    }

    /**
     * The tapped position indexes stringItems, so the reason sent to the server is the label text
     * itself. With no serial number the sheet just closes and no request is made.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"选择其他运输途径", "我不需要寄件了"};
        final ActionSheetDialog dialog = ShowDialogHelper.showActionSheetDialog(
                UnderwayActivity.this, stringItems, "请告诉我们取消订单的原因吧");
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                reason = stringItems[position];
                if (StringUtils.isEmpty(serialNumber)) {
                    dialog.dismiss();
                    return;
                }
                waitPayPresenter.cancelOrder(reason, serialNumber);
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra leaves listBean null, and then no details are requested. The location
        // helper still starts.
        listBean = (OrderAllEntity.ListBean) getIntent().getSerializableExtra("under_way");
        deliveredPresenter = new DeliveredPresenter(this, ApiFactory.createApi(BillApi.class));
        waitPayPresenter = new WaitPayPresenter(this, ApiFactory.createApi(ShopApi.class));
        // Both presenters are registered with the base activity, which handles the lifecycle of
        // their requests.
        addRxPresenter(deliveredPresenter);
        addRxPresenter(waitPayPresenter);
        if (listBean != null) {
            deliveredPresenter.getDeliver(listBean.getSerialNumber());
            serialNumber = listBean.getSerialNumber();
        }
        locationBaiduHelper = new LocationBaiduHelper(UnderwayActivity.this, this);
        locationBaiduHelper.startLocation();
    }

    @Override
    protected void onResume() {
        // The map view has to receive resume, pause, save and destroy from the activity so that it
        // can manage its own rendering state.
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
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        // A marker exists only if showResult has run, so it may still be null here.
        if (mMarkerA != null) {
            mMarkerA.remove();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        bdA.recycle();
    }

    @Override
    public void showResult(UnderWayEntity underWay) {
        if (underWay != null) {
            phoneNumber = underWay.getSjxPhone();
            tvOrderNo.setText("订单号:" + underWay.getSerialNumber());
            tvAddressStart.setText(underWay.getFname() + "(" + underWay.getFaddress() + ")-");
            tvEndAddress.setText(underWay.getSname() + "(" + underWay.getSaddress() + ")");
            tvTime.setText("开始时间:" + underWay.getExpectGetTime() + "\n期望时间:" + underWay.getExpectTime());
            tvNickName.setText(underWay.getNickName());
            // The weight is divided by 1000.0, so a weight of 2500 with an item "book" and value
            // 30 reads "book/2.5kg/30元".
            tvQuality.setText(underWay.getItemName() + "/" + underWay.getWeight() / 1000.0 + "kg" + "/" + underWay.getPackageValue() + "元");
            // The coordinates come as strings and are parsed before the marker is built. The
            // returned overlay is kept so onDestroy can remove it.
            OverlayOptions ooA = new MarkerOptions().position(new LatLng(Double.parseDouble(underWay.getSjrlat())
                    , Double.parseDouble(underWay.getSjrlon())))
                    .icon(bdA);
            mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
            // A portrait value that already contains "http" is loaded as it is. Any other value is
            // treated as a file name and appended to a fixed image base path.
            if (underWay.getHeadPortrait().contains("http")) {
                ImageLoadUtil.displayNetCircleImage(this, underWay.getHeadPortrait(), imgHead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
            } else {
                ImageLoadUtil.displayNetCircleImage(this, "http://assets.example/images/" + underWay.getHeadPortrait(), imgHead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
            }
        }
    }

    @Override
    public void showFailture(String failStr) {
        showToast(failStr);
    }

    @Override
    public void showResultPay(AccountEntity accountEntity) {

    }

    @Override
    public void showResultPayOrder(String order) {


    }

    @OnClick({R.id.img_phone, R.id.img_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                // Both branches skip the action when no number has arrived yet.
                if (!TextUtils.isEmpty(phoneNumber)) {
                    callPhone(phoneNumber);
                }
                break;
            case R.id.img_info:
                if (!TextUtils.isEmpty(phoneNumber)) {
                    sendMessage(phoneNumber);
                }
                break;
        }
    }


    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call-permission check
        // is needed here.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    public void sendMessage(String phoneNum) {
        // The smsto scheme targets a messaging app directly, and sms_body is set empty so the
        // draft starts blank.
        Uri uri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");
        startActivity(intent);
    }

    /**
     * 是否第一次定位
     */
    boolean isFirstLoc = true;

    /**
     * Every fix updates the dot with a fixed accuracy of 5 and a direction of 0. isFirstLoc makes
     * only the first fix animate the camera to that point at zoom 13 with no tilt, so later fixes
     * don't pull the view away from where the user has panned.
     */
    @Override
    public void onLocationChanged(UserLocationBean bean) {
        // 我的位置
        locData = new MyLocationData.Builder()
                .accuracy(5)
                .direction(0)
                .latitude(bean.getLatitude())
                .longitude(bean.getLongitude()).build();
        mBaiduMap.setMyLocationData(locData);
        if (isFirstLoc) {
            isFirstLoc = false;
            LatLng ll = new LatLng(bean.getLatitude(),
                    bean.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(13.0f);
            builder.overlook(0);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                    .build()));
        }
    }

    @Override
    public void showResltFailt(String resultFailt) {
        showToast(resultFailt);
    }

    @Override
    public void showPayFailture(String payFailture) {
        showToast(payFailture);
    }

    @Override
    public void showCancelSuccess(String success) {
        // The server's message is ignored and a fixed text is shown instead. The OrderWaiteData
        // event lets subscribers elsewhere react to the cancellation before this screen closes.
        showToast("取消订单成功");
        EventBus.getDefault().post(new OrderWaiteData("取消订单成功"));
        finish();
    }

    @Override
    public void showPingJia(EvaluateEntity evaluateEntity) {

    }
}
