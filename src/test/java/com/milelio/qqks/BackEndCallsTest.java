/*
 * Calls the presenters with real ApiFactory services against the StandInServer that the StandIn
 * rule opens, and reads the answers off one recording view. The rule runs each call's io work in
 * place, and idle() then delivers the answer on the main looper, so every call is followed by
 * idle() before any assertion. Views records only the callbacks these tests check and ignores the
 * others. The last test points qqks.host at bad addresses to reach the error messages of the
 * shared observer.
 */
package com.milelio.qqks;

import static com.milelio.qqks.StandIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.LoginContract;
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.contract.SendOrderContract;
import com.milelio.qqks.data.SaveOrderData;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UserAccount;
import com.milelio.qqks.entity.UserEntity;
import com.milelio.qqks.presenter.LoginPresenter;
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.presenter.SendOrderPresenter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

/** The network layer through the presenters, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackEndCallsTest {
    /**
     * A fresh server per test; the rule sets qqks.host before the test body runs, so each
     * ApiFactory.createApi below aims at that server.
     */
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Each recording field stays null until its callback arrives, which is how
     * assertNull(view.user) shows that a login was refused.
     */
    static class Views implements LoginContract.View, SendOrderContract.View, PersonContract.View {
        BaseModel code;
        UserEntity user;
        String failure, serialNumber;
        OrderAllEntity orders;

        public void showProgress(String msg) { }
        public void hideProgress() { }
        public void showError(String msg) { }
        public void showJudgeCodeSuccess(BaseModel<String> data) { }
        public void showCode(BaseModel data) { code = data; }
        public void showFailture(String message) { failure = message; }
        public void showCreateIMUserResult(UserEntity data) { user = data; }
        public void showResultOrder(String s) { serialNumber = s; }
        public void showPersonCenten(PersonEntity entity) { }
        public void showOrderList(OrderAllEntity entity) { orders = entity; }
        public void showAccountSuccess(UserAccount userAccount) { }
        public void showAccountList(AccountListEntyty accountListEntyty) { }
        public void showSjxOrderList(SjxOrderEntity sjxOrderEntity) { }
    }

    private final Views view = new Views();

    @Test
    public void smsCodeThenLogin_wrongCodeRefused() {
        LoginPresenter login = new LoginPresenter(view, ApiFactory.createApi(UserApi.class));
        // The server keeps the code it sent for this phone, read back below through smsCode.
        login.getCodeYzm("", "13800000001");
        idle();
        assertNotNull(view.code);
        String code = standIn.smsCode("13800000001");

        // Picks a code sure to differ from the sent one: if the sent code is 1234 it tries 4321,
        // otherwise 1234.
        login.login("13800000001", code.equals("1234") ? "4321" : "1234");
        idle();
        assertEquals("验证码错误", view.failure);
        assertNull(view.user);

        login.login("13800000001", code);
        idle();
        // The logged-in user must be the server's record for that phone, and a token must come
        // back with it.
        assertEquals(standIn.server.userByPhone("13800000001").id, view.user.getId());
        assertNotNull(view.user.getToken());
    }

    @Test
    public void savedOrderIsListedUnderItsStatus_paidOnlyByTheNotice() throws Exception {
        // signIn stores user_id and phone in SPUtils as the login screen leaves them and returns
        // the server's id for that phone.
        String userId = standIn.signIn("13800000002");
        new SendOrderPresenter(view, ApiFactory.createApi(ShopApi.class)).saveOrder(new SaveOrderData("1500",
                "1700003600", "1700000000", "深圳市", "22.54", "114.05", "1栋", "", "1001", "50",
                "福田区A", "张三", "13800000002", "1", "深圳市", "22.60", "114.10",
                "南山区B", "李四", "13900000003", "2栋", userId, 2));
        // The serial number arrives through showResultOrder and is the key used by every later
        // step, including pay().
        idle();
        assertNotNull(view.serialNumber);

        PersonPresenter person = new PersonPresenter(view, ApiFactory.createApi(BillApi.class));
        // Resumed first, as the screen's lifecycle would do before it asks for the list.
        person.resume();
        // The third argument is the status filter: the new order appears under 400035, appears
        // under 400037 only after pay(), and is counted once under 0.
        person.getOrderList(userId, "1", "400035", "5");
        idle();
        assertEquals(1, view.orders.getTotal());
        OrderAllEntity.ListBean row = view.orders.getList().get(0);
        assertEquals(view.serialNumber, row.getSerialNumber());
        assertEquals("2000", row.getWeight());
        assertEquals("李四", row.getSerchName());
        // Start time comes back as a 19-character string; only its length is checked here.
        assertEquals(19, row.getStartTime().length());

        person.getOrderList(userId, "1", "400037", "5");
        idle();
        assertEquals(0, view.orders.getTotal());

        // Posts the payment notice straight to the server; the saved order's status changes only
        // through this notice.
        assertEquals("success", standIn.pay(view.serialNumber));
        person.getOrderList(userId, "1", "400037", "5");
        idle();
        assertEquals(view.serialNumber, view.orders.getList().get(0).getSerialNumber());
        person.getOrderList(userId, "1", "0", "5");
        idle();
        assertEquals(1, view.orders.getTotal());
    }

    @Test
    public void httpErrorAndRefusedConnectionReachApiObserverMessages() throws Exception {
        // A base URL under a path the server does not serve makes every call end in an HTTP error.
        System.setProperty("qqks.host", standIn.server.url() + "nowhere/");
        new LoginPresenter(view, ApiFactory.createApi(UserApi.class)).getCodeYzm("", "13800000001");
        idle();
        assertEquals("访问地址不存在", view.failure);

        int closedPort;
        // Binding port 0 takes a free port; closing the socket at once leaves nothing listening
        // there, so the next call is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The rule's after() clears qqks.host, so changing it here does not affect other tests.
        System.setProperty("qqks.host", "http://127.0.0.1:" + closedPort + "/");
        new LoginPresenter(view, ApiFactory.createApi(UserApi.class)).getCodeYzm("", "13800000001");
        idle();
        assertEquals("网络连接错误", view.failure);
    }
}
