/*
 * Collects the data for a delivery order and submits it through SendOrderPresenter. Pickup point,
 * destination and goods each come back from a separate activity through onActivityResult, which
 * fills the pickup fields (f*), the destination fields (s*), and the goods fields. The two times
 * come from one shared time picker, and isStartTime decides which field it writes. The order
 * button checks the times, then checks that every summary TextView is non-empty, and then builds a
 * SaveOrderData. Success opens the payment screen, and a ClearEvent posted on EventBus empties the
 * visible summaries.
 */
package com.milelio.qqks.frg;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.velroro.BaseFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.SendOrderContract;
import com.milelio.qqks.data.PoitemData;
import com.milelio.qqks.data.SaveOrderData;
import com.milelio.qqks.data.UserShipData;
import com.milelio.qqks.event.ClearEvent;
import com.milelio.qqks.presenter.SendOrderPresenter;
import com.milelio.qqks.ui.ArticlesActivity;
import com.milelio.qqks.ui.GoodsInforActivity;
import com.milelio.qqks.ui.WaitePayActivity;
import com.milelio.qqks.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NeedSecondFragment extends BaseFragment implements SendOrderContract.View {
    @BindView(R.id.rab_tc)
    RadioButton rabTc;
    @BindView(R.id.rab_kc)
    RadioButton rabKc;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    Unbinder unbinder;
    @BindView(R.id.tv_where_things)
    TextView tvWhereThings;
    @BindView(R.id.tv_go_where)
    TextView tvGoWhere;
    @BindView(R.id.tv_time_selector)
    TextView tvTimeSelector;
    @BindView(R.id.tv_shop_selector)
    TextView tvShopSelector;
    @BindView(R.id.tv_call_kj)
    TextView tvCallKj;
    @BindView(R.id.tv_time_arrive)
    TextView tvTimeArrive;
    /**
     * These request codes are also passed as the "set_result" extra, and onActivityResult
     * dispatches on them, so each must stay distinct.
     */
    private static final int PICK_UP_ADDRESS_REQUEST = 100;
    private static final int DESTINATION_REQUEST = 101;
    private static final int GOODS_INFO_REQUEST = 102;
    /**
     * Sent as the "keyword" extra when opening the address search; comes from the fragment
     * arguments or from setCityName.
     */
    private String cityName;
    /**
     * Intent extra key under which the address screens return the display text of the chosen
     * address.
     */
    public static String ADDRESS = "address";
    private OptionsPickerView<String> pickerBuilder;
    private TimePickerView pvCustomTime;
    /**
     * Chooses the target of the shared time picker: true writes the pickup time, false writes the
     * arrival time. Set just before each show().
     */
    private boolean isStartTime = true;
    /**
     * Pickup time as epoch seconds in decimal text; null until the picker confirms. It is parsed
     * with Long.parseLong during validation.
     */
    private String expectGetTime;
    private String exceptArriveTime;
    /**
     * Destination point and contact, filled from DESTINATION_REQUEST results.
     */
    private PoitemData spoiItem;
    private UserShipData suserShipData;
    /**
     * Pickup point and contact, filled from PICK_UP_ADDRESS_REQUEST results.
     */
    private PoitemData fpoiItem;
    private UserShipData fuserShipData;
    private double distance;
    private String money;
    private String weight;
    /**
     * Image URLs from the goods screen; replaced wholesale by the returned extra, which may be
     * null, hence the null check before submitting.
     */
    private List<String> listImage = new ArrayList<>();
    private SendOrderPresenter sendOrderPresenter;
    /**
     * Sent as the region field of the order: "1" when rab_tc is checked (the default) and "2" when
     * rab_kc is checked.
     */
    private String region = "1";
    private String ItemCode;

    /**
     * Keeping the city in the arguments Bundle lets it survive fragment recreation; onCreate reads
     * it back.
     */
    public static NeedSecondFragment newInstance(String cityName) {
        Bundle args = new Bundle();
        NeedSecondFragment needSecondFragment = new NeedSecondFragment();
        args.putString("city_name", cityName);
        needSecondFragment.setArguments(args);
        return needSecondFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, a fixed default city name is used.
        cityName = getArguments() != null ? getArguments().getString("city_name") : "贵阳市";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_need_second, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so the guard prevents registering the
        // same subscriber twice. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }


    @Override
    protected void initUI() {
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                // Sets the region code and swaps text colours: the checked button turns white and
                // the other turns black.
                switch (id) {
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
                }
            }
        });

    }

    private void initColor(RadioButton rabColor) {
        rabColor.setTextColor(getResources().getColor(R.color.colorBlack));
    }

    @Override
    protected void initData() {
        // Registered through addRxPresenter, so the base fragment manages its lifecycle; the time
        // picker is built here so that it exists before any click can call show().
        sendOrderPresenter = new SendOrderPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(sendOrderPresenter);
        initCustomTimePicker();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * 条件选择器初始化
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局

        // The select callback does nothing, so a confirmed choice here changes no state; the
        // custom layout only wires confirm and cancel.
        pickerBuilder = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {


            }
        }).setLayoutRes(R.layout.r_item_time_picker, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current selection to the select listener, and
                        // only after that is the dialog dismissed.
                        pickerBuilder.returnData();
                        pickerBuilder.dismiss();
                    }
                });

                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pickerBuilder.dismiss();
                    }
                });

            }
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

    }


    private void initCustomTimePicker() {


        // Calendar.set(year, month, day) leaves the hour and minute at their current values. The
        // range therefore runs from now until the same moment one year later.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        final Calendar startDate = Calendar.getInstance();


        startDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        Calendar endDate = Calendar.getInstance();
        endDate.set(startDate.get(Calendar.YEAR) + 1, startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

            // Confirming the picker lands here. The millisecond time is divided by 1000 to give
            // whole seconds as text, for example 90,500 ms becomes "90".
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                if (isStartTime) {
                    expectGetTime=date.getTime() / 1000+"";
                    tvTimeSelector.setText(getTime(date));
                } else {
                    exceptArriveTime=date.getTime() / 1000+"";
                    tvTimeArrive.setText(getTime(date));

                }
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.r_item_time_picker, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                        TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the wheel's value, and the
                                // dialog closes afterwards. Cancel closes it without writing
                                // either time.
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
                .setDividerColor(0xff24AD9D)
                .build();


    }


    /**
     * ButterKnife routes all six clickable views to this one handler, which branches on the view
     * id.
     */
    @OnClick({R.id.tv_where_things, R.id.tv_go_where, R.id.tv_time_selector, R.id.tv_shop_selector, R.id.tv_time_arrive, R.id.tv_call_kj})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_where_things:
                startArticlActivity(PICK_UP_ADDRESS_REQUEST);
                break;
            case R.id.tv_go_where:
                startArticlActivity(DESTINATION_REQUEST);
                break;
            case R.id.tv_time_selector:
                // The flag must be set before show(), because onTimeSelect reads it only when the
                // user confirms.
                isStartTime = true;
                pvCustomTime.show();
                break;
            case R.id.tv_shop_selector:
                Intent shopIntent = new Intent(getActivity(), GoodsInforActivity.class);
                shopIntent.putExtra("set_result", GOODS_INFO_REQUEST);
                startActivityForResult(shopIntent, GOODS_INFO_REQUEST);
                break;
            case R.id.tv_time_arrive:
                isStartTime = false;
                pvCustomTime.show();
                break;
            case R.id.tv_call_kj:
                // Both times must be chosen before anything else is checked; otherwise one
                // combined toast is shown.
                if(!TextUtils.isEmpty(expectGetTime)&&!TextUtils.isEmpty(exceptArriveTime)){
                    // TimeUtil.getLongTimeCompare must return true for pickup time against
                    // TimeUtil.getTime(), or the order stops with a toast.
                    if(!TimeUtil.getLongTimeCompare(Long.parseLong(expectGetTime),TimeUtil.getTime())){
                        showToast("出发时间必须大于当前时间");
                        return;
                    }
                    // The same comparison is applied to arrival against pickup.
                    if(!TimeUtil.getLongTimeCompare(Long.parseLong(exceptArriveTime),Long.parseLong(expectGetTime))){
                        showToast("到达时间需大于出发时间");
                        return;
                    }
                    // TimeUtil.timeDifference(arrival, pickup) must be at least 60, or the order
                    // stops with a toast.
                    if(!(TimeUtil.timeDifference(Long.parseLong(exceptArriveTime) ,Long.parseLong(expectGetTime))>=60)){
                        showToast("间隔时间需大于两小时");
                        return;
                    }
                    // These checks only look at the visible summaries. Each summary is set in
                    // onActivityResult at the same moment as its backing fields.
                    String from = tvWhereThings.getText().toString();
                    String togo = tvGoWhere.getText().toString();
                    String expe = tvTimeSelector.getText().toString();
                    String arrive = tvTimeArrive.getText().toString();
                    String goos = tvShopSelector.getText().toString();
                    if (TextUtils.isEmpty(from)) {
                        showToast("请添加物件地址");
                        return;
                    }
                    if (TextUtils.isEmpty(togo)) {
                        showToast("请选择物件到哪地址");
                        return;
                    }
                    if (TextUtils.isEmpty(expe)) {
                        showToast("请填写出发时间");
                        return;
                    }
                    if (TextUtils.isEmpty(arrive)) {
                        showToast("请填写到达时间");
                        return;
                    }
                    if (TextUtils.isEmpty(goos)) {
                        showToast("请填写物品信息");
                        return;
                    }
                    // An empty or null image list uses the SaveOrderData constructor that takes no
                    // image argument.
                    if(listImage!=null&&listImage.size()>0){
                        SumitPresenterData(listImage);
                    }else{
                        SumitPresenterData();
                    }
                }else{
                    showToast("请填写出发时间或到达时间");
                }
               break;
            default:
                break;
        }
    }



    private void SumitPresenterData() {
          // DistanceUtil measures from the pickup point to the destination. Each coordinate is a
          // String parsed with Double.parseDouble, so a null or non-numeric value throws.
          distance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(fpoiItem.getLatitude()), Double.parseDouble(fpoiItem.getLongitude())), new LatLng(Double.parseDouble(spoiItem.getLatitude()), Double.parseDouble(spoiItem.getLongitude())));
        // The argument order must match the SaveOrderData constructor. The user id is read from
        // SPUtils under "user_id", and weight must parse as an int.
        sendOrderPresenter.saveOrder(new SaveOrderData(""+distance,exceptArriveTime,expectGetTime,fpoiItem.getCityName(),fpoiItem.getLatitude()+"",fpoiItem.getLongitude()+""
        ,fuserShipData.getFsuppleAddress(),fuserShipData.getIdentityId(),ItemCode,money,fuserShipData.getReceiveAddress(),fuserShipData.getReceiveName(),fuserShipData.getReceivePhone(),region,spoiItem.getCityName(),spoiItem.getLatitude()+"",spoiItem.getLongitude()+"",
                suserShipData.getReceiveAddress(),suserShipData.getReceiveName(),suserShipData.getReceivePhone(),suserShipData.getFsuppleAddress(),
                SPUtils.getInstance().getString("user_id"),Integer.parseInt(weight)));
    }


    /**
     * Identical to the no-argument version, except that the image list is passed as the final
     * constructor argument.
     */
    private void SumitPresenterData(List<String> listImage) {
         distance = DistanceUtil.getDistance(new LatLng(Double.parseDouble(fpoiItem.getLatitude()), Double.parseDouble(fpoiItem.getLongitude())), new LatLng(Double.parseDouble(spoiItem.getLatitude()), Double.parseDouble(spoiItem.getLongitude())));
        sendOrderPresenter.saveOrder(new SaveOrderData("" + distance, exceptArriveTime, expectGetTime, fpoiItem.getCityName(),fpoiItem.getLatitude() + "", fpoiItem.getLongitude() + ""
                , fuserShipData.getFsuppleAddress(), fuserShipData.getIdentityId(), ItemCode, money, fuserShipData.getReceiveAddress(), fuserShipData.getReceiveName(), fuserShipData.getReceivePhone(), region, spoiItem.getCityName(),spoiItem.getLatitude() + "", spoiItem.getLongitude() + "",
                suserShipData.getReceiveAddress(), suserShipData.getReceiveName(), suserShipData.getReceivePhone(), suserShipData.getFsuppleAddress(),
                SPUtils.getInstance().getString("user_id"),Integer.parseInt(weight),listImage));
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        // Formats to minute precision for display only; the stored value is the seconds string set
        // in onTimeSelect.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Both address choices reuse ArticlesActivity with the city as the search keyword. The request
     * code is sent in the extras as well as being used for the result.
     */
    private void startArticlActivity(int requestCode) {
        Intent intent = new Intent(getActivity(), ArticlesActivity.class);
        intent.putExtra("keyword", cityName);
        intent.putExtra("set_result", requestCode);
        intent.putExtra("history_address", 1);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch uses only requestCode and data; resultCode is not checked, so any result that
        // carries data is applied.
        switch (requestCode) {
            case PICK_UP_ADDRESS_REQUEST:
                // A null Intent, for example when the screen closes without returning one, leaves
                // every earlier value in place.
                if (data != null) {
                    String address = data.getStringExtra(ADDRESS);
                    fpoiItem = data.getParcelableExtra("lat_on");
                    fuserShipData = (UserShipData) data.getSerializableExtra("user_ship");
                    tvWhereThings.setText(address);
                }
                break;
            case DESTINATION_REQUEST:
                if (data != null) {
                    String address = data.getStringExtra(ADDRESS);//目的地
                    spoiItem = data.getParcelableExtra("lat_on");
                    suserShipData = (UserShipData) data.getSerializableExtra("user_ship");
                    tvGoWhere.setText(address);
                }
                break;
            case GOODS_INFO_REQUEST:
                if (data != null) {
                    String name = data.getStringExtra("gos_name");
                    ItemCode = data.getStringExtra("goos_id");
                    weight = data.getStringExtra("weight");
                    money = data.getStringExtra("money");
                    // This replaces the list reference rather than adding to it; the cast is
                    // unchecked.
                    listImage = (List<String>) data.getSerializableExtra("img_url");
                    // Builds the visible goods summary, for example name "box", weight "5" and
                    // money "20" give "类型:box 重量5kg 价格:20元".
                    tvShopSelector.setText("类型:" + name + " 重量" + weight + "kg 价格:" + money + "元");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onResume.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void showResultOrder(String result) {
        // An empty result from the presenter is ignored; otherwise the result is handed to the
        // payment screen.
        if(!TextUtils.isEmpty(result)){
            WaitePayActivity.startWaitePayAty(getActivity(),result);
        }
    }

    @Override
    public void showFailture(String err) {
        showToast(err);
    }

    /**
     * Runs on the main thread because it writes views. Only the summaries are emptied: times,
     * points and goods fields keep their values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  ClearText(ClearEvent clearEvent){
        tvWhereThings.setText("");
        tvGoWhere.setText("");
        tvTimeSelector.setText("");
        tvTimeArrive.setText("");
        tvShopSelector.setText("");
    }
}
