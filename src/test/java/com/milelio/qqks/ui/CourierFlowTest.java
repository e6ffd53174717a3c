/*
 * Robolectric tests that drive the courier's screens end to end against the StandIn rule's server,
 * then check that server's records as well as the screens. Helpers build state through presenters
 * whose views are dynamic proxies: paidOrder, then trip, then takenOrder. Screens are opened
 * through tracked controllers and followed by consuming the intents the app starts. Photos come
 * from PNG files written to the public pictures directory and picked through EasyPhotosActivity. A
 * few tests swap in a JDK HttpServer through the qqks.host system property to get a chosen HTTP
 * status.
 */
package com.milelio.qqks.ui;

import static com.milelio.qqks.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.milelio.qqks.R;
import com.milelio.qqks.StandIn;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.CollectContract;
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.contract.SJXTripContract;
import com.milelio.qqks.contract.SendOrderContract;
import com.milelio.qqks.contract.TraveListContract;
import com.milelio.qqks.data.SaveOrderData;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.SjxPublicTripEntity;
import com.milelio.qqks.frg.SecondFragment;
import com.milelio.qqks.presenter.CollectPresenter;
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.presenter.SJXTripPresenter;
import com.milelio.qqks.presenter.SendOrderPresenter;
import com.milelio.qqks.presenter.TraveListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import standin.StandInServer;

/** The courier's jobs: apply, publish a trip, take an order, pick it up, deliver it, the courier's order lists. */
@RunWith(RobolectricTestRunner.class)
public class CourierFlowTest {
    /**
     * The courier signs in. SENDER owns the orders and receives the pick-up code. RECEIVER
     * receives the delivery code.
     */
    private static final String COURIER = "13800000010", SENDER = "13800000011", RECEIVER = "13900000012";

    /**
     * Its server is read directly (users, encUploads, orders), and its helpers sign in, approve,
     * pay and read sent SMS codes.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Every screen opened through open(), in opening order, so closeScreens can tear them down
     * newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The signed-in courier's user id, used as the owner of trips, approvals and presenter calls.
     */
    private String courierId;
    /**
     * Stays null unless a test calls backEndAnswering, so closeScreens only stops a server that
     * was started.
     */
    private HttpServer backEnd; // in the stand-in's place, for an answer the stand-in does not give

