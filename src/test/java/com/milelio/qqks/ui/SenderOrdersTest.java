/*
 * Robolectric tests of a sender's orders from saving through payment, cancellation, the status
 * tabs, and delivery and rating. Each test saves orders through SendOrderPresenter against the
 * StandIn rule's server, may move them on with the rule's pay() or with courier calls posted
 * straight to the server's HTTP API, and then opens the screens. Screens come up through open(),
 * which records each controller so they are all torn down after the test. Tabs of the order list
 * are read through the pager's adapter, and rows are compared by serial number in the order the
 * adapter holds them.
 */
package com.milelio.qqks.ui;

import static com.milelio.qqks.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.milelio.qqks.R;
import com.milelio.qqks.StandIn;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.SendOrderContract;
import com.milelio.qqks.data.SaveOrderData;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.presenter.SendOrderPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.zhy.adapter.recyclerview.CommonAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.StandInServer;

/** The sender's saved orders: payment screen (tip, remark, unpaid payment, cancel), lists by tab, waiting, under way, done. */
@RunWith(RobolectricTestRunner.class)
public class SenderOrdersTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Every controller opened by open() is kept here so closeScreens can destroy it after each
     * test.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private String userId;

    @Before
    public void signIn() {
        // The signed-in user's id, used as the sender of every saved order and checked in the
        // rating.
        userId = standIn.signIn("13800000002");
    }

    @After
    public void closeScreens() { // their EventBus subscriptions would outlive the test
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    /**
     * Registers the controller before setup so the screen is destroyed even if setup or a later
     * step fails.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        screens.add(screen);
        T activity = screen.setup().get();
        idle();
        return activity;
    }

    /**
     * The anonymous view cannot assign a local, so the serial goes into a one-element array; if
     * the answer never arrives after idle(), null is returned.
     */
    private String saveOrder() {
        String[] serial = new String[1];
        new SendOrderPresenter(new SendOrderContract.View() {
            public void showResultOrder(String s) { serial[0] = s; }
            public void showFailture(String message) { }
            public void showProgress(String msg) { }
            public void hideProgress() { }
            public void showError(String msg) { }
        }, ApiFactory.createApi(ShopApi.class)).saveOrder(new SaveOrderData("1500", "1700003600", "1700000000",
                "深圳市", "22.54", "114.05", "1栋", "", "1001", "50", "福田区A", "张三", "13800000002", "1", "深圳市",
                "22.60", "114.10", "南山区B", "李四", "13900000003", "2栋", userId, 2));
        idle();
        return serial[0];
    }

    /** A courier's step on the stand-in's HTTP API; returns the answer's data. */
    private String courier(String path, String... fields) throws IOException {
        // fields are name/value pairs, so an odd count makes fields[i + 1] throw.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(standIn.server.url() + path).post(form.build()).build();
        // The call is synchronous; a reply code other than 0 fails the test with the whole reply
        // as its message, and data comes back as plain text for a primitive or as JSON text
        // otherwise.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject answer = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
            return answer.get("data").isJsonPrimitive() ? answer.get("data").getAsString() : answer.get("data").toString();
        }
    }

    /** A second user, approved as courier, publishes a trip and takes the (paid) order; returns the courier's id. */
    private String courierTakes(String serial) throws IOException {
        // The courier is a second user found by phone, approved through the rule before it may
        // publish a trip.
        String courierId = standIn.server.userByPhone("13900000009").id;
        standIn.approve(courierId);
        // The trip id comes back as the reply's data and is needed to take the order.
        String trip = courier("trip/publish", "userId", courierId, "region", "1", "startAddress", "福田区A",
                "endAddress", "南山区B", "startTime", "1700000000", "endTime", "1700003600");
        courier("trip/takeOrder", "serialNumber", serial, "userId", courierId, "tripId", trip);
        return courierId;
    }

    private OrderActivity orders(String tab) {
        // The tab string goes in the extra named by OrderActivity.nsOrder.
        return open(OrderActivity.class, new Intent().putExtra(OrderActivity.nsOrder, tab));
    }

    /** Shows tab i of the order list and returns its list of rows. */
    private RecyclerView tab(OrderActivity orders, int i) {
        ViewPager pager = orders.findViewById(R.id.vp_content);
        // Switching without smooth scrolling, then idle(), lets the page's fragment load its list
        // before its view is read.
        pager.setCurrentItem(i, false);
        idle();
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerview);
    }

    @SuppressWarnings("unchecked")
    private static List<String> serials(RecyclerView rows) {
        List<String> serials = new ArrayList<>();
        for (OrderAllEntity.ListBean row : ((CommonAdapter<OrderAllEntity.ListBean>) rows.getAdapter()).getDatas()) {
            serials.add(row.getSerialNumber());
        }
        return serials;
    }

    /** Taps the status button of the first row and returns the screen it starts. */
    private Intent tapRow(RecyclerView rows, int button) {
        // Uses the first row only and checks its status button is shown before tapping it.
        View statusButton = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(button);
        assertEquals(View.VISIBLE, statusButton.getVisibility());
        statusButton.performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tipAndRemarkShowOnThePaymentScreen_payingAnswersUnpaidAndLeavesItUnpaid() {
        String serial = saveOrder();
        WaitePayActivity pay = open(WaitePayActivity.class, new Intent().putExtra("order_no", serial));

        pay.findViewById(R.id.tv_xf).performClick();
        idle(); // ButterKnife takes the next click after the looper has run
        Dialog tips = ShadowDialog.getLatestDialog();
        ((ViewGroup) tips.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        tips.findViewById(R.id.btn_sure).performClick();
        idle();
        StandInServer.Order order = standIn.order(serial);
        assertEquals(1000, order.tip);
        assertEquals("10.0", text(pay, R.id.tv_xf));
        // The total is fee plus tip in cents over 100f as text; a fee of 1500, for example, gives
        // 2500 / 100f = "25.0".
        assertEquals((order.deliveryFee + 1000) / 100f + "", text(pay, R.id.tv_total));

        pay.findViewById(R.id.rl_bei_zhu).performClick();
        idle();
        // The remark screen is opened for a result, and that result is fed back to the payment
        // screen by hand.
        Intent toRemark = shadowOf(pay).getNextStartedActivityForResult().intent;
        RemarkActivity remark = open(RemarkActivity.class, toRemark);
        ((EditText) remark.findViewById(R.id.edt_remark)).setText("放门卫");
        remark.findViewById(R.id.tv_advice).performClick();
        idle();
        assertTrue(remark.isFinishing());
        shadowOf(pay).receiveResult(toRemark, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        assertEquals("放门卫", text(pay, R.id.tv_bei_zhu));
        assertEquals("放门卫", order.remark);

        pay.findViewById(R.id.ly_to_pay).performClick();
        idle();
        // The first pay tap, with the pricing box unchecked, is refused with a toast.
        assertEquals("请同意计价规则", StandIn.toast());
        // Payment also needs these two permissions granted before the checked tap goes ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((CheckBox) pay.findViewById(R.id.is_check)).setChecked(true);
        pay.findViewById(R.id.ly_to_pay).performClick();
        idle();
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(5000); // PayManager answers from its pool thread
        idle();
        assertEquals("支付失败", StandIn.toast());
        assertFalse(pay.isFinishing());
        // A failed payment leaves the order in the CREATED state on the server.
        assertEquals(StandInServer.CREATED, order.nsorderStatus);
    }

    @Test
    public void cancellingOnThePaymentScreenMovesTheOrderToTheCancelledTab() {
        String serial = saveOrder();
        OrderActivity orders = orders("1");
        // The unpaid order is reached through tab 1 and its row's status button, as a user would
        // reach it.
        WaitePayActivity pay = open(WaitePayActivity.class, tapRow(tab(orders, 1), R.id.tv_statues_1));

        pay.findViewById(android.R.id.button1).performClick();
        idle();
        // Cancel first asks for confirmation, then shows a list of reasons; item 1 is the cause
        // checked below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        idle();
        assertTrue(pay.isFinishing());
        assertEquals(StandInServer.CANCELLED, standIn.order(serial).nsorderStatus);
        assertEquals("我不需要寄件了", standIn.order(serial).cancelCause);

        // Reloading tab 1 must drop the order, and the cancelled tab 5 must hold only it, with its
        // status button shown.
        assertEquals(Collections.emptyList(), serials(tab(orders, 1)));
        RecyclerView cancelled = tab(orders, 5);
        assertEquals(Collections.singletonList(serial), serials(cancelled));
        assertEquals(View.VISIBLE, cancelled.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_statues_5).getVisibility());
    }

    @Test
    public void cancelThatCannotReachTheBackEndSaysSoAndStaysOnThePaymentScreen() {
        WaitePayActivity pay = open(WaitePayActivity.class, new Intent().putExtra("order_no", saveOrder()));
        pay.findViewById(android.R.id.button1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // The server stops after the confirmation but before the reason is chosen, so the cancel
        // request itself fails.
        standIn.server.stop();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        idle();
        assertEquals("网络连接错误", StandIn.toast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void listsShowAnOrderUnderItsStatusTabOnly_andLoadASecondPage() throws IOException {
        List<String> unpaid = new ArrayList<>();
        // Inserting at 0 keeps the list newest first: saving s1 to s6 gives [s6, s5, s4, s3, s2,
        // s1].
        for (int i = 0; i < 6; i++) unpaid.add(0, saveOrder());
        String paid = saveOrder();
        standIn.pay(paid);

        OrderActivity orders = orders("1");
        RecyclerView rows = tab(orders, 1);
        // The first page holds the five newest unpaid orders; the paid one must not appear in this
        // tab.
        assertEquals(unpaid.subList(0, 5), serials(rows));
        SmartRefreshLayout refresh = ((View) rows.getParent()).findViewById(R.id.refreshLayout);
        // Loading more brings in the sixth order; after that a further load is refused.
        assertTrue(refresh.autoLoadMore());
        idle();
        assertEquals(unpaid, serials(rows));
        assertFalse(refresh.autoLoadMore());

        assertEquals(Collections.singletonList(paid), serials(tab(orders, 2)));
        for (int i : new int[]{3, 4, 5}) assertEquals(Collections.emptyList(), serials(tab(orders, i)));
        // The all-orders tab shows a first page of five, with the paid order, saved last, at the
        // top.
        assertEquals(5, serials(tab(orders, 0)).size());
        assertEquals(paid, serials(tab(orders, 0)).get(0));
    }

    @Test
    public void listThatCannotBeLoadedSaysSoAndStopsRefreshing() {
        // With the server down before the list opens, the first load fails.
        standIn.server.stop();
        RecyclerView rows = tab(orders("1"), 1);
        assertEquals("网络连接错误", StandIn.toast());
        // State None shows the refresh was ended after the failure.
        assertEquals(RefreshState.None, ((SmartRefreshLayout) ((View) rows.getParent()).findViewById(R.id.refreshLayout)).getState());
    }

    @Test
    public void paidOrderShowsOnTheWaitingScreen() throws IOException {
        String serial = saveOrder();
        // The rule's pay() returns the server's answer, "success" for an accepted payment.
        assertEquals("success", standIn.pay(serial));

        ReceiveOrderActivity waiting = open(ReceiveOrderActivity.class, tapRow(tab(orders("2"), 2), R.id.tv_statues_2));
        // Addresses show the name, then the area and the detail joined, in brackets.
        assertEquals("张三(福田区A1栋)", text(waiting, R.id.tv_start_address));
        assertEquals("李四(南山区B2栋)", text(waiting, R.id.tv_end_address));
        assertEquals("文件/2.0kg/50元", text(waiting, R.id.tv_quality));
    }

    @Test
    public void waitingScreenWithoutAStoredUserIdStillCancelsTheOrder() throws IOException {
        String serial = saveOrder();
        standIn.pay(serial);
        // The stored user id is removed before the waiting screen opens, and the cancel must still
        // reach the server.
        SPUtils.getInstance().remove("user_id");

        ReceiveOrderActivity waiting = open(ReceiveOrderActivity.class, new Intent().putExtra("serialNumber", serial));
        waiting.findViewById(android.R.id.button1).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        idle();
        assertEquals(StandInServer.CANCELLED, standIn.order(serial).nsorderStatus);
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void orderTakenAndDeliveredShowsUnderWayThenCompleted_ratingReachesItsCourier() throws IOException {
        String serial = saveOrder();
        standIn.pay(serial);
        String courierId = courierTakes(serial);
        // The courier's record is read from the server so its nickname and phone can be compared.
        StandInServer.User courier = standIn.server.users.get(courierId);

        UnderwayActivity underWay = open(UnderwayActivity.class, tapRow(tab(orders("3"), 3), R.id.tv_statues_3));
        assertEquals("订单号:" + serial, text(underWay, R.id.tv_order_no));
        assertEquals(courier.nickName, text(underWay, R.id.tv_nick_name));
        underWay.findViewById(R.id.img_phone).performClick();
        // The phone tap starts a dial intent with the courier's number.
        assertEquals("tel:" + courier.phone, shadowOf(underWay).getNextStartedActivity().getDataString());

        // Collecting and then dispatching move the order to the completed tab 4.
        courier("order/collect", "serialNumber", serial, "userId", courierId, "imgsUrl", "", "isReal", "1");
        courier("order/paiSend", "serialNumber", serial, "userId", courierId);
        OrderCompleActivity done = open(OrderCompleActivity.class, tapRow(tab(orders("4"), 4), R.id.tv_statues_4));
        assertEquals("订单编号:" + serial, text(done, R.id.tv_order_no));
        assertEquals(courier.nickName, text(done, R.id.tv_nick_name));
        ((ViewGroup) done.findViewById(R.id.star_view)).getChildAt(3).performClick();
        ((ViewGroup) done.findViewById(R.id.tab_layout)).getChildAt(2).performClick();
        // Star child 3 is the fourth star, giving "4.0"; tab child 2 picks the label checked
        // below.
        done.findViewById(R.id.tv_post_value).performClick();
        idle();
        Map<String, String> rating = standIn.order(serial).rating;
        // The rating's senderId names the courier who delivered, and userId names the sender who
        // rated.
        assertEquals(courierId, rating.get("senderId"));
        assertEquals(Arrays.asList("送货及时", "4.0", userId),
                Arrays.asList(rating.get("commentLablCode"), rating.get("star"), rating.get("userId")));
        assertTrue("rating screen left open", done.isFinishing());
    }
}
