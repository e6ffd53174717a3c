/*
 * Shows a finished order and lets the user rate the courier. initData reads the "sernumber" extra
 * and the stored user id, then asks WaitPayPresenter for the order. showResultPay fills the views
 * and records senderId. The user picks one tag and a star rating, and a submit tap sends them
 * through sumitPingJia. showPingJia then toasts and closes the screen. senderId is only set once
 * the order has loaded, so a submit tap before that sends a null sender id.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.velroro.image.ImageLoadUtil;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.idlestar.ratingstar.RatingStarView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.presenter.WaitPayPresenter;

public class OrderCompleActivity extends BaseActivity implements WaitPayContract.View {


    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_complet)
    TextView tvComplet;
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
    @BindView(R.id.tv_pj)
    TextView tvPj;
    @BindView(R.id.star_view)
    RatingStarView starView;
    @BindView(R.id.tv_pei_send)
    TextView tvPeiSend;
    @BindView(R.id.tv_finish_time)
    TextView tvFinishTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tab_layout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.tv_post_value)
    TextView tvPostValue;

    /**
     * The tag labels shown in the flow layout. The tapped index stored in pos picks the label sent
     * as the comment code.
     */
    private String[] mVals = new String[]{"礼貌", "包裹完好", "送货及时", "服务棒", "态度好", "服务差"};

    private WaitPayPresenter waitPayPresenter;

    private String sernumber;
    private String userId;
    /**
     * senderId comes from the loaded order. commentLablCode and star are filled only at submit
     * time.
     */
    private String senderId, commentLablCode, star;

    public static void startOrderCometeActivity(Context context, String sernumber) {
        Intent intent = new Intent(context, OrderCompleActivity.class);
        intent.putExtra("sernumber", sernumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_comple);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("需要送_已完成");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The tag list is built in initUI, before any order data exists, because it depends only
        // on mVals.
        initTable();
    }

    @Override
    protected void initData() {
        sernumber = getIntent().getStringExtra("sernumber");
        userId = SPUtils.getInstance().getString("user_id");
        waitPayPresenter = new WaitPayPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(waitPayPresenter);
        // The request is asynchronous. Its result comes back through showResultPay or
        // showPayFailture.
        waitPayPresenter.getOrder(sernumber);

    }

    @Override
    public void showResultPay(AccountEntity accountEntity) {
        String expectGetTime = accountEntity.getExpectGetTime();
        String expectTime = accountEntity.getExpectTime();
        // Kept for the rating submission, which needs the courier's id.
        senderId = accountEntity.getSjxId();

        tvOrderNo.setText("订单编号:" + accountEntity.getSerialNumber());
        tvAddressStart.setText(accountEntity.getFname() + "(" + accountEntity.getStartAddress() + accountEntity.getFsuppleAddress() + ") -");
        tvEndAddress.setText(accountEntity.getSname() + "(" + accountEntity.getEndAddress() + accountEntity.getSsuppleAddress() + ")");
        // Fee, total and weight are divided by 100, 100 and 1000 before display. The formatting of
        // the result depends on the numeric types the entity returns.
        tvPeiSend.setText("配送费:" + accountEntity.getDeliveryFee() / 100 + "元");
        tvTotal.setText("合计:" + accountEntity.getTotal() / 100 + "元");
        // Each time string loses its last three characters, so "10:30:00" becomes "10:30". Both
        // strings must be non-null and at least three characters long.
        tvTime.setText(expectGetTime.substring(0, expectGetTime.length() - 3) + "-" + expectTime.substring(0, expectTime.length() - 3));
        tvQuality.setText(accountEntity.getItemName() + "/" + accountEntity.getWeight() / 1000 + "kg/" + accountEntity.getPackageValue() + "元");


        tvFinishTime.setText("订单完成时间:" + accountEntity.getFinishTime());

        // Loads the courier's avatar, with one drawable shown while loading and another on
        // failure.
        ImageLoadUtil.displayNetRadiusImage(this, accountEntity.getHeadPortrait(), imgHead,
                R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture, 30, 5);

        tvNickName.setText(accountEntity.getSjxNickName());
    }


    @Override
    public void showPayFailture(String msg) {
        showToast(msg);
    }

    /**
     * Cancellation and the other pay-flow callbacks have no use on a completed order, so their
     * bodies are empty.
     */
    @Override
    public void showCancelSuccess(String mag) {

    }

    /**
     * Called after a successful rating submission. It closes the screen so the rating cannot be
     * sent twice from here.
     */
    @Override
    public void showPingJia(EvaluateEntity evaluateEntity) {
        showToast("评价成功");
        finish();
    }

    /**
     * Sets up a single-select tag list with the first tag preselected. Each tap stores its index
     * in pos, which the submit handler reads.
     */
    private void initTable() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        TagAdapter<String> adapter = new TagAdapter<String>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.r_item_pj,
                        mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        mFlowLayout.setMaxSelectCount(1);
        mFlowLayout.setAdapter(adapter);
        // Preselecting index 0 matches the default pos of 0, so submitting without tapping a tag
        // sends the first label.
        adapter.setSelectedList(0);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the last tapped index is kept. The selection state shown in the layout is
                // not read back.
                pos = position;
                return true;
            }
        });
    }

    @OnClick(R.id.tv_post_value)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_post_value:
                // The rating value is turned into its string form, so 4.0 is sent as "4.0".
                star = starView.getRating() + "";
                // pos is always a valid index, because it starts at 0 and is only set from
                // positions in mVals.
                commentLablCode = mVals[pos];
                waitPayPresenter.sumitPingJia(commentLablCode, senderId, sernumber, star, userId);
                break;
        }
    }

    /**
     * The tag index used by onViewClicked. It starts at 0 to match the preselected first tag.
     */
    int pos = 0;

    /**
     * These callbacks have empty bodies, so their results are ignored on this screen.
     */
    @Override
    public void showResltFailt(String msg) {

    }

    @Override
    public void showResultPayOrder(String tn) {

    }
}