    /**
     * Writes an 8x8 black PNG named parcel.png into the public pictures directory, which is the
     * picture the photo picker lists and the tests tap.
     */
    @Before
    public void setUp() throws IOException {
        standIn.server.userByPhone(SENDER); // ids of users and trips apart
        courierId = standIn.signIn(COURIER);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // ImageIO.write does not create missing directories, so the directory is made first.
        pictures.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "parcel.png"));
    }

    @After
    public void closeScreens() { // their EventBus subscriptions would outlive the test
        // Each controller was left resumed by setup(), so it is paused, stopped and destroyed in
        // lifecycle order.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).pause().stop().destroy();
        // stop(0) closes the server at once, with no grace delay for open exchanges.
        if (backEnd != null) backEnd.stop(0);
    }

    /** Points the app at a back end that answers every call with this HTTP status; returns the last query it got. */
    private String[] backEndAnswering(int status) throws IOException {
        // A one-element array lets the handler, which runs on the server's own thread, hand the
        // query back; callers read it only after idle().
        String[] query = new String[1];
        // Port 0 lets the system pick a free port, which is read back when the host property is
        // built.
        backEnd = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backEnd.createContext("/", exchange -> {
            // getQuery gives the raw query string, or null when the request had none.
            query[0] = exchange.getRequestURI().getQuery();
            // A length of -1 sends the status with no body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        backEnd.start();
        System.setProperty("qqks.host", "http://127.0.0.1:" + backEnd.getAddress().getPort() + "/");
        return query;
    }

    /**
     * setup() takes the activity through create, start and resume, and idle() then runs whatever
     * its start-up posted, such as its first requests.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        idle();
        return screen.get();
    }

    /** Opens the screen of this type the app started last. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent;
        // getNextStartedActivity consumes each intent. Started screens of other types are skipped
        // and lost to later calls, and the test fails with "<Name> not started" once none are
        // left.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(type.getSimpleName() + " not started", intent);
        } while (!intent.getComponent().getClassName().equals(type.getName()));
        // The app's own intent is reused, so the extras it put there reach the opened screen.
        return open(type, intent);
    }

    /** A view of a presenter's contract that keeps the argument of its latest show… call (not showProgress). */
    @SuppressWarnings("unchecked")
    private static <T> T view(Class<T> contract, Object[] answer) {
        // Each call on the proxy returns null and has no other effect. A later show call
        // overwrites the argument kept by an earlier one, so answer[0] holds only the most recent.
        return (T) Proxy.newProxyInstance(contract.getClassLoader(), new Class<?>[]{contract}, (proxy, method, args) -> {
            if (method.getName().startsWith("show") && !method.getName().equals("showProgress")) answer[0] = args[0];
            return null;
        });
    }

    /** A same-city order of the sender, paid by the payment notice. */
    private String paidOrder() throws IOException {
        // Receives the argument of the presenter's show call, which is used as the new order's
        // serial number.
        Object[] serial = new Object[1];
        new SendOrderPresenter(view(SendOrderContract.View.class, serial), ApiFactory.createApi(ShopApi.class))
                .saveOrder(new SaveOrderData("2000", "1900003600", "1900000000", "贵阳市", "26.57547", "106.71854", "1栋",
                        "", "1001", "50", "甲秀楼", "张三", SENDER, "1", "贵阳市", "26.56227", "106.71406", "贵阳站", "李四",
                        RECEIVER, "2栋", standIn.server.userByPhone(SENDER).id, 2));
        // Runs the request and its answer on the main looper before serial[0] is read.
        idle();
        // The order is paid through StandIn, and the test stops here unless the notice is answered
        // with "success".
        assertEquals("success", standIn.pay((String) serial[0]));
        return (String) serial[0];
    }

    /** A trip of the approved courier, published through the presenter; returns its id. */
    private String trip() {
        // Approval comes first, because only an approved courier's trip is published here.
        standIn.approve(courierId);
        Object[] tripId = new Object[1];
        // The presenter's show call hands over the new trip's id, which the helper returns.
        new SJXTripPresenter(view(SJXTripContract.View.class, tripId), ApiFactory.createApi(UserApi.class))
                .publicTrip(new SjxPublicTripEntity("贵阳站", "贵阳市", "26.56", "106.71", "", "1900007200", "1", "甲秀楼",
                        "贵阳市", "26.57", "106.71", "", "1900000000", courierId));
        idle();
        return (String) tripId[0];
    }

    /** A paid order taken by the courier (500041), and picked up (500043) when collected. */
    private String takenOrder(boolean collected) throws IOException {
        // Each call makes a new paid order and publishes a new trip for it, since trip() is called
        // inline.
        String serial = paidOrder();
        Object[] answer = new Object[1];
        // The same answer array serves both presenters; its contents are never read.
        new SJXTripPresenter(view(SJXTripContract.View.class, answer), ApiFactory.createApi(UserApi.class))
                .takeOrder(serial, trip(), courierId);
        idle();
        if (collected) {
            // Picks the order up with the image key "enc-1", which the pick-up test sees stored as
            // imgsUrl.
            new CollectPresenter(view(CollectContract.View.class, answer), ApiFactory.createApi(UserApi.class))
                    .getCollect("enc-1", "1", serial, courierId);
            idle();
        }
        return serial;
    }

    /** The only row of the courier's order list opened at tab. */
    private View row(String tab) {
        // The tab string is used twice: as the intent extra, and, parsed to an int, as the pager
        // position (for example "2" gives page 2).
        SjxOrderActivity orders = open(SjxOrderActivity.class, new Intent().putExtra(SjxOrderActivity.nsOrder, tab));
        idle();
        Fragment page = ((FragmentStatePagerAdapter) orders.vpContent.getAdapter()).getItem(Integer.parseInt(tab));
        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        // Exactly one row is required, so this helper suits only tests with a single order in that
        // tab.
        assertEquals(1, list.getAdapter().getItemCount());
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The pick-up screen of a taken order, its cancel confirmed: the reasons sheet is showing. */
    private SjxUnderWayActivity cancelReasons(String serial) {
        // The trip id is read from StandIn's record of the order, which takeOrder filled.
        SjxUnderWayActivity pickUp = open(SjxUnderWayActivity.class,
                new Intent().putExtra("serialNumber", serial).putExtra("tripId", String.valueOf(standIn.order(serial).tripId)));
        // The title bar's button1 starts the cancel, and its confirm dialog is answered at tv_yes.
        tap(pickUp.titleBar.findViewById(android.R.id.button1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        // Moves the paused main looper clock on by 1.1 s, so that posts delayed by up to that much
        // run and the reasons sheet appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return pickUp;
    }

    /** Takes the picture through the sheet the screen shows: camera replacement, a tap on the listed picture. */
    private static void takePhoto(Activity screen) {
        // Item 0 is the camera and one picture is taken; idle() then runs the compression and
        // upload.
        pickPhotos(screen, 0, 1);
        idle();
    }

    /** Sheet item (0 camera, 1 album), the first count pictures listed ("完成" for more than one); not idled. */
    private static void pickPhotos(Activity screen, int item, int count) {
        // The sheet is the latest dialog, and its items are clicked through the ListView shadow.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(item);
        // Consumes the for-result request that the sheet's item started.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The picker is built straight from that request instead of through open(), so it is not
        // added to opened.
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, camera.intent).setup().get();
        ListView pictures = picker.findViewById(android.R.id.list);
        // Clicks list positions 0 to count-1, so count must not exceed the pictures listed.
        for (int i = 0; i < count; i++) shadowOf(pictures).performItemClick(i);
        // The third child of the list's parent is taken as the done button, which is needed only
        // when several pictures are picked.
        if (count > 1) ((ViewGroup) pictures.getParent()).getChildAt(2).performClick();
        // Hands the picker's result back under the original request with RESULT_OK, which runs the
        // screen's result handling. Nothing is idled, so a caller can act before the upload runs.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** The pick-up screen's photo cell at position, the grid laid out anew. */
    private static View cell(Activity collect, int position) {
        RecyclerView photos = collect.findViewById(R.id.recycler_view);
        // Measure and layout make the grid bind view holders for newly added items.
        // findViewHolderForAdapterPosition looks only among bound holders.
        photos.measure(0, 0);
        photos.layout(0, 0, 1000, 1000);
        return photos.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A click, then what it posted (ButterKnife ignores the next click until its posted runnable has run). */
    private static void tap(View view) {
        view.performClick();
        // Runs the main looper's queued work too, so assertions that follow see the click's
        // results.
        idle();
    }

    /**
     * The code input holds one EditText per digit, and child i gets character i; for example
     * "1234" fills children 0 to 3. The code must not be longer than the number of children.
     */
    private static void type(View codeInput, String code) {
        for (int i = 0; i < code.length(); i++) {
            ((EditText) ((ViewGroup) codeInput).getChildAt(i)).setText(code.substring(i, i + 1));
        }
        idle();
    }

    private SecondFragment courierTab(MainActivity main) {
        // Selecting tab 1 adds the courier fragment, which is then found among the manager's
        // fragments by type.
        main.tabHome.getTabAt(1).select();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SecondFragment) return (SecondFragment) f;
        }
        throw new AssertionError("no courier tab");
    }

    @Test
    public void applicationIsSentWithItsPhotos_tabShowsItPending() {
        // The apply button is kept, because after submitting, the test checks its text and enabled
        // state.
        TextView apply = courierTab(open(MainActivity.class, new Intent())).getView().findViewById(R.id.tv_apply_sjx);
        tap(apply);
        // The form is started by the app, so next() consumes that intent.
        BeComeSjxActivity form = next(BeComeSjxActivity.class);
        ((EditText) form.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) form.findViewById(R.id.edt_identity)).setText("520102199001011234");
        ((EditText) form.findViewById(R.id.edt_position)).setText("司机");
        // Tapping the trade field opens a wheel dialog. Item 3 is chosen there and is later
        // expected to arrive as "餐饮".
        tap(form.findViewById(R.id.edt_trade));
        Dialog trades = ShadowDialog.getLatestDialog();
        ((WheelView) trades.findViewById(R.id.options1)).setCurrentItem(3);
        tap(trades.findViewById(R.id.tv_sure));
        ((CheckBox) form.findViewById(R.id.is_check)).setChecked(true);
        // Each of the four slots is tapped first, so the photo taken next is assigned to that
        // slot.
        for (int slot : new int[]{R.id.img_cammer1, R.id.img_cammer_2, R.id.img_cammer3, R.id.img_cammer_4}) {
            tap(form.findViewById(slot));
            takePhoto(form);
        }
        tap(form.findViewById(R.id.tv_become_sjx));

        StandInServer.User courier = standIn.server.users.get(courierId);
        // After submitting, the courier's isRegistere is expected to be 2, and the tab shows the
        // pending text.
        assertEquals(2, courier.isRegistere);
        // One upload per slot. The first upload's key, "enc-1", must land in frontPicture, the
        // field of the first slot.
        assertEquals(4, standIn.server.encUploads.size());
        assertEquals("enc-1", courier.application.get("frontPicture"));
        assertEquals("餐饮", courier.application.get("industry"));
        assertTrue(form.isFinishing());
        assertEquals("请等待审核...", apply.getText().toString());
        assertFalse(apply.isEnabled());
    }

    @Test
    public void photoAnsweredAfterTheNextSlotIsTappedStaysInItsOwnSlot() {
        // Opened directly, with the trade set as text, so only the order of slot taps and upload
        // answers is under test.
        BeComeSjxActivity form = open(BeComeSjxActivity.class, new Intent());
        ((EditText) form.findViewById(R.id.edt_name)).setText("王五");
        ((EditText) form.findViewById(R.id.edt_identity)).setText("520102199001011234");
        ((EditText) form.findViewById(R.id.edt_position)).setText("司机");
        ((TextView) form.findViewById(R.id.edt_trade)).setText("餐饮");
        ((CheckBox) form.findViewById(R.id.is_check)).setChecked(true);
        tap(form.findViewById(R.id.img_cammer1));
        // Not idled, so the first picture is still waiting to be compressed and uploaded.
        pickPhotos(form, 0, 1);
        form.findViewById(R.id.img_cammer_2).performClick(); // the first photo is uploaded and answered after this tap
        // takePhoto idles, so both the first and the second upload are answered while the second
        // slot is selected. Each key must still go to the slot that was tapped before its own
        // picture was taken.
        takePhoto(form);
        for (int slot : new int[]{R.id.img_cammer3, R.id.img_cammer_4}) {
            tap(form.findViewById(slot));
            takePhoto(form);
        }
        tap(form.findViewById(R.id.tv_become_sjx));

        // The latest toast is the failure message if the form stayed open.
        assertTrue(StandIn.toast(), form.isFinishing());
        StandInServer.User courier = standIn.server.users.get(courierId);
        assertEquals("enc-1", courier.application.get("frontPicture"));
        assertEquals("enc-2", courier.application.get("headPortrait"));
    }

    /** Picks POI result i for the trip form's field through ArticlesActivity. */
    private void place(MainActivity main, View form, int field, int i) {
        tap(form.findViewById(field));
        // Consumes the for-result request that the main screen started for the place field.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        ArticlesActivity articles = open(ArticlesActivity.class, request.intent);
        RecyclerView near = articles.findViewById(R.id.recyclerview_near);
        // Tapping row i selects that POI, and button1 confirms it.
        tap(near.findViewHolderForAdapterPosition(i).itemView);
        tap(articles.findViewById(android.R.id.button1));
        // Forwards the places screen's own result code and intent back to the main screen under
        // the same request.
        shadowOf(main).receiveResult(request.intent, shadowOf(articles).getResultCode(), shadowOf(articles).getResultIntent());
    }

    /** Sets the trip form's time field to 1 January of next year at hour. */
    private static void time(MainActivity main, View form, int field, int hour) {
        tap(form.findViewById(field));
        ViewGroup content = main.findViewById(android.R.id.content);
        // The time picker is the newest child added to the content view, not a dialog, so it is
        // found as the last child.
        View picker = content.getChildAt(content.getChildCount() - 1);
        int[] wheels = {R.id.year, R.id.month, R.id.day, R.id.hour};
        // Wheel items as year, month, day and hour: year item 1, month and day item 0, and hour
        // item hour. The receive screen is expected to show 01-01 at that hour, for example 08 for
        // 8.
        int[] items = {1, 0, 0, hour};
        for (int i = 0; i < wheels.length; i++) ((WheelView) picker.findViewById(wheels[i])).setCurrentItem(items[i]);
        tap(picker.findViewById(R.id.tv_confirm));
    }

    @Test
    public void approvedCourierPublishesTripAndSeesThePaidOrder_takingItOpensPickUp() throws IOException {
        String serial = paidOrder();
        standIn.approve(courierId);
        MainActivity main = open(MainActivity.class, new Intent());
        View form = courierTab(main).getView();
        // POI result 0 is the start, which the receive screen must show as "甲秀楼"; result 2 is the
        // destination.
        place(main, form, R.id.tv_where_things, 0);
        place(main, form, R.id.tv_go_where, 2);
        time(main, form, R.id.tv_time_selector, 8);
        time(main, form, R.id.tv_time_arrive, 12);
        // Publishing the trip starts the receive screen, which lists the orders that match the
        // trip.
        tap(form.findViewById(R.id.tv_favourable_wind));

        SjxOrderReceiveActivity receive = next(SjxOrderReceiveActivity.class);
        assertEquals("甲秀楼", receive.tvStartAddress.getText().toString());
        // Two lines, start then arrival. The year and minutes are not checked, only 01-01 at 08
        // and 12.
        assertTrue(receive.tvTime.getText().toString(), receive.tvTime.getText().toString()
                .matches("\\d{4}-01-01 08:\\d\\d\\n\\d{4}-01-01 12:\\d\\d"));
        assertEquals(1, receive.recyclerview.getAdapter().getItemCount());

        tap(receive.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_acv_order));
        SjxUnderWayActivity pickUp = next(SjxUnderWayActivity.class);
        assertEquals("订单号:" + serial, pickUp.tvOrderNo.getText().toString());
        // Taking the order moves it to PICKING on the server as well as opening the pick-up
        // screen.
        assertEquals(StandInServer.PICKING, standIn.order(serial).scorderStatus);

        Object[] senderList = new Object[1];
        PersonPresenter person = new PersonPresenter(view(PersonContract.View.class, senderList), ApiFactory.createApi(BillApi.class));
        // resume() is called before the list request, and the sender's first listed order must be
        // the taken one.
        person.resume();
        person.getOrderList(standIn.server.userByPhone(SENDER).id, "1", "400038", "5");
        idle();
        assertEquals(serial, ((OrderAllEntity) senderList[0]).getList().get(0).getSerialNumber());
    }

    @Test
    public void matchingOrdersLoadPageByPageAndStopAtTheLast() throws IOException {
        // Eleven paid orders give pages of 5, 5 and 1: 5, then 10, then 11 rows, after which
        // autoLoadMore returns false.
        for (int i = 0; i < 11; i++) paidOrder();
        SjxOrderReceiveActivity receive = open(SjxOrderReceiveActivity.class, new Intent().putExtra("tripId", trip()));
        assertEquals(5, receive.recyclerview.getAdapter().getItemCount());
        receive.refreshLayout.autoLoadMore();
        idle();
        receive.refreshLayout.autoLoadMore();
        idle();
        assertEquals(11, receive.recyclerview.getAdapter().getItemCount());
        assertFalse(receive.refreshLayout.autoLoadMore());
    }

    @Test
    public void listsThatCannotBeLoadedSaySoAndStopRefreshing() {
        // The server is stopped before any screen opens, so each tab's first load fails.
        standIn.server.stop();
        // Tabs 1 and 4 are each opened with the server down, and each must show the network error
        // toast and end in RefreshState.None.
        for (String tab : new String[]{"1", "4"}) { // SjxOrderFragment, SjxCancelFragment
            // Resets the toasts, so the message checked comes from this tab alone.
            ShadowToast.reset();
            SjxOrderActivity orders = open(SjxOrderActivity.class, new Intent().putExtra(SjxOrderActivity.nsOrder, tab));
            Fragment page = ((FragmentStatePagerAdapter) orders.vpContent.getAdapter()).getItem(Integer.parseInt(tab));
            assertEquals("网络连接错误", StandIn.toast());
            assertEquals(RefreshState.None, ((SmartRefreshLayout) page.getView().findViewById(R.id.refreshLayout)).getState());
        }
    }

    @Test
    public void pickUpWithTheSentCodeMovesTheOrderOn_aWrongCodeIsRefused() throws IOException {
        String serial = takenOrder(false);
        // Tab 1 lists the taken order, and its button opens the pick-up screen, where tv_lan_jian
        // leads on to the collect screen.
        tap(row("1").findViewById(R.id.tv_statues_6));
        tap(next(SjxUnderWayActivity.class).findViewById(R.id.tv_lan_jian));
        CollectMaterialsActivity collect = next(CollectMaterialsActivity.class);
        RecyclerView photos = collect.findViewById(R.id.recycler_view);
        // Cell 0 of the photo grid takes the parcel picture, which is uploaded as "enc-1".
        tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_pt));
        takePhoto(collect);
        tap(collect.findViewById(R.id.tv_code));
        String code = standIn.smsCode(SENDER); // the pick-up code goes to the sender

        // Always different from the sent code: "2222" when the code is "1111", otherwise "1111".
        type(collect.findViewById(R.id.verificationCodeInput), code.equals("1111") ? "2222" : "1111");
        tap(collect.findViewById(R.id.tv_summit));
        assertEquals("验证码错误", StandIn.toast());
        assertEquals(StandInServer.PICKING, standIn.order(serial).scorderStatus);

        // Retyping sets every digit box again, so the first attempt leaves nothing behind.
        type(collect.findViewById(R.id.verificationCodeInput), code);
        tap(collect.findViewById(R.id.tv_summit));
        assertEquals(StandInServer.DELIVERING, standIn.order(serial).scorderStatus);
        assertEquals("enc-1", standIn.order(serial).imgsUrl);
        // A successful pick-up opens the order list at tab "2" and closes the collect screen.
        assertEquals("2", next(SjxOrderActivity.class).getIntent().getStringExtra(SjxOrderActivity.nsOrder));
        assertTrue(collect.isFinishing());
    }

    @Test
    public void pickUpPhotoIsUploadedAsThePictureNotItsPath() throws IOException {
        // Random noise does not compress well, so the PNG stays large. Seed 1 keeps the bytes the
        // same on every run.
        BufferedImage noise = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        // Pixel i goes to column i % 64 and row i / 64; for example i = 65 is (1, 1).
        for (int i = 0; i < 64 * 64; i++) noise.setRGB(i % 64, i / 64, random.nextInt());
        // Overwrites the parcel.png written in setUp, so this picture is the one the picker lists.
        ImageIO.write(noise, "png", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "parcel.png"));
        CollectMaterialsActivity collect = open(CollectMaterialsActivity.class, new Intent());
        tap(cell(collect, 0).findViewById(R.id.img_pt));
        takePhoto(collect);
        assertTrue(standIn.server.encUploads.get(0).get("encryptData").length() > 10000); // a path gives some hundred
    }

    @Test
    public void photoDeletedBeforeItsUploadAnswersIsNotSubmitted() {
        CollectMaterialsActivity collect = open(CollectMaterialsActivity.class, new Intent());
        tap(cell(collect, 0).findViewById(R.id.img_pt));
        // Not idled, so the picture is still waiting to be uploaded when its cell is deleted.
        pickPhotos(collect, 0, 1);
        cell(collect, 0).findViewById(R.id.img_delete).performClick();
        idle(); // the compression and upload
        type(collect.findViewById(R.id.verificationCodeInput), "1234");
        tap(collect.findViewById(R.id.tv_summit));
        // The toast asking for a photo shows that the deleted picture was not counted.
        assertEquals("请对物品进行拍照", StandIn.toast());
    }

    @Test
    public void albumPhotosBeyondTheGridAreNotUploaded() throws IOException {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Five more files plus parcel.png make six pictures in the album.
        for (int i = 0; i < 5; i++) ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, i + ".png"));
        CollectMaterialsActivity collect = open(CollectMaterialsActivity.class, new Intent());
        tap(cell(collect, 0).findViewById(R.id.img_pt));
        takePhoto(collect);
        tap(cell(collect, 1).findViewById(R.id.img_pt));
        // One camera picture plus six album pictures is seven chosen. The grid keeps six photos
        // and the camera cell, so only six uploads are expected.
        pickPhotos(collect, 1, 6);
        idle();
        assertEquals(7, ((RecyclerView) collect.findViewById(R.id.recycler_view)).getAdapter().getItemCount()); // six and the camera
        assertEquals(6, standIn.server.encUploads.size());
    }

    @Test
    public void deliveryWithTheRightCodeCompletesIt_completedTabShowsIt() throws IOException {
        // A collected order is in the delivering tab, and its row button opens the delivery
        // screen.
        String serial = takenOrder(true);
        tap(row("2").findViewById(R.id.tv_statues_7));
        SjxDeliveryActivity delivery = next(SjxDeliveryActivity.class);
        // tv_lan_jian opens the code dialog, where tv_code sends the code to the receiver, whose
        // number the dialog shows.
        tap(delivery.findViewById(R.id.tv_lan_jian));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        tap(codeDialog.findViewById(R.id.tv_code));
        assertEquals("收件人: " + RECEIVER, ((TextView) codeDialog.findViewById(R.id.tv_sjx)).getText().toString());
        // Typing the full code submits it, with no separate submit tap.
        type(codeDialog.findViewById(R.id.veri_fication_code_input), standIn.smsCode(RECEIVER));

        assertEquals(StandInServer.DELIVERED, standIn.order(serial).scorderStatus);
        assertEquals(StandInServer.DONE, standIn.order(serial).nsorderStatus);
        assertEquals("签收成功", StandIn.toast());
        assertTrue(delivery.isFinishing());
        // The latest dialog is the progress dialog, which must have been dismissed by the time the
        // screen finishes.
        assertFalse("progress left showing", ShadowDialog.getLatestDialog().isShowing());

        // Tab 3 lists completed orders, and its row button opens the completed order's detail.
        tap(row("3").findViewById(R.id.tv_statues_4));
        assertEquals("订单编号:" + serial, next(SjxCompleteActivity.class).tvOrderNo.getText().toString());
    }

    @Test
    public void orderCancelledOnTheWayToPickUpIsInTheCancelledTab_opensItsDetail() throws IOException {
        String serial = takenOrder(false);
        cancelReasons(serial);
        // Reason 1 is picked from the sheet, which cancels the order on the server.
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        idle();
        assertEquals(StandInServer.SJX_CANCELLED, standIn.order(serial).scorderStatus);

        // The whole row is tapped, since the cancelled tab's row opens the detail itself.
        tap(row("4"));
        SjxCancelActivity detail = next(SjxCancelActivity.class);
        assertEquals("订单编号:" + serial, detail.tvOrderNo.getText().toString());
        // The total is divided by 100f and printed by Java's float formatting; for example 2000
        // gives "合计:20.0元".
        assertEquals("合计:" + standIn.order(serial).total / 100f + "元", detail.tvTotal.getText().toString());
        assertTrue(detail.tvFinishTime.getText().toString().matches("订单取消时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void takingAnOrderWithoutTheBackEndSaysSo() throws IOException {
        String serial = paidOrder();
        SjxOrderReceiveActivity receive = open(SjxOrderReceiveActivity.class, new Intent().putExtra("tripId", trip()));
        // Stopped after the list has loaded but before the tap, so only the take request fails,
        // and the order stays PAID.
        standIn.server.stop();
        tap(receive.recyclerview.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_acv_order));
        assertEquals("网络连接错误", StandIn.toast());
        assertEquals(StandInServer.PAID, standIn.order(serial).nsorderStatus);
    }

    @Test
    public void cancellingOnTheWayToPickUpWithoutTheBackEndSaysSo() throws IOException {
        String serial = takenOrder(false);
        SjxUnderWayActivity pickUp = cancelReasons(serial);
        // Stopped once the reasons sheet is showing, so only the cancel request fails, and the
        // pick-up screen stays open.
        standIn.server.stop();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        idle();
        assertEquals("网络连接错误", StandIn.toast());
        assertFalse(pickUp.isFinishing());
    }

    @Test
    public void anHttpStatusWithoutItsOwnMessageStillReachesTheScreenAsAFailure() throws IOException {
        // 429 is a status with no message of its own, and the failure must still reach the view's
        // show call as "未知错误".
        backEndAnswering(429);
        Object[] answer = new Object[1];
        new TraveListPresenter(view(TraveListContract.View.class, answer), ApiFactory.createApi(UserApi.class))
                .getTraveList("1", courierId);
        idle();
        assertEquals("未知错误", answer[0]);
    }

    @Test
    public void currentTripIsAskedForTheTripTypeGiven() throws IOException {
        // Only the query of the request is checked, and it must carry the trip type that was
        // passed in. The 404 answer just ends the call.
        String[] query = backEndAnswering(404);
        new TraveListPresenter(view(TraveListContract.View.class, new Object[1]), ApiFactory.createApi(UserApi.class))
                .getTraveList("2", courierId);
        idle();
        // The query string doubles as the failure message, so a mismatch shows what was sent.
        assertTrue(query[0], query[0].contains("tripType=2"));
    }
}
