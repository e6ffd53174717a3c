/*
 * Lets the user pick an address for a pickup, a delivery or their own location, and returns it to
 * the caller. The caller's "set_result" extra sets the mode. The mode picks the title, the hints,
 * which fields show and which fields the confirm button checks, and it is sent back as the result
 * code. A Baidu city POI search fills the nearby list and reruns on each address edit and city
 * change, while a presenter loads saved addresses into the history list. Tapping either list fills
 * the address and street fields and stores coordinates in poiItem. Any later address edit clears
 * poiItem, so confirming needs a fresh pick.
 */
package com.milelio.qqks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.HistoryContract;
import com.milelio.qqks.data.PoitemData;
import com.milelio.qqks.data.UserShipData;
import com.milelio.qqks.entity.HistoryEntity;
import com.milelio.qqks.frg.NeedSecondFragment;
import com.milelio.qqks.presenter.HistoryPersenter;
import com.milelio.qqks.utils.IndicatorLineUtil;
import com.milelio.qqks.utils.SoftKeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public class ArticlesActivity extends BaseActivity implements HistoryContract.View ,OnGetPoiSearchResultListener, OnGetSuggestionResultListener {
    /**
     * Request code for the contact picker; it differs from CITY_REQUEST_CODE so onActivityResult
     * can tell the two replies apart.
     */
    private static final int CONTACT_LIST_REQUEST_CODE = 202;


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_chose_city)
    TextView tvChoseCity;
    @BindView(R.id.tab_bar)
    TabLayout tabBar;
    @BindView(R.id.edt_address)
    EditText edtAddress;
    @BindView(R.id.recyclerview_near)
    RecyclerView recyclerviewNear;
    @BindView(R.id.tv_phone_lu)
    TextView tvPhoneLu;
    @BindView(R.id.edt_name)
    EditText tvName;//姓名
    @BindView(R.id.edt_phone)
    EditText tvPhone;//电话
    @BindView(R.id.real_auth)
    RelativeLayout realAuth;//添加是否需要实名认证 默认不需要
    @BindView(R.id.edt_auth)
    EditText edtAuth;//添加身份证的填写
    @BindView(R.id.ly_tong_xun_lu)
    LinearLayout lyTongXunLu;//通讯录按钮
    @BindView(R.id.recyclerview_history)
    RecyclerView recyclerView_history;
    @BindView(R.id.edt_street)
    EditText edt_street;
    /**
     * Adapter for the nearby list over poiItems, built by initNearAdapter and refilled by
     * onGetPoiResult.
     */
    private CommonAdapter<PoiInfo> poiItemCommonAdapter;

    /**
     * Adapter for the history list over historyList, refilled by showHistoryResult and
     * showHistorySjxResult.
     */
    private CommonAdapter<HistoryEntity.ListBean> historyAdapter;
    private List<HistoryEntity.ListBean> historyList = new ArrayList<>();
    private HistoryPersenter historyPersenter;
    private static final int CITY_REQUEST_CODE = 201;
    /**
     * City name from the caller, later replaced by the city picker; shown in tvChoseCity and used
     * as the search keyword whenever the address field is blank.
     */
    private String keyWord;
    /**
     * Coordinates and city of the last tapped list item; null until a tap and reset by every
     * address edit, and confirm refuses while it is null.
     */
    private PoitemData poiItem;
    private List<PoiInfo> poiItems = new ArrayList<>();
    /**
     * Chooses which history request initData sends: 1, also the default when the extra is absent,
     * calls getHistoryData, and any other value calls getHistorySjxAdress.
     */
    private int historyAddress=0;
    /**
     * Mode from the "set_result" extra, default 0; it drives initDataView and the confirm checks
     * and is passed back unchanged to setResult.
     */
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_articles);

    }

    @Override
    protected void initUI() {
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("确定");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address and street are required in every mode and are checked before the
                // mode-specific rules.
                if (TextUtils.isEmpty(edtAddress.getText().toString())) {
                    showToast("请填写地址");
                    return;
                }
                if (TextUtils.isEmpty(edt_street.getText().toString())){
                    showToast("请填写街道地址");
                    return;
                }
                // Mode 100 needs name, phone and ID number; mode 101 needs name and phone; 104, 0
                // and any other value skip this block, so name and phone may stay blank.
                switch (resultCode) {
                    case 100:
                        if (TextUtils.isEmpty(tvName.getText().toString())) {
                            showToast("请填写姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                            showToast("请填写电话");
                            return;
                        }
                        // Only a lower bound on character count: "1380013800" (10 chars) is
                        // rejected, while 12 chars pass.
                        if(tvPhone.getText().toString().length()<11){
                            showToast("请输入11位电话号码");
                            return;
                        }
                        // Accepts an ID of exactly 15 or 18 characters; 17 is rejected, and so is
                        // an empty field, since 0 matches neither.
                        if(edtAuth.getText().length()!=15&&edtAuth.getText().length()!=18){
                            showToast("身份证号码不正确");
                            return;
                        }
                        break;
                    case 101:
                        if (TextUtils.isEmpty(tvName.getText().toString())) {
                            showToast("请填写姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(tvPhone.getText().toString())) {
                            showToast("请填写电话");
                            return;
                        }
                        if(tvPhone.getText().toString().length()<11){
                            showToast("请输入11位电话号码");
                            return;
                        }
                        break;
                }

                // Runs after the field rules so they report first; poiItem is null unless a list
                // item was tapped and the address was not edited afterwards.
                if (poiItem==null){
                    showToast("未查询到相应地址,请重新输入地址");
                    return;
                }
                if (SoftKeyboardUtils.isSoftShowing(ArticlesActivity.this)) {
                    SoftKeyboardUtils.showORhideSoftKeyboard(ArticlesActivity.this);
                }
                // Argument order here is name, phone, street, address, ID.
                UserShipData userShipData = new UserShipData(tvName.getText().toString()
                        , tvPhone.getText().toString()
                        ,edt_street.getText().toString()
                        , edtAddress.getText().toString()
                        , edtAuth.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("user_ship", userShipData);
                // The full address is a plain concatenation of city, address and street with no
                // separator: "贵阳市" + "X路" + "5号" gives "贵阳市X路5号".
                intent.putExtra(NeedSecondFragment.ADDRESS, tvChoseCity.getText().toString() + edtAddress.getText().toString() + edt_street.getText().toString());
                intent.putExtra("lat_on", poiItem);
                // The result code is the mode itself, so the caller sees 100, 101, 104 or whatever
                // value it sent.
                setResult(resultCode, intent);
                finish();
            }
        });
    }


    /**
     * Binds poiItems to the nearby list; each row shows the POI name as its title and the POI
     * address below it.
     */
    private void initNearAdapter() {
        poiItemCommonAdapter = new CommonAdapter<PoiInfo>(this, R.layout.r_item_near_adress, poiItems) {
            @Override
            protected void convert(ViewHolder holder, PoiInfo poiItem, int position) {
                TextView address=holder.getView(R.id.tv_strees_adress);
                holder.setText(R.id.tv_title, poiItem.getName());
                address.setText(poiItem.getAddress());

            }
        };
        recyclerviewNear.setAdapter(poiItemCommonAdapter);
        recyclerviewNear.setLayoutManager(new LinearLayoutManager(this));
        poiItemCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // setText must come first because it fires the address watcher, which clears
                // poiItem and starts a new search; assigning poiItem afterwards keeps the pick.
                // Swapping the two lines would leave poiItem null and block confirm.
                edtAddress.setText(poiItems.get(position).getName());
                // Latitude and longitude become strings by concatenation with "".
                poiItem=new PoitemData(poiItems.get(position).getLocation().latitude+"",poiItems.get(position).getLocation().longitude+"",poiItems.get(position).getCity());
                edt_street.setText(poiItems.get(position).getAddress());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

        /**
         * Created in initData and released in onDestroy; doSearchQuery needs it to exist.
         */
        private PoiSearch mPoiSearch = null;
    @Override
    protected void initData() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);



        Intent intent=getIntent();
            keyWord = intent.getStringExtra("keyword");
            resultCode=intent.getIntExtra("set_result",0);
            historyAddress=intent.getIntExtra("history_address",1);
        // Read from shared preferences under "user_id" and passed to whichever history request is
        // sent.
        userId= SPUtils.getInstance().getString("user_id");
        initDataView();
        initNearAdapter();
        initDataHistoryAdapter();
        historyPersenter=new HistoryPersenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(historyPersenter);
        if (historyAddress==1) {
            historyPersenter.getHistoryData("0", "1", "20", userId);
        }else{
            historyPersenter.getHistorySjxAdress("0", "1", "20", userId);
        }

    }

    /**
     * Uses the same row layout as the nearby list, but the title is the saved address and the
     * second line is its supplementary address.
     */
    private void initDataHistoryAdapter() {
        historyAdapter=new CommonAdapter<HistoryEntity.ListBean>(this,R.layout.r_item_near_adress,historyList) {
            @Override
            protected void convert(ViewHolder holder, HistoryEntity.ListBean listBean, int position) {
                TextView address = holder.getView(R.id.tv_strees_adress);
                holder.setText(R.id.tv_title, listBean.getAddress());
               address.setText(listBean.getSuppleAddress());
            }
        };
        recyclerView_history.setAdapter(historyAdapter);
        recyclerView_history.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // As in the nearby list, setText must come before the poiItem assignment, because
                // the watcher it fires clears poiItem. Here the coordinates already arrive as
                // strings from the saved entry.
                edtAddress.setText(historyList.get(position).getAddress());
                poiItem=new PoitemData(historyList.get(position).getLatitude(),historyList.get(position).getLongitude(),historyList.get(position).getCity());
                edt_street.setText(historyList.get(position).getSuppleAddress());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Mode 100 gets sender hints and shows the ID row; 101 gets recipient hints and hides it. 104
     * and every other value hide both the contacts button and the ID row and differ only in title.
     */
    private void initDataView() {
        if (resultCode==100){
            tvName.setHint("寄件人姓名");
            tvPhone.setHint("寄件人电话");
            titleBar.setTitleMainText("物件在哪");
            realAuth.setVisibility(View.VISIBLE);
        }else if (resultCode==101){
            titleBar.setTitleMainText("物件去哪");//修改标题
            tvPhone.setHint("收件人电话");
            tvName.setHint("收件人姓名");
            realAuth.setVisibility(View.GONE);
        }else if (resultCode==104){
            lyTongXunLu.setVisibility(View.GONE);
            realAuth.setVisibility(View.GONE);
            titleBar.setTitleMainText("你在哪");//修改标题
        } else{
            lyTongXunLu.setVisibility(View.GONE);
            realAuth.setVisibility(View.GONE);
            titleBar.setTitleMainText("你去哪");//修改标题
        }

        tvChoseCity.setText(keyWord);
        // Runs the first search at once; with the address field still empty, the keyword falls
        // back to keyWord.
        doSearchQuery();
        tabBar.addTab(tabBar.newTab().setTag(0).setText("附近地址"));
        tabBar.addTab(tabBar.newTab().setTag(1).setText("历史地址"));
        // 调用 IndicatorLineUtil 类的方法
        tabBar.post(new Runnable() {
            @Override
            public void run() {
                IndicatorLineUtil.setIndicator(tabBar, 60, 60);
            }
        });
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tags 0 and 1, set when the tabs were added, are what this switch matches on: 0
                // shows the nearby list and 1 the history list.
                int position=(int)tab.getTag();
                switch (position){
                    case 0:
                        recyclerviewNear.setVisibility(View.VISIBLE);
                        recyclerView_history.setVisibility(View.GONE);

                        break;
                    case 1:
                        recyclerviewNear.setVisibility(View.GONE);
                        recyclerView_history.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        edtAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including the setText calls made by list taps, invalidates the picked
                // location.
                poiItem=null;//改写的地址不再是选中的地点
                // Emptying the field clears poiItem but starts no search, so the list keeps its
                // last results.
                if (s.length()<=0){
                    return;
                }

                doSearchQuery();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Searches the shown city, or "贵阳市" when that text is blank or only spaces. The keyword is the
     * address text, or keyWord when that is blank: with both fields empty, it searches "贵阳市" for
     * keyWord. Only page 0 is requested, and the results arrive in onGetPoiResult.
     */
    private void doSearchQuery() {
        String city=StringUtils.isTrimEmpty(tvChoseCity.getText().toString())?"贵阳市":tvChoseCity.getText().toString();
        String key=StringUtils.isTrimEmpty(edtAddress.getText().toString())?keyWord:edtAddress.getText().toString();
        mPoiSearch.searchInCity(new PoiCitySearchOption()
                .city(city)
                .keyword(key)
                .pageNum(0)
                .scope(1)
        );
    }


    /**
     * Both views are wired to this handler by the view binding; each click opens a picker for a
     * result.
     */
    @OnClick({R.id.tv_chose_city, R.id.tv_phone_lu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chose_city://选择城市
                Intent intent = new Intent(ArticlesActivity.this, CityChoiseAcitivity.class);
                // CITY_REQUEST_CODE is sent both as an extra and as the request code.
                intent.putExtra("main_resquest", CITY_REQUEST_CODE);
                startActivityForResult(intent, CITY_REQUEST_CODE);
                break;
            case R.id.tv_phone_lu://联系人列表
                Intent mIntent = new Intent(ArticlesActivity.this, ContactListActivity.class);
                startActivityForResult(mIntent, CONTACT_LIST_REQUEST_CODE);
                break;
        }
    }

    private String userId;//用户id

    /**
     * The resultCode parameter hides the field of the same name, so the mode is untouched here.
     * Replies are told apart by requestCode only, and a null data changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CITY_REQUEST_CODE:
                if (data != null) {
                    String cityName = data.getStringExtra("city_name");
                    tvChoseCity.setText(cityName);
                    // Also updating keyWord means later searches with a blank address use the new
                    // city as their keyword.
                    keyWord = cityName;
                    doSearchQuery();

                }
                break;

            case CONTACT_LIST_REQUEST_CODE:
                if (data != null) {
                    String mobile = data.getStringExtra("mobile");
                    String userName = data.getStringExtra("mobile_name");
                    tvName.setText(userName);
                    tvPhone.setText(mobile);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showFailture(String err) {
        showToast(err);
    }

    @Override
    public void showHistoryResult(HistoryEntity historyEntity) {
        // A null or empty list keeps the rows already shown instead of clearing them.
        if (historyEntity.getList()!=null&&historyEntity.getList().size()>0){
            historyAdapter.getDatas().clear();
            historyAdapter.getDatas().addAll(historyEntity.getList());
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHistorySjxResult(HistoryEntity historyEntity) {
        // Same update as showHistoryResult, for the other history request that historyAddress can
        // choose.
        if (historyEntity.getList()!=null&&historyEntity.getList().size()>0){
            historyAdapter.getDatas().clear();
            historyAdapter.getDatas().addAll(historyEntity.getList());
            historyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result or not-found shows a toast; other error codes fall through and change the
        // list only if POIs came back.
        if (poiResult==null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(ArticlesActivity.this, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Rows are replaced only when POIs arrived, so an empty result keeps the old list.
        if (poiResult.getAllPoi()!=null && poiResult.getAllPoi().size()>0){
            List<PoiInfo> poiInfos=poiResult.getAllPoi();
            poiItemCommonAdapter.getDatas().clear();
            poiItemCommonAdapter.getDatas().addAll(poiInfos);
            poiItemCommonAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Suggestions are not used; the early return only guards against null.
        if (suggestionResult==null ||suggestionResult.getAllSuggestions()==null){
            return;
        }

    }

    /**
     * Left empty; the listener interface requires it.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    /**
     * Left empty; the listener interface requires this overload too.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    /**
     * Left empty; indoor results are not used.
     */
    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Override
    protected void onDestroy() {
        mPoiSearch.destroy();
        super.onDestroy();
    }
}
