/*
 * Dialog that asks for a verification code for mobileNumber and reports user actions through
 * EventBus as PassEvent objects. Tapping tv_code starts timeCount and posts a type 1 event with an
 * empty string. When the code input reports completion, the dialog posts the entered code as a
 * type 2 event and hides. Both paths rely on onCreateView having run first, since it binds the
 * views and creates timeCount.
 */
package com.milelio.qqks.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.milelio.qqks.R;
import com.milelio.qqks.event.PassEvent;
import com.milelio.qqks.utils.TimeCount;
import com.milelio.qqks.utils.VerificationCodeInput;

import org.greenrobot.eventbus.EventBus;

public class PassWordDialog extends BaseDialog<PassWordDialog> {
    @BindView(R.id.img_diss)
    ImageView imgDiss;
    @BindView(R.id.tv_sjx)
    TextView tvSjx;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.veri_fication_code_input)
    VerificationCodeInput verificationCodeInput;

    @BindView(R.id.btn_send)
    Button btnSend;
    private String mobileNumber;
    /**
     * Created in onCreateView, so it is null until the dialog's view exists.
     */
    private TimeCount timeCount;

    public PassWordDialog(Context context, String mobileNumber) {
        super(context);
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.r_item_pass_word, null);
        ButterKnife.bind(this, view);

        // Built with 60000 ms, 1000 ms and the tvCode view; it is started only by the tv_code
        // click.
        timeCount = new TimeCount(60000L, 1000L, tvCode, mContext);

        // 设置手机号
        tvSjx.setText("收件人: " + mobileNumber);

        // 设置验证码输入监听
        verificationCodeInput.setOnCompleteListener(new VerificationCodeInput.Listener() {

            @Override
            public void onComplete(String content) {
                btnSend.setBackground(mContext.getResources().getDrawable(R.drawable.btn_blue_bg));
                EventBus.getDefault().post(new PassEvent(content, 2));
                // hide() makes the window invisible without dismissing it, so the dialog and its
                // bound views stay alive. The close icon below does the same.
                hide();
            }
        });

        return view;
    }

    @OnClick({R.id.img_diss, R.id.tv_code, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_diss:
                hide();
                break;
            case R.id.tv_code:
                // Every tap that reaches this case calls start and posts another type 1 event with
                // an empty string. The code itself travels only in type 2 events.
                timeCount.start();
                EventBus.getDefault().post(new PassEvent("", 1));
                break;
            case R.id.btn_send:
                break;
        }
    }
}
