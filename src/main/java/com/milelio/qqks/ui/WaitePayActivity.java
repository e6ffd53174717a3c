/*
 * Shows one unpaid delivery order and lets the user pay it through Alipay, add a tip, edit the
 * remark or cancel the order. initData reads the order number from the intent and asks
 * WaitPayPresenter for the order. The presenter answers through the WaitPayContract.View
 * callbacks, and showResultPay fills the views and stores the serial number that the cancel,
 * remark and tip requests need. Tip and cancel choices arrive as EventBus events, so the activity
 * registers in initUI and unregisters in onDestroy. Paying requires the pricing-rules checkbox and
 * two runtime permissions before the presenter builds the order string that PayManager runs.
 */
package com.milelio.qqks.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.TraveListContract;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.dialog.ShowDialogHelper;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.entity.TipEntity;
import com.milelio.qqks.entity.TraveEntity;
import com.milelio.qqks.event.CancelOrderData;
import com.milelio.qqks.event.ClearEvent;
import com.milelio.qqks.event.OrderWaiteData;
import com.milelio.qqks.event.TipEvent;
import com.milelio.qqks.presenter.TraveListPresenter;
import com.milelio.qqks.presenter.WaitPayPresenter;
import com.milelio.qqks.utils.alipay.AlipayConfig;
import com.milelio.qqks.utils.alipay.PayManager;
import com.milelio.qqks.utils.alipay.PayResultTwo;
import com.milelio.qqks.utils.alipay.ZfbOrderData;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two presenter views: WaitPayContract.View for loading, paying and cancelling, and
 * TraveListContract.View, where only the failure and order-update callbacks do anything.
 */
public class WaitePayActivity extends BaseActivity implements WaitPayContract.View, TraveListContract.View {


