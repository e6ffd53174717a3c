/*
 * Fills in a pickup order on NeedSecondFragment inside MainActivity one field screen at a time,
 * and checks what reaches the fragment, the StandInServer and WaitePayActivity. Each field is
 * tapped, the activity it starts for result is built from the recorded intent and driven, and its
 * result is handed back with receiveResult. The helpers stack: place then fillPlace for addresses,
 * goodsForm then goods for the goods screen, times for the date wheels, submit for the order
 * button. Every test starts signed in with the home screen already built.
 */
package com.milelio.qqks.frg;

import static com.milelio.qqks.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.milelio.qqks.R;
import com.milelio.qqks.StandIn;
import com.milelio.qqks.callphone.LocalContact;
import com.milelio.qqks.event.ClearEvent;
import com.milelio.qqks.ui.ArticlesActivity;
import com.milelio.qqks.ui.ContactListActivity;
import com.milelio.qqks.ui.GoodsInforActivity;
import com.milelio.qqks.ui.MainActivity;
import com.milelio.qqks.ui.WaitePayActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * Issue 8: the sender orders a pickup on the home screen's sender tab (NeedSecondFragment in MainActivity), through
 * the screens it starts for result; their answers go back with receiveResult, as the system would hand them.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {
    /**
     * One server and one set of cleared preferences per test, so orders and images from one test
     * never reach another.
     */
    @Rule
    public StandIn standIn = new StandIn();

    private MainActivity main;
    private NeedSecondFragment fragment;

    /**
     * signIn runs before MainActivity is built so the stored user is present when it starts;
     * idle() lets its first posted work run.
     */
    @Before
    public void home() {
        standIn.signIn("13800000008");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // The fragment is found by type among the attached ones; if it is not attached, fragment
        // stays null and every view() call fails.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NeedSecondFragment) fragment = (NeedSecondFragment) f;
        }
    }

    private TextView view(int id) {
        // Looks only inside the fragment's own view, so a field id that also exists elsewhere on
        // MainActivity is not matched.
        return fragment.getView().findViewById(id);
    }

    /** Taps a field of the fragment, builds the screen it starts for result; idle() also lets ButterKnife's click guard open again. */
    private <T extends Activity> T open(int id, Class<T> type) {
        view(id).performClick();
        // peek leaves the recorded intent in place, because back() later pops it as the request
        // that the result answers.
        Intent intent = shadowOf(main).peekNextStartedActivityForResult().intent;
        // Confirms the tap started the expected screen before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Lets the new screen's first network answers arrive and reopens the click guard for the
        // next tap.
        idle();
        return screen;
    }

    private static void confirm(Activity screen) {
        // The confirm button sits in the title bar under android.R.id.button1.
        screen.findViewById(R.id.titleBar).findViewById(android.R.id.button1).performClick();
        idle();
    }

    private void back(Activity screen) {
        // A result only counts if the screen finished itself; a refused confirm fails here.
        assertTrue(screen.isFinishing());
        ShadowActivity s = shadowOf(screen);
        // Pops the intent left by open() and hands it back with the screen's result code and data,
        // as the system would on return.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, s.getResultCode(), s.getResultIntent());
    }

    /** ArticlesActivity for the field, POI row poi of the search in 贵阳市 tapped. */
    private ArticlesActivity place(int id, int poi) {
        ArticlesActivity articles = open(id, ArticlesActivity.class);
        RecyclerView near = articles.findViewById(R.id.recyclerview_near);
        // A RecyclerView creates view holders only after measure and layout; without this
        // findViewHolderForAdapterPosition returns null.
        near.measure(0, 0);
        near.layout(0, 0, 1000, 2000);
        // Row poi of the nearby results that the server answered for the search.
        near.findViewHolderForAdapterPosition(poi).itemView.performClick();
        idle();
        return articles;
    }

    private void fillPlace(ArticlesActivity articles, String name, String phone) {
        ((EditText) articles.findViewById(R.id.edt_name)).setText(name);
        ((EditText) articles.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) articles.findViewById(R.id.edt_auth)).setText("520102199001011234");
        // confirm then back, so after fillPlace the fragment already shows the chosen place.
        confirm(articles);
        back(articles);
    }

    /** Goods: category tag 1 (数码产品), value 200, weight 3 kg, with photo one picture from the album. */
    private void goods(boolean photo) throws Exception {
        // Confirms the filled form and hands its result back to the fragment.
        GoodsInforActivity goods = goodsForm(photo);
        confirm(goods);
        back(goods);
    }

    /** The goods screen filled as goods(photo) fills it, not yet confirmed. */
    private GoodsInforActivity goodsForm(boolean photo) throws Exception {
        // Opens the goods screen through the fragment's goods field.
        GoodsInforActivity goods = open(R.id.tv_shop_selector, GoodsInforActivity.class);
        ((ViewGroup) goods.findViewById(R.id.flowlayout)).getChildAt(1).performClick();
        ((EditText) goods.findViewById(R.id.edt_money)).setText("200");
        // The weight row opens a wheel dialog, taken below as the latest dialog.
        goods.findViewById(R.id.relayout_weight).performClick();
        // Wheel index 2 is the 3 kg named in goods(), confirmed at once.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(2);
        picker.findViewById(R.id.tv_confirm).performClick();
        if (photo) {
            // Writes a 40 by 30 PNG into the public Pictures folder so the album screen has
            // exactly one picture to list.
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, "parcel.png"))) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            RecyclerView grid = goods.findViewById(R.id.recycler_phone);
            grid.measure(0, 0);
            grid.layout(0, 0, 1000, 1000);
            // Position 0 of the photo grid is the camera cell; its image opens a chooser dialog.
            grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_pt).performClick();
            // Row 1 of the chooser starts EasyPhotosActivity, whose intent is recorded on the
            // goods screen.
            shadowOf((ListView) ShadowDialog.getLatestDialog().findViewById(android.R.id.list)).performItemClick(1);
            Intent intent = shadowOf(goods).getNextStartedActivityForResult().intent;
            EasyPhotosActivity album = Robolectric.buildActivity(EasyPhotosActivity.class, intent).setup().get();
            ListView pictures = album.findViewById(android.R.id.list);
            // Selects the only picture; the child at index 2 of the list's parent is the done
            // button.
            shadowOf(pictures).performItemClick(0);
            ((ViewGroup) pictures.getParent()).getChildAt(2).performClick(); // 完成
            // The album's result goes to the goods screen, not to main, because the goods screen
            // started it.
            shadowOf(goods).receiveResult(intent, Activity.RESULT_OK, shadowOf(album).getResultIntent());
        }
        // Returned unconfirmed so a test can stop the server between picking the photo and
        // confirming.
        return goods;
    }

    /** Pickup on 1 January next year at 0 h, arrival the same day at 23 h (minutes as now). */
    private void times() {
        // Hour 0 for pickup and 23 for arrival on the same chosen day, so the two times differ by
        // 23 hours, checked at 848.
        for (int hour : new int[]{0, 23}) {
            // The time pickers open on MainActivity's window, so their wheels are looked up on
            // main rather than in the fragment.
            view(hour == 0 ? R.id.tv_time_selector : R.id.tv_time_arrive).performClick();
            idle();
            ((WheelView) main.findViewById(R.id.year)).setCurrentItem(1);
            ((WheelView) main.findViewById(R.id.month)).setCurrentItem(0);
            ((WheelView) main.findViewById(R.id.day)).setCurrentItem(0);
            ((WheelView) main.findViewById(R.id.hour)).setCurrentItem(hour);
            // Each confirm commits that field's time before the loop moves on to the other field.
            main.findViewById(R.id.tv_confirm).performClick();
        }
    }

    private void submit() {
        // Clears earlier recorded starts so the next started activity read after submit is the pay
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        view(R.id.tv_call_kj).performClick();
        idle();
    }

    @Test
    public void poiResultFillsTheFragment() {
        fillPlace(place(R.id.tv_where_things, 0), "张三", "13800000008");
        // The field shows the place name directly followed by its address.
        assertEquals("贵阳市甲秀楼贵州省贵阳市南明区翠微巷8号", view(R.id.tv_where_things).getText().toString());
    }

    @Test
    public void addressTypedOverThePickedPlaceAsksForAPlace() {
        // A typed address replaces the picked place, and confirming then cannot match a place, so
        // the screen shows a toast and stays open.
        ArticlesActivity articles = place(R.id.tv_go_where, 0);
        ((EditText) articles.findViewById(R.id.edt_address)).setText("贵阳站");
        ((EditText) articles.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) articles.findViewById(R.id.edt_phone)).setText("13900000009");
        confirm(articles);
        assertEquals("未查询到相应地址,请重新输入地址", StandIn.toast());
        assertFalse(articles.isFinishing());
    }

    /** The phone's contacts: the phone rows as ContactsContract's provider answers them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(projection);
            // 42 is the contact id checked at 797 once the list is loaded.
            c.addRow(new Object[]{1, "李四", "13900000009", "LI SI", 42, 0, "lk42"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void contactFillsNameAndPhone() {
        // Permission is granted first, so the contact screen's query is allowed to run.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registered under ContactsContract.AUTHORITY, so the app's contact queries reach
        // Contacts.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        ArticlesActivity articles = place(R.id.tv_go_where, 1);
        articles.findViewById(R.id.tv_phone_lu).performClick();
        Intent intent = shadowOf(articles).getNextStartedActivityForResult().intent;
        ContactListActivity contacts = Robolectric.buildActivity(ContactListActivity.class, intent).setup().get();
        // The query runs on a worker looper and posts its answer to main, so every looper is idled
        // to get both steps done.
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle(); // the query's worker, then the answer
        ListView list = contacts.findViewById(R.id.contact_listview);
        assertEquals(42, ((LocalContact) list.getAdapter().getItem(0)).getContactId());
        shadowOf(list).performItemClick(0);
        // The result goes to the address screen, which started the contact list, not to main.
        shadowOf(articles).receiveResult(intent, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
        assertEquals("李四", ((EditText) articles.findViewById(R.id.edt_name)).getText().toString());
        assertEquals("13900000009", ((EditText) articles.findViewById(R.id.edt_phone)).getText().toString());
    }

    @Test
    public void goodsWithPhotoComeBackToTheFragment() throws Exception {
        goods(true);
        assertEquals("类型:数码产品 重量3kg 价格:200元", view(R.id.tv_shop_selector).getText().toString());
        // Two images on the server: the one it starts with and the uploaded photo.
        assertEquals(2, standIn.server.images.size()); // the stand-in's head photo and the upload
    }

    @Test
    public void goodsWithoutTheTypesListAskForATypeOnConfirm() {
        // Stopped before the screen opens, so the types list never loads and no category can be
        // picked.
        standIn.server.stop();
        GoodsInforActivity goods = open(R.id.tv_shop_selector, GoodsInforActivity.class);
        ((EditText) goods.findViewById(R.id.edt_money)).setText("200");
        goods.findViewById(R.id.relayout_weight).performClick();
        // The weight dialog is confirmed at its first value.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        confirm(goods);
        assertEquals("请选择物品类型", StandIn.toast());
        assertFalse(goods.isFinishing());
    }

    @Test
    public void failedPhotoUploadKeepsTheCameraCell() throws Exception {
        GoodsInforActivity goods = goodsForm(true);
        // Stopped after the photo is picked, so the upload made on confirm fails.
        standIn.server.stop();
        confirm(goods);
        assertEquals(2, ((RecyclerView) goods.findViewById(R.id.recycler_phone)).getAdapter().getItemCount()); // photo, camera
    }

    @Test
    public void completeOrderIsSavedAndOpensWaitePay() throws Exception {
        fillPlace(place(R.id.tv_where_things, 0), "张三", "13800000008");
        fillPlace(place(R.id.tv_go_where, 2), "李四", "13900000009");
        goods(true);
        times();
        view(R.id.rab_kc).performClick();
        submit();

        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WaitePayActivity.class.getName(), pay.getComponent().getClassName());
        // The order_no extra carries the serial number under which the server saved the order.
        StandInServer.Order order = standIn.order(pay.getStringExtra("order_no"));
        assertEquals(StandInServer.CREATED, order.nsorderStatus);
        // Fields are joined with a vertical bar so that a single comparison shows every saved
        // value at once.
        assertEquals("甲秀楼|贵州省贵阳市南明区翠微巷8号|张三|13800000008|贵阳站|李四|13900000009|1002|3000|200|2",
                String.join("|", order.sendAddress, order.fsuppleAddress, order.sendName, order.sendPhone,
                        order.receiveAddress, order.receiveName, order.receivePhone, order.itemCode,
                        String.valueOf(order.weight), order.packageValue, order.region));
        // 23 hours × 3600 = 82800 seconds between the pickup and arrival timestamps, which shows
        // that both are stored in seconds.
        assertEquals(23 * 3600, order.exceptArriveTime - order.expectGetTime);
        assertEquals(1, order.imgPath.size());
        // The photo is stored as a URL under the server's images path.
        assertTrue(order.imgPath.get(0).startsWith(standIn.server.url() + "images/"));

        WaitePayActivity waitePay = Robolectric.buildActivity(WaitePayActivity.class, pay).setup().get();
        idle();
        assertEquals("张三/13800000008", ((TextView) waitePay.findViewById(R.id.tv_name_phone)).getText().toString());
        assertEquals("甲秀楼贵州省贵阳市南明区翠微巷8号", ((TextView) waitePay.findViewById(R.id.tv_f_address)).getText().toString());
        assertEquals("李四/13900000009", ((TextView) waitePay.findViewById(R.id.tv_name_phone_two)).getText().toString());
        assertEquals("类型数码产品 价值200元 重量3.0kg", ((TextView) waitePay.findViewById(R.id.tv_infor_mation)).getText().toString());

        // A ClearEvent empties the fragment's fields, shown here by the pickup field.
        EventBus.getDefault().post(new ClearEvent("数据清空")); // as WaitePayActivity does after payment
        assertEquals("", view(R.id.tv_where_things).getText().toString());
    }

    @Test
    public void orderWithoutPickupAddressGetsTheMessageAndIsNotSent() throws Exception {
        // Only the destination is filled; the pickup field is left empty on purpose.
        fillPlace(place(R.id.tv_go_where, 2), "李四", "13900000009");
        goods(false);
        times();
        submit();
        assertEquals("请添加物件地址", StandIn.toast());
        // Refused before any network call, so the server holds no order.
        assertTrue(standIn.server.orders.isEmpty());
    }
}
