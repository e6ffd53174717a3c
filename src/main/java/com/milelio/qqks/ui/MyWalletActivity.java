/*
 * Runs the wallet screen. initUI wires the back action and a bill list whose adapter reads the
 * bills list. initData builds a PersonPresenter over BillApi and asks it for the balance and a
 * bill list for the stored user id. Results come back through PersonContract.View; of those
 * callbacks, only the balance, bill list and failure ones act here. Amounts are divided by 100 and
 * shown with two decimals and a 元 suffix.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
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
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.utils.MobileUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包：余额与账单
 */
public class MyWalletActivity extends BaseActivity implements PersonContract.View {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * The adapter holds this same list instance, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private final List<AccountListEntyty.ListBean> bills = new ArrayList<>();
    private CommonAdapter<AccountListEntyty.ListBean> billAdapter;

    public static void startMyWalletActivity(Context context) {
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("我的钱包");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        billAdapter = new CommonAdapter<AccountListEntyty.ListBean>(this, R.layout.r_item_bill, bills) {
            @Override
            protected void convert(ViewHolder holder, AccountListEntyty.ListBean bill, int position) {
                holder.setText(R.id.tv_title, bill.getTitle());
                holder.setText(R.id.tv_time, bill.getTime());
                // Example: a money value of 1250 becomes 12.5, then "12.50元". Dividing by 100.0
                // rather than 100 keeps the fraction if getMoney returns an integer type.
                holder.setText(R.id.tv_money, MobileUtil.getTwoDecimal(bill.getMoney() / 100.0) + "元");
            }
        };
        recyclerview.setAdapter(billAdapter);
    }

    @Override
    protected void initData() {
        // The presenter is created here rather than in initUI, so the views and adapter it updates
        // already exist when results arrive.
        PersonPresenter personPresenter = new PersonPresenter(this, ApiFactory.createApi(BillApi.class));
        addRxPresenter(personPresenter);
        String userId = SPUtils.getInstance().getString("user_id");
        personPresenter.getAccount(userId);
        // Fixed arguments "1" and "20" are passed as strings; this screen makes no further list
        // request.
        personPresenter.getAccountList(userId, "1", "20");
    }

    @Override
    public void showAccountSuccess(UserAccount userAccount) {
        // Same conversion as the bill rows: a balance of 5 becomes "0.05元".
        tvBalance.setText(MobileUtil.getTwoDecimal(userAccount.getBalance() / 100.0) + "元");
    }

    @Override
    public void showAccountList(AccountListEntyty accountListEntyty) {
        // Clearing first means a null response or a null list shows an empty list rather than the
        // previous bills.
        bills.clear();
        if (accountListEntyty != null && accountListEntyty.getList() != null) {
            bills.addAll(accountListEntyty.getList());
        }
        // A full refresh is needed because the whole list may have been replaced.
        billAdapter.notifyDataSetChanged();
    }

    @Override
    public void showFailture(String messssage) {
        showToast(messssage);
    }

    @Override
    public void showPersonCenten(PersonEntity entity) {

    }

    @Override
    public void showOrderList(OrderAllEntity orderEntity) {

    }

    @Override
    public void showSjxOrderList(SjxOrderEntity sjxOrderEntity) {

    }
}
