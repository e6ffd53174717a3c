package com.milelio.qqks.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseFragment;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.contract.SJXTripContract;
import com.milelio.qqks.contract.TraveListContract;
import com.milelio.qqks.data.PoitemData;
import com.milelio.qqks.data.UserShipData;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.PhotoEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.SjxPublicTripEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TipEntity;
import com.milelio.qqks.entity.TraveEntity;
import com.milelio.qqks.entity.TripDetailEntity;
import com.milelio.qqks.entity.UserAccount;
import com.milelio.qqks.event.AuditEvent;
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.presenter.SJXTripPresenter;
import com.milelio.qqks.presenter.TraveListPresenter;
import com.milelio.qqks.ui.ArticlesActivity;
import com.milelio.qqks.ui.BeComeSjxActivity;
import com.milelio.qqks.ui.SjxOrderReceiveActivity;
import com.milelio.qqks.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for three presenters, but only the trip-success, failure, person-center and
 * trip-list callbacks act; the others have empty bodies.
 */
public class SecondFragment extends BaseFragment implements SJXTripContract.View, TraveListContract.View, PersonContract.View {

    @BindView(R.id.rab_tc)
    RadioButton rabTc;
    @BindView(R.id.rab_kc)
    RadioButton rabKc;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.tv_where_things)
    TextView tvWhereThings;
    @BindView(R.id.tv_go_where)
    TextView tvGoWhere;
    @BindView(R.id.tv_time_selector)
    TextView tvTimeSelector;
    @BindView(R.id.tv_time_arrive)
    TextView tvTimeArrive;
    @BindView(R.id.tv_apply_sjx)
    TextView tvApplySjx;
    @BindView(R.id.nv_banner)
    NestedScrollView nvBanner;
    @BindView(R.id.nv_sjx)
    NestedScrollView nvSjx;
    @BindView(R.id.tv_favourable_wind)
    TextView tvFavourableWind;
    @BindView(R.id.rl_tc_order)
    RelativeLayout rlTcOrder;
    private OptionsPickerView<String> pickerBuilder;
    private TimePickerView pvCustomTime;
    private String cityName;
    /**
     * The same picker serves both time fields, so this flag must be set before show(): true routes
     * the picked date to the departure fields, false to the arrival fields.
     */
    private boolean isStartTime = true;
    /**
     * Each request code goes out as the startActivityForResult code and also as the "set_result"
     * extra, and onActivityResult switches on it to fill either the pickup (f*) or the destination
     * (s*) fields.
     */
    private static final int PICK_UP_ADDRESS_REQUEST = 104;
    private static final int DESTINATION_REQUEST = 105;
    /**
     * fpoiItem and fuserShipData are assigned together from a pickup result, and spoiItem and
     * suserShipData from a destination result; each stays null until a result with non-null data
     * comes back.
     */
    private PoitemData fpoiItem;
    private PoitemData spoiItem;
    private UserShipData fuserShipData;
    private UserShipData suserShipData;
    /**
     * "1" matches rab_tc being checked and "2" matches rab_kc; it starts at "1" to match the
     * initial tab.
     */
    private String region = "1";
    private SJXTripPresenter sjxTripPresenter;
    private PersonPresenter personPresenter;

    private TraveListPresenter traveListPresenter;
    private int iSjx = 0;
    /**
     * Holds whole seconds as a decimal string, because integer division drops the milliseconds: a
     * pick at 90,500 ms stores "90".
     */
    private String expectGetTime;
    private String exceptArriveTime;
    private List<PhotoEntity> listImage;

    /**
     * The city name travels in the arguments bundle under "city_name", so onCreate can read it
     * back when the fragment is recreated.
     */
    public static SecondFragment newInstance(String cityName) {
        SecondFragment fg = new SecondFragment();
        Bundle args = new Bundle();
        args.putString("city_name", cityName);
        fg.setArguments(args);
        return fg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a fixed default only when there is no bundle at all; a bundle that lacks the key
        // yields null.
        cityName = getArguments() != null ? getArguments().getString("city_name") : "贵阳市";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    @Override
    protected void initUI() {
        // Paired with unregister in onDestroy; without that call the bus would keep a reference to
        // this fragment and keep delivering events to it.
        EventBus.getDefault().register(this);
        // Stores the chosen region and recolours the tabs, making the selected one white and the
        // other black through initColor.
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rab_tc:
                        region = "1";
                        initColor(rabKc);
                        rabTc.setTextColor(getResources().getColor(R.color.colorWhite));
                        break;
                    case R.id.rab_kc:
                        region = "2";
                        initColor(rabTc);
                        rabKc.setTextColor(getResources().getColor(R.color.colorWhite));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Values 0 and 2 show the banner, and 2 also disables the apply button with a waiting text and
     * a grey background; every other value shows the trip form.
     */
    private void showLayout(int isSjx) {
        switch (isSjx) {
            case 0:
            case 2:
                nvBanner.setVisibility(View.VISIBLE);
                nvSjx.setVisibility(View.GONE);
                if (isSjx == 2) {
                    tvApplySjx.setText("请等待审核...");
                    tvApplySjx.setBackground(getResources().getDrawable(R.drawable.btn_hui_se));
                    tvApplySjx.setEnabled(false);
                }
                break;
            default:
                nvSjx.setVisibility(View.VISIBLE);
                nvBanner.setVisibility(View.GONE);
                break;
        }
    }

    private void initColor(RadioButton radioButton) {
        radioButton.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    @Override
    protected void initData() {
        // The person presenter uses BillApi while the trip presenters use UserApi; all three are
        // handed to addRxPresenter.
        personPresenter = new PersonPresenter(this, ApiFactory.createApi(BillApi.class));
        traveListPresenter = new TraveListPresenter(this, ApiFactory.createApi(UserApi.class));
        sjxTripPresenter = new SJXTripPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(traveListPresenter);
        addRxPresenter(sjxTripPresenter);
        addRxPresenter(personPresenter);
        // Must run before any time field is clicked, because onViewClicked calls
        // pvCustomTime.show() without a null check.
        initCustomTimePicker();
        getUserInfor();

    }

    private void getUserInfor() {
        // Sends the stored "user_id"; the result arrives in showPersonCenten, which decides the
        // layout.
        personPresenter.getPersonalCenter(SPUtils.getInstance().getString("user_id"));
    }

    /**
     * Delivered on the main thread because showLayout changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDefalutEvent(AuditEvent event) {
        showLayout(event.getRegister());
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setCityName(String name) {
        cityName = name;

    }

    /**
     * A single handler for all seven clickable views; the binding class wires each of them to this
     * method.
     */
    @OnClick({R.id.tv_where_things, R.id.tv_go_where, R.id.tv_time_selector, R.id.tv_time_arrive, R.id.tv_apply_sjx, R.id.tv_favourable_wind, R.id.rl_tc_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_where_things:
                startArticlActivity(PICK_UP_ADDRESS_REQUEST);
                break;
            case R.id.tv_go_where:
                startArticlActivity(DESTINATION_REQUEST);
                break;
            case R.id.tv_time_selector:
                isStartTime = true;
                pvCustomTime.show();
                break;
            case R.id.tv_time_arrive:
                isStartTime = false;
                pvCustomTime.show();
                break;
            case R.id.tv_apply_sjx:
                BeComeSjxActivity.startBeComeAty(getActivity());

                break;
            case R.id.rl_tc_order:
                // Asks for the trip list of the current region; the outcome arrives in
                // showTraveSuccess or showTraveListFail.
                traveListPresenter.getTraveList(region, SPUtils.getInstance().getString("user_id"));
                break;
            case R.id.tv_favourable_wind:
                // The checks run in order: both times set, departure later than
                // TimeUtil.getTime(), arrival later than departure, a gap of at least 60 by
                // TimeUtil.timeDifference, then all four texts non-empty. The first check that
                // fails shows a toast and returns without publishing.
                if (TextUtils.isEmpty(expectGetTime) || TextUtils.isEmpty(exceptArriveTime)) {
                    showToast("请填写出发时间或到达时间");
                    return;
                }
                // The stored strings are parsed back to long here; getLongTimeCompare must return
                // true for the first argument to pass.
                if (!TimeUtil.getLongTimeCompare(Long.parseLong(expectGetTime), TimeUtil.getTime())) {
                    showToast("出发时间必须大于当前时间");
                    return;
                }
                if (!TimeUtil.getLongTimeCompare(Long.parseLong(exceptArriveTime), Long.parseLong(expectGetTime))) {

                    showToast("到达时间需大于出发时间");
                    return;
                }
                // The result is logged as minutes and compared with 60, so for example a result of
                // 45 stops the publish.
                long minutes = TimeUtil.timeDifference(Long.parseLong(exceptArriveTime), Long.parseLong(expectGetTime));
                Log.i("minutes", minutes + "分钟");
                if (minutes < 60) {
                    showToast("间隔时间需大于两小时");
                    return;
                }

                // The text checks run only after every time check has passed.
                final String whereThings = tvWhereThings.getText().toString().trim();
                String goWhere = tvGoWhere.getText().toString().trim();
                String selectTime = tvTimeSelector.getText().toString().trim();
                String arriveTime = tvTimeArrive.getText().toString().trim();
                if (TextUtils.isEmpty(whereThings)) {
                    showToast("请添加物件地址");
                    return;
                }
                if (TextUtils.isEmpty(goWhere)) {
                    showToast("请选择物件到哪地址");
                    return;
                }

                if (TextUtils.isEmpty(selectTime)) {
                    showToast("请填写出发时间");
                    return;
                }
                if (TextUtils.isEmpty(arriveTime)) {
                    showToast("请填写到达时间");
                    return;
                }
                // The constructor receives the destination data (s*), then the arrival time and
                // region, then the pickup data (f*), the departure time and the user id. This
                // order must match the SjxPublicTripEntity constructor exactly.
                sjxTripPresenter.publicTrip(new SjxPublicTripEntity(suserShipData.getReceiveAddress(), spoiItem.getCityName(), spoiItem.getLatitude(), spoiItem.getLongitude(), suserShipData.getFsuppleAddress(),
                        exceptArriveTime, region,
                        fuserShipData.getReceiveAddress(), fpoiItem.getCityName(), fpoiItem.getLatitude(), fpoiItem.getLongitude(), fuserShipData.getFsuppleAddress(),
                        expectGetTime,
                        SPUtils.getInstance().getString("user_id")));
                break;
            default:
                break;
        }
    }

    private void startArticlActivity(int requestCode) {
        // Passes the current city as "keyword", the request code as "set_result" and a
        // history_address of 2 to the address screen.
        Intent intent = new Intent(getActivity(), ArticlesActivity.class);
        intent.putExtra("keyword", cityName);
        intent.putExtra("set_result", requestCode);
        intent.putExtra("history_address", 2);
        startActivityForResult(intent, requestCode);
    }

    private void initCustomTimePicker() {

        // Selectable range: from today to one year ahead.
        Calendar selectedDate = Calendar.getInstance();
        // set() changes only year, month and day, so the start keeps the current time of day; the
        // end is the same day one year later.
        Calendar startDate = Calendar.getInstance();
        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));


        // Each pick becomes an epoch-second string for the request and a formatted text for
        // display, routed by isStartTime.
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStartTime) {
                    expectGetTime = (date.getTime() / 1000) + "";
                    tvTimeSelector.setText(getTime(date));
                } else {
                    exceptArriveTime = (date.getTime() / 1000) + "";
                    tvTimeArrive.setText(getTime(date));
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.r_item_time_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.returnData();
                                pvCustomTime.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomTime.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 40, 0, -40)
                .isCenterLabel(false)
                .setDividerColor(0xFF24AD9D)
                .build();


    }


    /**
     * 选中时间
     */
    private String getTime(Date date) {
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Builds a new formatter on each call; minutes are the finest unit shown, so seconds of
        // the picked date do not appear.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);

    }

    /**
     * resultCode is ignored, and only a non-null Intent is required; the address text uses the key
     * NeedSecondFragment.ADDRESS, the location the "lat_on" parcelable, and the ship data the
     * "user_ship" serializable.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICK_UP_ADDRESS_REQUEST:
                if (data != null) {
                    String address = data.getStringExtra(NeedSecondFragment.ADDRESS);
                    fpoiItem = data.getParcelableExtra("lat_on");
                    fuserShipData = (UserShipData) data.getSerializableExtra("user_ship");
                    tvWhereThings.setText(address);
                }
                break;
            case DESTINATION_REQUEST:
                if (data != null) {
                    String address = data.getStringExtra(NeedSecondFragment.ADDRESS);
                    spoiItem = data.getParcelableExtra("lat_on");
                    suserShipData = (UserShipData) data.getSerializableExtra("user_ship");
                    tvGoWhere.setText(address);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showTakeOrder(TakeOrderEntity resultModel) {

    }

    @Override
    public void showTripSuccess(String tripId) {
        showToast("开始接单");
        SjxOrderReceiveActivity.startSjxReceiveAty(getActivity(), tripId);
    }

    @Override
    public void showUpdataOrder(BaseModel<TipEntity> baseModel) {

    }

    @Override
    public void showCancelTirpId(String tripId) {

    }

    @Override
    public void showSjxOrderList(SjxOrderEntity sjxOrderEntity) {

    }

    @Override
    public void showFailture(String msg) {
        showToast(msg);
    }

    @Override
    public void showTtipDetailed(TripDetailEntity result) {

    }

    @Override
    public void showPersonCenten(PersonEntity personEntity) {
        // Stores the status under "is_sjx" in SPUtils before switching layouts, so other code can
        // read it.
        SPUtils.getInstance().put("is_sjx", personEntity.getIsRegistere());
        showLayout(personEntity.getIsRegistere());
    }

    @Override
    public void showOrderList(OrderAllEntity orderAllEntity) {

    }

    @Override
    public void showMatchSquare(MatchSquareEntity matchSquareEntity) {

    }

    @Override
    public void showTraveListFail(String msg) {
        showToast(msg);
    }

    @Override
    public void showTraveSuccess(BaseModel<TraveEntity> result) {
        // The receive screen opens only when the returned trip has an id; otherwise nothing
        // happens.
        if (result.getData().getId() != null) {
            SjxOrderReceiveActivity.startSjxReceiveAty(getActivity(), result.getData().getId());
        }

    }

    @Override
    public void showAccountList(AccountListEntyty entyty) {

    }

    @Override
    public void showAccountSuccess(UserAccount userAccount) {

    }
}
