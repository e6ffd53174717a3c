/*
 * Splash screen that shows its layout and, two seconds after initUI, opens the login screen
 * through a delayed handler message. A second path asks for location permission and, whatever the
 * answer, schedules the same login message after 1.5 seconds. onDestroy drops any pending message
 * so that login is not opened for a destroyed screen.
 */
package com.milelio.qqks.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import com.velroro.BaseActivity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.milelio.qqks.Contants;
import com.milelio.qqks.R;

import java.util.List;

public class WelcomeActivity extends BaseActivity {

    /**
     * Message code 0 is the only one acted on; it starts LoginActivity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                LoginActivity.startLoginAty(WelcomeActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initUI() {
        Message msg = Message.obtain();
        msg.what = 0;
        // Delay in milliseconds before the login screen opens.
        handler.sendMessageDelayed(msg, 2000);

    }

    @Override
    protected void initData() {

    }

    private void applyLocationPermission() {
        AndPermission.with(this)
                .permission(Permission.LOCATION)
                .callback(new PermissionListener() {
                    // Granted or denied, start-up continues the same way through setUp.
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        setUp();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        setUp();
                    }
                })
                .requestCode(Contants.REQUEST_CODE_LOACTION)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // Shows AndPermission's rationale dialog when an explanation is due before
                        // the permission is asked for again.
                        AndPermission.rationaleDialog(WelcomeActivity.this, rationale).show();
                    }
                })
                .start();


    }

    public void setUp() {
        Message msg = Message.obtain();
        msg.what = 0;
        handler.sendMessageDelayed(msg, 1500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null);
    }

}
