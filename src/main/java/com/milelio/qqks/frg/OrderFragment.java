/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list, filtered by the order
 * status passed to newInstance. Pulling to refresh or loading more sends a request through
 * PersonPresenter, which answers via showOrderList or showFailture. A shared rxstatus flag tells
 * showOrderList whether the answer replaces the list or is appended to it. Each row shows one
 * status button matching its order status, and tapping that button opens a screen for that stage
 * of the order. An OrderWaiteData event from the EventBus reloads the list from the first page.
 */
package com.milelio.qqks.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.velroro.BaseFragment;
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
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.ui.OrderCompleActivity;
import com.milelio.qqks.ui.ReceiveOrderActivity;
import com.milelio.qqks.ui.UnderwayActivity;
import com.milelio.qqks.ui.WaitePayActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link OrderFragment#newInstance} factory method to
 * create an instance of this fragment.
 * <p>
 * 订单列表
 */
public class OrderFragment extends BaseFragment implements PersonContract.View {

    /**
     * The type goes under ARG_PARAM1 and the status under ARG_PARAM2; newInstance writes both keys
     * and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final int REFRESH = 1;
    private static final int LOADMORE = 2;
    /**
     * Each listener sets this before it sends a request, so showOrderList knows whether to clear
     * the rows or append to them.
     */
    private int rxstatus = REFRESH;//刷新
    /**
     * The last page that was shown successfully, not the page that was last requested.
     */
    private int pageNum;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    private int pageSize = 5;
    private String type;
    private String status;
    private CommonAdapter<OrderAllEntity.ListBean> listBeanCommonAdapter;
    private List<OrderAllEntity.ListBean> listBeans = new ArrayList<>();
    private PersonPresenter personPresenter;
    private String userId;
    /**
     * These five fields are reassigned on every bind, so they only ever point at the row being
     * bound; inivisable and vivistable rely on that and act only on that row.
     */
    private TextView tvStatue1;
    private TextView tvStatue2;
    private TextView tvStatue3;
    private TextView tvStatue4;
    private TextView tvStatue5;

    public OrderFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param type   the tab number.
     * @param status the order status the tab lists.
     * @return A new instance of fragment OrderFragment.
     */
    public static OrderFragment newInstance(String type, String status) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is paired with the unregister in onDestroy, so CancelOrder receives
        // events for the whole life of the fragment.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            status = getArguments().getString(ARG_PARAM2);
            // The user id is read once from shared preferences, and only when arguments are
            // present; without them userId stays null.
            userId = SPUtils.getInstance().getString("user_id");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected void initUI() {
        listBeanCommonAdapter = new CommonAdapter<OrderAllEntity.ListBean>(mContext,
                R.layout.r_item_order_frg, listBeans) {
            @Override
            protected void convert(ViewHolder holder, OrderAllEntity.ListBean listBean, int position) {
                String startTime = listBean.getStartTime();
                String endTime = listBean.getEndTime();
                // This drops the last three characters, so a value such as "12:30:45" is shown as
                // "12:30"; each time string needs at least three characters.
                String startTimes = startTime.substring(0, startTime.length() - 3);
                String endTimes = endTime.substring(0, endTime.length() - 3);
                holder.setText(R.id.tv_sender, listBean.getSenderName() + "(" + listBean.getStartAddress() + ")");
                holder.setText(R.id.tv_receiver, listBean.getSerchName() + "(" + listBean.getEndAddress() + ")");
                holder.setText(R.id.tv_time, startTimes + "\n" + endTimes);
                // The weight is divided by 1000 before the "kg" label is added, so a weight of
                // "2500" is shown as 2.5kg.
                holder.setText(R.id.tv_quality, listBean.getItemName() + Double.parseDouble(listBean.getWeight()) / 1000 + "kg/" + listBean.getPackageValue() + "(元)");
                tvStatue1 = holder.getView(R.id.tv_statues_1);
                tvStatue2 = holder.getView(R.id.tv_statues_2);
                tvStatue3 = holder.getView(R.id.tv_statues_3);
                tvStatue4 = holder.getView(R.id.tv_statues_4);
                tvStatue5 = holder.getView(R.id.tv_statues_5);
                // Rows are recycled, so every status view is hidden before the matching one is
                // shown; otherwise a row could keep the button of an order it showed earlier.
                inivisable();
                vivistable(listBean);
                // Each listener keeps this row's order, so a click acts on the order that was
                // bound, not on whatever row was bound last.
                tvStatue1.setOnClickListener(new MyOnclickListern(listBean, position));
                tvStatue2.setOnClickListener(new MyOnclickListern(listBean, position));
                tvStatue3.setOnClickListener(new MyOnclickListern(listBean, position));
                tvStatue4.setOnClickListener(new MyOnclickListern(listBean, position));
                tvStatue5.setOnClickListener(new MyOnclickListern(listBean, position));
            }
        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(listBeanCommonAdapter);
        // The refresh and load-more listeners call this presenter, so it must exist before the
        // first refresh fires.
        personPresenter = new PersonPresenter(this, ApiFactory.createApi(BillApi.class));
        addRxPresenter(personPresenter);
    }

    /**
     * Shows exactly one status view matching the order status; an unknown status leaves all five
     * hidden.
     */
    private void vivistable(OrderAllEntity.ListBean listBean) {
        switch (listBean.getNsorderStatus()) {
            case Contants.WTPAY://待付款
                tvStatue1.setVisibility(View.VISIBLE);
                break;
            case Contants.WTJIRDAN:
                tvStatue2.setVisibility(View.VISIBLE);
                break;
            case Contants.JINGXINGZHONG:
                tvStatue3.setVisibility(View.VISIBLE);
                break;
            case Contants.YIWANCHENG:
                tvStatue4.setVisibility(View.VISIBLE);
                break;
            case Contants.YIQUXIAO:
                tvStatue5.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void inivisable() {
        tvStatue1.setVisibility(View.GONE);
        tvStatue2.setVisibility(View.GONE);
        tvStatue3.setVisibility(View.GONE);
        tvStatue4.setVisibility(View.GONE);
        tvStatue5.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // With both set to false, the list can still be scrolled and tapped while a request is
        // running.
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);
        // Load more stays off until showOrderList sees that the total is larger than the rows
        // already shown.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with the same page size and status filter.
                pageNum = 1;
                rxstatus = REFRESH;
                personPresenter.getOrderList(userId, pageNum + "", status, pageSize + "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                rxstatus = LOADMORE;
                // This asks for pageNum + 1 without changing pageNum; showOrderList increments it
                // only on success, so a failed load asks for the same page again.
                personPresenter.getOrderList(userId, (pageNum + 1) + "", status, pageSize + "");
            }
        });
        // This starts a refresh after 200 ms, which calls onRefresh above and loads the first
        // page.
        refreshLayout.autoRefresh(200);
    }

