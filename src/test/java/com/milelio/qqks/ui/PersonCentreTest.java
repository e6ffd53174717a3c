/*
 * Robolectric tests of the personal centre and the screens it opens, each run against the StandIn
 * rule's server with a user signed in by phone. Tests change the server's user or orders first,
 * then build the screen so it loads that data, and read the result from views or from the Glide
 * request held on an image view. Screens reached by a tap are rebuilt from the next started
 * intent, and results are fed back by hand with receiveResult. Some tests stop the server before
 * the step under test so the app's network-error path runs.
 */
package com.milelio.qqks.ui;

import static com.milelio.qqks.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.google.gson.Gson;
import com.milelio.qqks.R;
import com.milelio.qqks.StandIn;
import com.milelio.qqks.entity.BaseModelSecond;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import standin.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** The personal centre and what it opens: profile, head photo, wallet, order shortcuts, feedback, settings, viewer. */
@RunWith(RobolectricTestRunner.class)
public class PersonCentreTest {
    /**
     * A phone number of its own, so the user this class signs in does not clash with the login
     * tests' user.
     */
    private static final String PHONE = "13800000011";

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Signs in first so the screen loads this user's profile; idle() lets the load answer before
     * views are read.
     */
    private PersonActivity person() {
        standIn.signIn(PHONE);
        PersonActivity person = Robolectric.buildActivity(PersonActivity.class).setup().get();
        idle();
        return person;
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A field (model, requestOptions) of the Glide request on an image view. */
    private static Object glide(ImageView view, String field) throws Exception {
        // Glide stores its request in the view's tag; the field is read by reflection because the
        // request exposes no getter for it.
        Object request = view.getTag();
        Field value = request.getClass().getDeclaredField(field);
        value.setAccessible(true);
        return value.get(request);
    }

    @Test
    public void showsTheProfileOfTheLoggedInUser() {
        // Changed on the server before person() so the screen's load brings back these values.
        StandInServer.User user = standIn.server.userByPhone(PHONE);
        user.nickName = "小王";
        user.integrity = 87;
        PersonActivity person = person();
        assertEquals("小王", ((TextView) person.findViewById(R.id.tv_nickName)).getText().toString());
        assertEquals("诚信值 87", ((TextView) person.findViewById(R.id.tv_integrity)).getText().toString());
    }

    @Test
    public void headPhotoLoadsWithTheLoadingAndFailurePictures() throws Exception {
        BaseRequestOptions<?> options = (BaseRequestOptions<?>) glide((ImageView) person().findViewById(R.id.img_head), "requestOptions");
        assertEquals(R.drawable.ic_jia_zai_zhong, options.getPlaceholderId());
        assertEquals(R.drawable.ic_jia_zai_failture, options.getErrorId());
        assertEquals(DiskCacheStrategy.ALL, options.getDiskCacheStrategy());
    }

    @Test
    public void headPhotoPickedInTheAlbumIsUploadedAndShown() throws Exception {
        // Writes one 40x40 PNG into the public Pictures folder so the album has a photo to pick at
        // position 0.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "me.png"))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PersonActivity person = person();
        // Tapping the head opens a list dialog; item 1 is the choice that starts the album for a
        // result.
        person.findViewById(R.id.img_head).performClick();
        idle();
        shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
        Intent pick = shadowOf(person).getNextStartedActivityForResult().intent;
        EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, pick).setup().get();
        shadowOf((ListView) album.findViewById(android.R.id.list)).performItemClick(0);
        // The album's result intent is handed back to the person screen by hand, which starts the
        // upload.
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        idle();

        String head = standIn.server.userByPhone(PHONE).headPortrait;
        // The message argument shows the stored value if the check fails; the server keeps the
        // uploaded URL under its images/img path.
        assertTrue(head, head.startsWith(standIn.server.url() + "images/img"));
        assertEquals(head, glide((ImageView) person.findViewById(R.id.img_head), "model"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the progress of ModifyPicture
    }

    @Test
    public void uploadedHeadPhotoThatCannotBeSavedSaysSo() {
        PersonActivity person = person();
        // The server is stopped before the upload's answer is handed over, so the ModifyPicture
        // request that follows fails.
        standIn.server.stop();
        person.showPostPitSuccess(new Gson().fromJson("{\"code\":0,\"data\":[\"http://127.0.0.1/images/img1.png\"]}",
                BaseModelSecond.class)); // the upload's answer; ModifyPicture follows
        idle();
        assertEquals("网络连接错误", StandIn.toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void walletShowsTheBalanceAndBillsComputedForTheUsersOrders() {
        String me = standIn.server.userByPhone(PHONE).id;
        // sent belongs to this user; carried belongs to user "99" but this user is its courier.
        StandInServer.Order sent = order(me), carried = order("99");
        sent.total = 1250;
        sent.payTime = 1700000000;
        carried.courierId = me;
        carried.scorderStatus = StandInServer.DELIVERED;
        carried.deliveryFee = 1000;
        carried.tip = 500;
        carried.finishTime = 1700003600;
        carried.payTime = 1700000000; // its sender's payment: not on my bills

        person().findViewById(R.id.ly_mine_money).performClick();
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class, next()).setup().get();
        idle();
        // Expected numbers: the carried order earns 1000 fee + 500 tip = 1500 cents, shown as
        // 15.00元 income and as the balance; the sent order's total of 1250 cents shows as a
        // -12.50元 payment.
        assertEquals("15.00元", ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString());
        RecyclerView bills = wallet.findViewById(R.id.recyclerview);
        // Measuring and laying out make the RecyclerView create its row views, which getChildAt
        // needs.
        bills.measure(0, 0);
        bills.layout(0, 0, 1000, 1000);
        assertEquals(2, bills.getAdapter().getItemCount());
        assertEquals("送件收入 15.00元", bill(bills, 0));
        assertEquals("订单支付 -12.50元", bill(bills, 1));
    }

    /**
     * Serials follow the map size before the put, so the first order gets "S0" and the second
     * "S1".
     */
    private StandInServer.Order order(String userId) {
        StandInServer.Order o = new StandInServer.Order();
        o.serialNumber = "S" + standIn.server.orders.size();
        o.userId = userId;
        standIn.server.orders.put(o.serialNumber, o);
        return o;
    }

    /**
     * Row i must already be laid out; the bill is its title and its money text joined by a space.
     */
    private static String bill(RecyclerView bills, int i) {
        android.view.View row = bills.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_title)).getText() + " "
                + ((TextView) row.findViewById(R.id.tv_money)).getText();
    }

    @Test
    public void orderShortcutsOpenTheListsAtTheTabTheyName() {
        PersonActivity person = person();
        RecyclerView sender = person.findViewById(R.id.recycler_tab_one);
        sender.getChildAt(1).performClick(); // 待接单
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class, next()).setup();
        // The list screen must open with the page named by the tapped shortcut as its current
        // item.
        assertEquals("待接单", page(orders.get().findViewById(R.id.vp_content)));

        ((android.support.design.widget.TabLayout) person.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView courier = person.findViewById(R.id.recyclerview_tab_second);
        // After the tab switch the courier list has no row views until it is measured and laid
        // out.
        courier.measure(0, 0);
        courier.layout(0, 0, 1000, 300);
        courier.getChildAt(1).performClick(); // 派送中
        ActivityController<SjxOrderActivity> sjx = Robolectric.buildActivity(SjxOrderActivity.class, next()).setup();
        assertEquals("派送中", page(sjx.get().findViewById(R.id.vp_content)));
        orders.pause().stop().destroy(); // the lists' EventBus subscriptions would outlive the test
        sjx.pause().stop().destroy();
    }

    /**
     * Reads the title the adapter gives for the current item.
     */
    private static String page(ViewPager pager) {
        return pager.getAdapter().getPageTitle(pager.getCurrentItem()).toString();
    }

    @Test
    public void feedbackReachesTheStandIn_emptyIsNotSent() {
        standIn.signIn(PHONE);
        OpinionActivity opinion = Robolectric.buildActivity(OpinionActivity.class).setup().get();
        // With the text empty the tap is refused with a toast and nothing reaches the server.
        opinion.findViewById(R.id.btn_post_opt).performClick();
        idle();
        assertEquals("请提交信息", StandIn.toast());
        assertTrue(standIn.server.feedback.isEmpty());

        ((EditText) opinion.findViewById(R.id.edt_opt)).setText("送得很快");
        opinion.findViewById(R.id.btn_post_opt).performClick();
        idle();
        // The server keeps each feedback as a map; the first holds the typed content.
        assertEquals("送得很快", standIn.server.feedback.get(0).get("content"));
        assertTrue(opinion.isFinishing());
    }

    @Test
    public void logOutClearsIsLoginAndShowsLogin() {
        // Log-out is checked against a true is_login flag in the APP_INFO store.
        SPUtils.getInstance("APP_INFO").put("is_login", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.btn_login_out).performClick();
        idle(); // ButterKnife's click debouncer turns itself on again on the looper
        // Default true, so false proves the flag was written as false and not merely left missing.
        assertFalse(SPUtils.getInstance("APP_INFO").getBoolean("is_login", true));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void photoViewerShowsThePathItWasGiven() throws Exception {
        // A plain host activity starts the viewer through the static helper; the started intent is
        // then built into the viewer.
        Activity goods = Robolectric.buildActivity(Activity.class).setup().get();
        ImageBigActivity.startImageAty(goods, "/sdcard/Pictures/parcel.png");
        ImageBigActivity viewer = Robolectric.buildActivity(ImageBigActivity.class, next()).setup().get();
        // The viewer must hand Glide a File for the given path as its model.
        assertEquals(new File("/sdcard/Pictures/parcel.png"), glide((ImageView) viewer.findViewById(R.id.iv_photo), "model"));
    }
}
