/*
 * Shows a paged list of orders for the stored user, filtered by the status passed in at creation,
 * and opens a detail screen for the tapped order. Pull-to-refresh asks for page 1 and load-more
 * asks for the next page; each sets rxstatus first so that showSjxOrderList, the presenter's
 * callback, knows whether to replace or append rows and whether more pages remain against the
 * reported total. The refresh listeners set in initData call the presenter built in initUI, so
 * initUI has to have run first. An OrderWaiteData event on EventBus triggers a reload from page 1.
 */
package com.milelio.qqks.frg;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.velroro.BaseFragment;
import com.blankj.utilcode.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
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
import com.milelio.qqks.ui.SjxCancelActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SjxCancelFragment extends BaseFragment implements PersonContract.View {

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
    Unbinder unbinder;
    /**
     * Records which kind of request is outstanding; showSjxOrderList branches on it, so it must be
     * set before each presenter call.
     */
    private int rxstatus = 1;
    private int pageSize = 5;
    /**
     * Last page actually shown; it only advances when a load-more result arrives, so a failed
     * load-more asks for the same page again.
     */
    private int pageNum;
    private String type;
    private String statues;
    private String userId;
    private PersonPresenter personPresenter;
    /**
     * Handed to the adapter and read by position in the item click handler.
     */
    private List<SjxOrderEntity.ListBean> listBeans = new ArrayList<>();
    private CommonAdapter<SjxOrderEntity.ListBean> listBeanCommonAdapter;

    /**
     * statues is sent as the status filter on every list request.
     */
    public static SjxCancelFragment newInstance(String type, String statues) {
        SjxCancelFragment fragment = new SjxCancelFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, type);
        args.putString(ARG_PARAM2, statues);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so reload events arrive for the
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
        // The layout holds the views bound by @BindView to recyclerview and refreshLayout.
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    protected void initUI() {
        listBeanCommonAdapter = new CommonAdapter<SjxOrderEntity.ListBean>(mContext, R.layout.r_item_cancel_sjx_order, listBeans) {
            @Override
            protected void convert(ViewHolder holder, SjxOrderEntity.ListBean listBean, int position) {
                String sTime = listBean.getStartTime();
                String eTime = listBean.getEndTime();
                // Drops the last three characters of each time, e.g. "12:00:00" becomes "12:00"; a
                // string shorter than three characters would throw.
                String beginTime = sTime.substring(0, sTime.length() - 3);
                String endTime = eTime.substring(0, eTime.length() - 3);
                holder.setText(R.id.tv_sender, listBean.getSenderName() + "(" + listBean.getStartAddress() + ")");
                holder.setText(R.id.tv_receiver, listBean.getSerchName() + "(" + listBean.getEndAddress() + ")");
                holder.setText(R.id.tv_time, beginTime + "\n" + endTime);
                // Weight is parsed as a number and divided by 1000, so "2500" is shown as 2.5kg
                // right after the item name.
                holder.setText(R.id.tv_quality, listBean.getItemName() + Double.parseDouble(listBean.getWeight()) / 1000 + "kg/" + listBean.getPackageValue() + "(元)");
            }

        };
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerview.setAdapter(listBeanCommonAdapter);
        listBeanCommonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Opens the cancel screen with the serial number of the row at this position.
                SjxCancelActivity.startOrderCancelActivity(mContext, listBeans.get(position).getSerialNumber());
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // addRxPresenter hands the presenter to the base fragment so its requests are tied to this
        // fragment.
        personPresenter = new PersonPresenter(this, ApiFactory.createApi(BillApi.class));
        addRxPresenter(personPresenter);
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
    public void showOrderList(OrderAllEntity entity) {

    }

    /**
     * Either indicator may be running, so both are closed; the list and pageNum stay as they were.
     */
    @Override
    public void showFailture(String msg) {
        showToast(msg);
        refreshLayout.finishRefresh(200);
        refreshLayout.finishLoadMore(200);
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