    /**
     * These contract callbacks are not used by this list and are left empty.
     */
    @Override
    public void showPersonCenten(PersonEntity s) {

    }

    @Override
    public void showAccountList(AccountListEntyty accountListEntyty) {

    }

    @Override
    public void showAccountSuccess(UserAccount userAccount) {

    }

    @Override
    public void showFailture(String s) {
        showToast(s);
        // Both are finished because the failure does not say whether a refresh or a load-more was
        // pending.
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
    }

    @Override
    public void showSjxOrderList(SjxOrderEntity sjxOrderEntity) {

    }

    @Override
    public void showOrderList(OrderAllEntity orderAllEntity) {
        // On refresh, the rows are replaced by the first page, and an empty or null list leaves
        // the rows empty.
        if (rxstatus == REFRESH) {
            pageNum = 1;
            refreshLayout.finishRefresh(200);
            listBeanCommonAdapter.getDatas().clear();
            if (orderAllEntity.getList() != null && orderAllEntity.getList().size() > 0) {
                listBeanCommonAdapter.getDatas().addAll(orderAllEntity.getList());
            }
            listBeanCommonAdapter.notifyDataSetChanged();
            // Example with pageSize 5 and a total of 12: after a refresh there are 5 rows, and 5 <
            // 12, so load more is turned on.
            if (listBeanCommonAdapter.getItemCount() < orderAllEntity.getTotal()) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
        } else if (rxstatus == LOADMORE) {
            // On load more, the page is appended; continuing the example, page 2 gives 10 rows and
            // load more stays on, and page 3 gives 12, which reaches the total and turns it off.
            pageNum++;
            refreshLayout.finishLoadMore(200);
            listBeanCommonAdapter.getDatas().addAll(orderAllEntity.getList());
            listBeanCommonAdapter.notifyDataSetChanged();
            if (listBeanCommonAdapter.getItemCount() >= orderAllEntity.getTotal()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    /**
     * Runs on the main thread because it touches the refresh layout; any OrderWaiteData event
     * reloads the list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancelOrder(OrderWaiteData orderWaiteData) {
        refreshLayout.autoRefresh(200);
    }

    /**
     * A click listener bound to one row's order and position, shared by that row's five status
     * views.
     */
    class MyOnclickListern implements View.OnClickListener {
        OrderAllEntity.ListBean listBean;
        int postion;

        public MyOnclickListern(OrderAllEntity.ListBean listBean, int posttion) {
            this.listBean = listBean;
            this.postion = posttion;
        }

        @Override
        public void onClick(View view) {
            // Only the first four status views have a case here, so a tap on the fifth does
            // nothing.
            switch (view.getId()) {
                case R.id.tv_statues_1:
                    WaitePayActivity.startWaitePayAty(mContext, listBean.getSerialNumber());
                    break;
                case R.id.tv_statues_2:
                    ReceiveOrderActivity.startRecevOrderAty(mContext, listBean.getSerialNumber());
                    break;
                case R.id.tv_statues_3:
                    UnderwayActivity.startUnderWayAty(mContext, listBean);
                    break;
                case R.id.tv_statues_4:
                    OrderCompleActivity.startOrderCometeActivity(mContext, listBean.getSerialNumber());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration from onCreate, so no events are delivered after the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
