/*
 * Shows a paged list of the stored user's orders for one status, with per-row buttons that depend
 * on each order's status and lead to pickup, delivery or rating screens. Each row's fee, weight,
 * times and avatar are formatted in convert, which also stores that row's views in shared fields
 * so the helpers inivisable and vivistable can reset and then show the right buttons. Refresh and
 * load-more requests set rxstatus before calling the presenter, and showSjxOrderList uses it to
 * replace or append rows and to turn load-more on or off against the reported total.
 * OrderWaiteData and CollectData events both trigger a reload from page 1.
 */
package com.milelio.qqks.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseFragment;
import com.velroro.image.ImageLoadUtil;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.milelio.qqks.Contants;
import com.milelio.qqks.R;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UserAccount;
import com.milelio.qqks.event.CollectData;
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.ui.SjxCompleteActivity;
import com.milelio.qqks.ui.SjxDeliveryActivity;
import com.milelio.qqks.ui.SjxUnderWayActivity;
import com.milelio.qqks.utils.MobileUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SjxOrderFragment extends BaseFragment implements PersonContract.View {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Values stored in rxstatus to tell the two request kinds apart.
     */
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Records which kind of request is outstanding; showSjxOrderList branches on it, so it must be
     * set before each presenter call.
     */
    private int rxstatus = 1;
    private int pageSize = 5;
    /**
     * Last page shown; only a successful load-more advances it, so a failed one retries the same
     * page.
     */
    private int pageNum;
    private String type;
    private String statues;
    private String userId;
    /**
     * These view fields hold the row being bound by convert and are overwritten on every bind, so
     * they are only valid during that call.
     */
    private TextView tValue;
    private TextView tvStatues4;
    private TextView tvStatues5;
    private TextView tvStatues6;
    private TextView tvStatues7;
    private View vLine;
    private RelativeLayout relativeLayoutCancel;
    private PersonPresenter personPresenter;
    private List<SjxOrderEntity.ListBean> listBeans = new ArrayList<>();
    private CommonAdapter<SjxOrderEntity.ListBean> listBeanCommonAdapter;

    /**
     * statues is sent as the status filter on every list request.
     */
    public static SjxOrderFragment newInstance(String type, String statues) {
        SjxOrderFragment fragment = new SjxOrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, statues);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both event handlers work for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            statues = getArguments().getString(ARG_PARAM2);
            // userId is read only when arguments exist; otherwise null is sent with each request.
            userId = SPUtils.getInstance().getString("user_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected void initUI() {
        listBeanCommonAdapter = new CommonAdapter<SjxOrderEntity.ListBean>(mContext, R.layout.r_item_sjx_order_frg, listBeans) {
            @Override
            protected void convert(ViewHolder holder, SjxOrderEntity.ListBean listBean, int position) {
                ImageView ivInfo = holder.getView(R.id.img_info);
                ImageView ivPhone = holder.getView(R.id.img_phone);
                ImageView imgHead = holder.getView(R.id.img_head);

                // Stored in fields rather than locals so inivisable and vivistable, called below,
                // act on this row's views.
                vLine = holder.getView(R.id.view_black);
                relativeLayoutCancel = holder.getView(R.id.relayout_cancel);//取消订单的容器
                tValue = holder.getView(R.id.tv_value);//价格的值
                tvStatues4 = holder.getView(R.id.tv_statues_4);//评分的按钮
                tvStatues5 = holder.getView(R.id.tv_statues_5);//已经评价的按钮
                tvStatues6 = holder.getView(R.id.tv_statues_6);//我要揽件的按钮
                tvStatues7 = holder.getView(R.id.tv_statues_7);//我要发货的按钮

                String sTime = listBean.getStartTime();
                String eTime = listBean.getEndTime();
                // Drops the last three characters of each time, e.g. "12:00:00" becomes "12:00".
                String beginTime = sTime.substring(0, sTime.length() - 3);
                String endTime = eTime.substring(0, eTime.length() - 3);

                ivInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // In the SJX_PSZ status the message goes to the receiver's phone; in every
                        // other status it goes to the sender's.
                        if (listBean.getScorderStatus().equals(Contants.SJX_PSZ)) {
                            MobileUtil.sendMessage(mContext, listBean.getSerchPhone());//短信吧
                        } else {
                            MobileUtil.sendMessage(mContext, listBean.getSenderPhone());//短信吧
                        }
                    }
                });
                ivPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the message button: receiver's phone for SJX_PSZ, sender's
                        // otherwise.
                        if (listBean.getScorderStatus().equals(Contants.SJX_PSZ)) {
                            MobileUtil.callPhone(mContext, listBean.getSerchPhone());//电话吧
                        } else {
                            MobileUtil.callPhone(mContext, listBean.getSenderPhone());//电话吧
                        }

                    }
                });

                String headImg = listBean.getHeadPortrait();//订单头像
                String headUrl = "";//地址（有的带相对路径，有的带网络路径）
                // A value containing "http" is used as is; any other value is treated as a
                // relative name and joined to a fixed image base path.
                if (headImg.contains("http")) {
                    headUrl = headImg;
                } else {
                    headUrl = "http://app.example/qqks/images/" + headImg;
                }
                // Loads the avatar as a circle, with separate placeholder and failure drawables.
                ImageLoadUtil.displayNetCircleImage(mContext, headUrl, imgHead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);

                // The fee is divided by 100 before two-decimal formatting, e.g. "1250" becomes
                // 12.5.
                double value = Double.parseDouble(listBean.getDeliveryFee());
                tValue.setText(MobileUtil.getTwoDecimal(value / 100) + "元");
                holder.setText(R.id.tv_nick_name, listBean.getNickName());
                holder.setText(R.id.tv_sender, listBean.getSenderName() + "(" + listBean.getStartAddress() + ")");
                holder.setText(R.id.tv_receiver, listBean.getSerchName() + "(" + listBean.getEndAddress() + ")");
                holder.setText(R.id.tv_time, beginTime + "\n" + endTime);
                // Weight is divided by 1000, so "2500" is shown as 2.5kg.
                holder.setText(R.id.tv_quality, listBean.getItemName() + Double.parseDouble(listBean.getWeight()) / 1000 + "kg/" + listBean.getPackageValue() + "(元)");


                // Rows are recycled, so the previous row's visibility must be reset first;
                // vivistable then shows only what this status needs, and swapping the two calls
                // would hide everything again.
                inivisable();

                vivistable(listBean);

                // Each button gets a listener bound to this row's bean; MyOnclickListern picks the
                // action from the clicked view's id.
                tvStatues6.setOnClickListener(new MyOnclickListern(listBean, position));//揽件

                tvStatues7.setOnClickListener(new MyOnclickListern(listBean, position));//发货

                tvStatues4.setOnClickListener(new MyOnclickListern(listBean, position));//评分

                // tv_statues_5 has no case in MyOnclickListern.onClick, so tapping it does
                // nothing.
                tvStatues5.setOnClickListener(new MyOnclickListern(listBean, position));
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(listBeanCommonAdapter);
        // addRxPresenter hands the presenter to the base fragment so its requests are tied to this
        // fragment.
        personPresenter = new PersonPresenter(this, ApiFactory.createApi(BillApi.class));
        addRxPresenter(personPresenter);
    }

    /**
     * A status matching none of the four cases leaves every status button hidden and the price,
     * cancel area and divider visible, as inivisable set them.
     */
    private void vivistable(SjxOrderEntity.ListBean listBean) {
        switch (listBean.getScorderStatus()) {
            case Contants.SJX_YJD:
                //揽件图标
                tvStatues6.setVisibility(View.VISIBLE);
                break;
            case Contants.SJX_PSZ://待发货
                //发货图标
                tvStatues7.setVisibility(View.VISIBLE);
                break;
            // Finished statuses hide the price, cancel area and divider and show only their own
            // button.
            case Contants.SJX_YWC:
                tValue.setVisibility(View.GONE);
                relativeLayoutCancel.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                //评分图标
                tvStatues4.setVisibility(View.VISIBLE);
                break;
            case Contants.SJX_YQX://已评价
                tValue.setVisibility(View.GONE);
                relativeLayoutCancel.setVisibility(View.GONE);
                vLine.setVisibility(View.GONE);
                tvStatues5.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Restores defaults on the current row's views: price, cancel area and divider shown, all four
     * status buttons hidden.
     */
    private void inivisable() {
        vLine.setVisibility(View.VISIBLE);
        relativeLayoutCancel.setVisibility(View.VISIBLE);
        tValue.setVisibility(View.VISIBLE);

        tvStatues4.setVisibility(View.GONE);
        tvStatues5.setVisibility(View.GONE);
        tvStatues6.setVisibility(View.GONE);
        tvStatues7.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        // Keeps the list touchable while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        // Load-more stays off until a result shows the total exceeds the rows loaded.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);//启用刷新
        //点击刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page is reset before the request so a refresh always starts from the first page.
                pageNum = 1;
                rxstatus = REFRESH;
                personPresenter.getSjxOrderList(userId, pageNum + "", statues, pageSize + "");
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                rxstatus = LOADMORE;
                // Asks for the page after pageNum without changing it; pageNum moves only on
                // success.
                personPresenter.getSjxOrderList(userId, (pageNum + 1) + "", statues, pageSize + "");
            }
        });
        // Fires onRefresh after a 200 ms delay, which makes the first load.
        refreshLayout.autoRefresh(200);
    }


    @Override
    public void showPersonCenten(PersonEntity entity) {

    }

    @Override
    public void showAccountList(AccountListEntyty entyty) {

    }

    @Override
    public void showAccountSuccess(UserAccount entity) {

    }

    @Override
    public void showOrderList(OrderAllEntity entyty) {

    }

    @Override
    public void showFailture(String msg) {
        // Either indicator may be running, so both are closed; the list and pageNum stay as they
        // were.
        showToast(msg);
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
    }


    //按钮的点击监听
    class MyOnclickListern implements View.OnClickListener {
        SjxOrderEntity.ListBean listBean;
        int postion;

        //构造方法
        public MyOnclickListern(SjxOrderEntity.ListBean listBean, int postion) {
            this.listBean = listBean;
            this.postion = postion;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {

                case R.id.tv_statues_6:
                    //跳转我要揽件的界面
                    SjxUnderWayActivity.startUnderWayAty(mContext, listBean.getSerialNumber(), listBean.getTripId());
                    break;
                case R.id.tv_statues_7:
                    //跳转我要发货的界面
                    SjxDeliveryActivity.startDeliveAty(mContext, listBean);
                    break;
                case R.id.tv_statues_4:
                    //评分
                    SjxCompleteActivity.startOrderCometeActivity(mContext, listBean.getSerialNumber());
                    break;
            }
        }
    }


    @Override
    public void showSjxOrderList(SjxOrderEntity entity) {
        if (rxstatus == REFRESH) {
            pageNum = 1;
            refreshLayout.finishRefresh(200);
            listBeanCommonAdapter.getDatas().clear();
            // A null or empty list leaves the table empty after the clear.
            if (entity.getList() != null && entity.getList().size()>0) {
                listBeanCommonAdapter.getDatas().addAll(entity.getList());
            }
            listBeanCommonAdapter.notifyDataSetChanged();
            // With a total of 12 and 5 rows on the first page, 5 < 12 turns load-more on.
            if (listBeanCommonAdapter.getItemCount() < entity.getTotal()) {
                refreshLayout.setEnableLoadMore(true);//开启加载
            } else {
                refreshLayout.setEnableLoadMore(false);//关闭加载
            }
        } else if (rxstatus == LOADMORE) {
            pageNum = pageNum + 1;
            refreshLayout.finishLoadMore(200);
            // Appends the page; unlike the refresh branch, the list is not checked for null.
            listBeanCommonAdapter.getDatas().addAll(entity.getList());
            listBeanCommonAdapter.notifyDataSetChanged();
            // Pages of 5, 5 and 2 give 12 rows, and 12 >= 12 turns load-more off.
            if (listBeanCommonAdapter.getItemCount() >= entity.getTotal()) {
                refreshLayout.setEnableLoadMore(false);//关闭加载
            } else {
                refreshLayout.setEnableLoadMore(true);//开启加载
            }
        }

    }


    /**
     * Delivered on the main thread because it touches the refresh view; any OrderWaiteData post
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancelOrder(OrderWaiteData data) {
        refreshLayout.autoRefresh(200);
    }

    //揽件成功了
    @Subscribe
    public void LanJianSuccess(CollectData data) {
        refreshLayout.autoRefresh(200);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }


}
