/*
 * Runs a feedback screen where the user types an opinion and submits it through OptPresenter.
 * initData creates the presenter that the submit click depends on. A click is refused with a toast
 * when the text is blank. Otherwise the text is sent along with the stored user id. The presenter
 * reports back through showOptSuccess, which toasts and closes the screen, or showFailture, which
 * only shows the message.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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
import com.milelio.qqks.contract.OptContract;
import com.milelio.qqks.presenter.OptPresenter;

public class OpinionActivity extends BaseActivity implements OptContract.View {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.edt_opt)
    EditText edtOpt;
    @BindView(R.id.btn_post_opt)
    Button btnPostOpt;

    private OptPresenter optPresenter;

    /**
     * The only entry point here: it starts the screen with no extras, because the user id comes
     * from SPUtils rather than from the intent.
     */
    public static void startOpinionAty(Context context) {
        Intent intent = new Intent(context, OpinionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opinion);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("意见反馈");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The presenter talks to the server through a UserApi instance from ApiFactory. It is
        // registered with addRxPresenter, so its subscriptions are tied to this activity's base
        // class.
        optPresenter = new OptPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(optPresenter);
    }

    @Override
    public void showOptSuccess(BaseModel<String> result) {
        showToast("提交成功...");
        finish();
    }

    @Override
    public void showFailture(String message) {
        showToast(message);
    }

    @OnClick(R.id.btn_post_opt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_post_opt:
                // isTrimEmpty on the trimmed text rejects whitespace-only input, so "   " gets the
                // prompt toast instead of a request.
                if (StringUtils.isTrimEmpty(edtOpt.getText().toString().trim())) {
                    showToast("请提交信息");
                } else {
                    // The check above trims, but the text sent here is untrimmed, so leading and
                    // trailing spaces reach the server. The user id is read from the "user_id"
                    // preference each time.
                    optPresenter.sumitOpinion(SPUtils.getInstance().getString("user_id"), edtOpt.getText().toString());
                }

                break;
        }
    }
}
