/*
 * Drives phone login through LoginPresenter. The code link asks it to send a verification code,
 * and the login button sends the phone and code. Results come back through the LoginContract.View
 * callbacks. A sent code starts a 60-second countdown on the link. A successful login saves id,
 * phone and token, sets is_login and opens MainActivity. The presenter is created in initData, so
 * clicks depend on initData having run.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.LoginContract;
import com.milelio.qqks.entity.UserEntity;
import com.milelio.qqks.presenter.LoginPresenter;
import com.milelio.qqks.utils.TimeCount;

/**
 * 登录：手机号与短信验证码
 */
public class LoginActivity extends BaseActivity implements LoginContract.View {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.btn_login)
    Button btnLogin;

    private LoginPresenter loginPresenter;

    /**
     * 打开登录页，并关闭其它页面（退出登录时回到这里）
     */
    public static void startLoginAty(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK plus CLEAR_TASK removes every activity in the task, so Back from login cannot
        // reach screens of the ended session. The flags also let a non-activity Context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("登录");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(loginPresenter);
    }

    @OnClick({R.id.tv_code, R.id.btn_login})
    public void onViewClicked(View view) {
        String phone = edtPhone.getText().toString().trim();
        // This check comes before the switch, so both buttons refuse an empty or blank number.
        if (StringUtils.isTrimEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                loginPresenter.getCodeYzm("", phone);
                break;
            case R.id.btn_login:
                String code = edtCode.getText().toString().trim();
                if (StringUtils.isTrimEmpty(code)) {
                    showToast("请输入验证码");
                } else {
                    // Only reached when both phone and code are non-blank; both are trimmed first.
                    loginPresenter.login(phone, code);
                }
                break;
        }
    }

    @Override
    public void showCode(BaseModel data) {
        showToast("验证码已发送");
        // 60000 ms in total with 1000 ms steps gives 60 one-second steps on tvCode.
        new TimeCount(60000, 1000, tvCode, this).start();
    }

    @Override
    public void showCreateIMUserResult(UserEntity data) {
        // User fields go to the default SPUtils store and the is_login flag to a separate APP_INFO
        // store.
        SPUtils.getInstance().put("user_id", data.getId());
        SPUtils.getInstance().put("phone", data.getPhone());
        SPUtils.getInstance().put("token", data.getToken());
        SPUtils.getInstance("APP_INFO").put("is_login", true);
        MainActivity.startMainAty(this);
        // finish after starting MainActivity removes login from the back stack.
        finish();
    }

    @Override
    public void showFailture(String message) {
        showToast(message);
    }

    @Override
    public void showJudgeCodeSuccess(BaseModel<String> data) {

    }
}