    /**
     * Shows the tip in yuan; clicking it opens the tip dialog, and the choice comes back as a
     * TipEvent.
     */
    @BindView(R.id.tv_xf)
    TextView tvXiaoFei;
    /**
     * Tip in fen (yuan × 100) sent with the next update request; it starts at 0 and keeps its last
     * value when a TipEvent selects no preset.
     */
    private int tipNum;
    @BindView(R.id.ly_to_pay)
    LinearLayout lyToPay;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.tv_f_address)
    TextView tvFAddress;
    @BindView(R.id.tv_name_phone_two)
    TextView tvNamePhoneTwo;
    @BindView(R.id.tv_s_address)
    TextView tvSAddress;
    @BindView(R.id.tv_qu_jian_time)
    TextView tvQuJianTime;
    @BindView(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @BindView(R.id.tv_infor_mation)
    TextView tvInforMation;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_ps_money)
    TextView tvPsMoney;
    @BindView(R.id.rl_bei_zhu)
    RelativeLayout relativeLayBeiZhu;
    @BindView(R.id.tv_bei_zhu)
    TextView tvRemark;
    /**
     * Pricing-rules checkbox; the listener set in initUI mirrors its state into isChose.
     */
    @BindView(R.id.is_check)
    CheckBox isCheck;

    //是否同意计价规则
    private  boolean isChose = false;


    /**
     * Message code that routes the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code that lets onActivityResult recognise the reply from RemarkActivity.
     */
    private static final int REMARK_REQUEST_CODE = 200;
    /**
     * Request code matched in onRequestPermissionsResult for the phone-state and storage
     * permissions.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 1002;
    private WaitPayPresenter waitPayPresenter;
    /**
     * Order number taken from the "order_no" extra; it loads the order and fills both fields of
     * the Alipay order request.
     */
    private String orderNo;
    /**
     * Sends only the tip update here; its reply reloads the order through showUpdataOrder.
     */
    private TraveListPresenter traveListPresenter;


    //取消订单
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void CancleOrder(CancelOrderData cancelOrderData) {
        // Only an event carrying a message opens the reason sheet; an event with a null message is
        // ignored.
        if (cancelOrderData.getMessage() != null)
            ActionSheetDialog();
    }

    //选择取消理由
    private String[] stringItems = {"选择其他运输途径", "我不需要寄件了"};

    /**
     * Shows the cancel-reason sheet; the tapped position indexes stringItems, so the sheet must
     * list that array in the same order, and the chosen text itself is sent as the reason.
     */
    private void ActionSheetDialog() {
        final ActionSheetDialog dialog = ShowDialogHelper.showActionSheetDialog(this, stringItems, "请告诉我们取消订单的原因吧");
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // serialNumber is set by showResultPay, so cancelling before the order has loaded
                // sends a null id.
                waitPayPresenter.cancelOrder(stringItems[position], serialNumber);
                dialog.dismiss();
            }
        });
    }


    /**
     * Server-side order id from the loaded order, separate from orderNo; the remark, tip and
     * cancel requests all use it.
     */
    private String serialNumber;

    //付小费
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payMoreTip(TipEvent tipEvent) {
        // For type 1, money is an amount in yuan; otherwise it is the index of a preset.
        int money = tipEvent.getMoney();
        if (tipEvent.getType() == 1) {
            //表示是另一种自己输入的方式
            tipNum = money * 100;
            tvXiaoFei.setText(money + "元");
        } else {
            // Indexes 0, 1 and 2 map to 5, 10 and 15 yuan, stored as 500, 1000 and 1500 fen; index
            // 3 and any other value leave tipNum and the label unchanged.
            switch (money) {
                case 0:
                    tipNum = 5 * 100;
                    tvXiaoFei.setText("5元");
                    break;
                case 1:
                    tipNum = 10 * 100;
                    tvXiaoFei.setText("10元");

                    break;
                case 2:
                    tipNum = 15 * 100;
                    tvXiaoFei.setText("15元");

                    break;
                case 3:
                    break;
                default:
                    break;
            }
        }
        // The update is sent in every case as a string of fen, e.g. "1000" for the 10 yuan preset;
        // success calls showUpdataOrder, which reloads the order.
        traveListPresenter.getUpdataOrder(serialNumber, tipNum + "");
    }


    /**
     * Entry point for opening this screen; the order number travels in the "order_no" extra that
     * initData reads.
     */
    public static void startWaitePayAty(Context context, String orderNo) {
        Intent intent = new Intent(context, WaitePayActivity.class);
        intent.putExtra("order_no", orderNo);
        context.startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waite_pay);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initUI so that events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void initUI() {
        // Registered here so that TipEvent and CancelOrderData events reach payMoreTip and
        // CancleOrder on the main thread.
        EventBus.getDefault().register(this);
        titleBar.setTitleMainText("需要送_待支付");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("取消订单");
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowDialogHelper.showCancelDialog(WaitePayActivity.this);
            }
        });


        // Keeps isChose in step with the checkbox, which the pay click checks.
        isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isChose = isChecked;
            }
        });
    }

    @Override
    protected void initData() {

        // Without an intent, no order number is read and neither presenter is created.
        if (getIntent() == null) return;

        orderNo = getIntent().getStringExtra("order_no");


        waitPayPresenter = new WaitPayPresenter(this, ApiFactory.createApi(ShopApi.class));
        traveListPresenter = new TraveListPresenter(this, ApiFactory.createApi(UserApi.class));

        addRxPresenter(waitPayPresenter);
        addRxPresenter(traveListPresenter);

        getOrder();
    }

    /**
     * Reloads the order; it is also called after a tip update so the labels show the server's
     * figures.
     */
    private void getOrder() {
        waitPayPresenter.getOrder(orderNo);
    }

    @Override
    public void showResultPay(AccountEntity responseBody) {

        if (responseBody != null) {
            tvNamePhone.setText(responseBody.getFname() + "/" + responseBody.getFphone());
            tvFAddress.setText(responseBody.getStartAddress() + responseBody.getFsuppleAddress());
            tvNamePhoneTwo.setText(responseBody.getSname() + "/" + responseBody.getSphone());
            tvSAddress.setText(responseBody.getEndAddress() + responseBody.getSsuppleAddress());
            tvQuJianTime.setText(responseBody.getExpectGetTime());
            tvArriveTime.setText(responseBody.getExpectTime());
            tvInforMation.setText("类型" + responseBody.getItemName() + " 价值" + responseBody.getPackageValue() + "元" + " 重量" + responseBody.getWeight() / 1000 + "kg");
            // Amounts arrive in fen; dividing by 100f gives yuan as a float, e.g. 1250 shows as
            // 12.5.
            tvTotal.setText(responseBody.getTotal() / 100f + "");
            tvPsMoney.setText(responseBody.getDeliveryFee() / 100f + "");
            // Stored for the later remark, tip and cancel requests.
            serialNumber = responseBody.getSerialNumber();

            if (responseBody.getTip() != null) {
                // The tip arrives as a string of fen and is parsed, e.g. "500" shows as 5.0;
                // tipNum is not updated from it.
                tvXiaoFei.setText((Double.parseDouble(responseBody.getTip()) / 100) + "");
            }
            // Only a non-null remark replaces the label text.
            if (responseBody.getRemark() != null)
                tvRemark.setText(responseBody.getRemark());
        }
    }

    @Override
    public void showResltFailt(String message) {
        showToast(message);
    }

    @Override
    public void showResultPayOrder(String data) {
        // The failure toast is posted with runOnUiThread, as paySuccess is, so these callbacks can
        // arrive on any thread.
        PayManager.play(this, data, new PayManager.PayResultLinstener() {
            @Override
            public void onPaySuccess(String msg) {
                paySuccess();
            }

            @Override
            public void onPayFailed(final String msg) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast(msg);
                    }
                });

            }
        });
    }

    @Override
    public void showPayFailture(String message) {
        showToast(message);
    }

    @Override
    public void showCancelSuccess(String message) {
        showToast("取消订单成功...");
        // Broadcasts the cancellation as OrderWaiteData before closing the screen.
        EventBus.getDefault().post(new OrderWaiteData("取消订单成功"));
        finish();
    }

    //支付宝支付成功
    private void paySuccess() {
        // Marshalled to the UI thread because PayManager's success callback calls this method.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("付款成功");
                // Posts ClearEvent, then opens OrderActivity with "2" and finishes, so going back
                // from there does not return to the paid order.
                EventBus.getDefault().post(new ClearEvent("数据清空"));
                OrderActivity.startOrderAty(WaitePayActivity.this, "2");
                finish();
            }
        });
    }


    /**
     * One handler serves the three clickable views bound in WaitePayActivity_ViewBinding.
     */
    @OnClick({R.id.ly_to_pay, R.id.rl_bei_zhu, R.id.tv_xf})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xf:
                ShowDialogHelper.showTipDialog(this);
                break;
            case R.id.rl_bei_zhu:
                // The remark screen needs the serial number, which exists only after showResultPay
                // has run.
                if (TextUtils.isEmpty(serialNumber)) {
                    showToast("获取订单Id失败");
                    return;
                }
                Intent remarkIntent = new Intent(WaitePayActivity.this, RemarkActivity.class);
                remarkIntent.putExtra("remark_id", serialNumber);
                startActivityForResult(remarkIntent, REMARK_REQUEST_CODE);
                break;
            case R.id.ly_to_pay:

                // Payment starts only when the pricing-rules box is ticked; requestPermission then
                // either submits at once or waits for onRequestPermissionsResult.
                if (isChose) {
                    requestPermission();
                } else {
                    showToast("请同意计价规则");
                }


                break;

        }
    }

    //跳转逻辑处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code is accepted; only a reply without an intent is skipped.
        if (requestCode == REMARK_REQUEST_CODE && data != null) {
            String beiZhuMsg = data.getStringExtra("beizhu");
            tvRemark.setText(beiZhuMsg);
        }
    }


    /**
     * 支付宝支付业务示例
     */
    public void payV2(final String orderInfo) {
        // If AlipayConfig lacks an app id or private key, a warning dialog is shown, and
        // confirming it closes the screen.
        if (TextUtils.isEmpty(AlipayConfig.app_id) || TextUtils.isEmpty(AlipayConfig.merchant_private_key)) {
            new AlertDialog.Builder(this)
                    .setTitle("警告")
                    .setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new
                            DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialoginterface, int i) {
                                    finish();
                                }
                            }).show();
            return;
        }
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and the
        // result map is handed to mHandler as a message with what = SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(WaitePayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void showAlert(Context ctx, String info) {
        // Same alert, without a dismiss listener.
        showAlert(ctx, info, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static void showAlert(Context ctx, String info, DialogInterface.OnDismissListener onDismiss) {
        new AlertDialog.Builder(ctx)
                .setMessage(info)
                .setPositiveButton("确定", null)
                .setOnDismissListener(onDismiss)
                .show();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts and dialogs.
     */
    private Handler mHandler = new Handler() {
        @Override
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResultTwo payResultTwo = new PayResultTwo((Map<String, String>) msg.obj);
                    String resultInfo = payResultTwo.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResultTwo.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(WaitePayActivity.this, "付款成功", Toast.LENGTH_SHORT).show();

                    } else {
                        // Any other status shows an alert built from the result's string form.
                        showAlert(WaitePayActivity.this, "支付失败" + payResultTwo);
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    private void requestPermission() {
        // Both the phone-state and storage permissions must already be granted to submit straight
        // away; otherwise the system dialog is shown and submission waits for
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            waitPayPresenter.sumitPayOrder(new ZfbOrderData(orderNo, orderNo));
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSIONS_REQUEST_CODE);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // An empty result means the request was interrupted, so the user is pointed to system
            // settings.
            if (grantResults.length == 0) {
                showToast("无法获取支付宝 SDK 所需的权限, 请到系统设置开启");
            } else {
                // A single denial blocks payment, e.g. results [GRANTED, DENIED] show the
                // rejection message.
                boolean allGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    waitPayPresenter.sumitPayOrder(new ZfbOrderData(orderNo, orderNo));
                } else {
                    showToast(getString(R.string.permission_rejected));
                }
            }
        }
    }



    @Override
    public void showTraveListFail(String msg) {
        showToast(msg);

    }

    /**
     * Required by TraveListContract.View; this screen ignores evaluation and list results.
     */
    @Override
    public void showPingJia(EvaluateEntity evaluateEntity) {

    }

    @Override
    public void showTraveSuccess(BaseModel<TraveEntity> traveEntityBaseModel) {

    }

    @Override
    public void showUpdataOrder(BaseModel<TipEntity> tipEntityBaseModel) {
        // Reloading after a tip update refreshes the displayed order, tip included, from the
        // server instead of relying on tipNum.
        getOrder();
    }
}
