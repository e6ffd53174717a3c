/*
 * Screen where the user enters a remark for one order, identified by the serial number passed in
 * its starting intent. initData reads back the "remark_id" extra written by startRemarkActivity
 * and creates the presenter that onViewClicked calls to submit. The presenter answers through
 * showAdviceSuccess or showErrorFailture. showAdviceSuccess hands the entered text back to the
 * caller under "beizhu" with result code 200. showErrorFailture only shows a toast.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.RemarkContract;
import com.milelio.qqks.entity.RemarkEntity;
import com.milelio.qqks.presenter.RemarkPresenter;

/**
 * 描述：备注
 */
public class RemarkActivity extends BaseActivity implements RemarkContract.View {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.edt_remark)
    EditText edtRemark;
    @BindView(R.id.tv_advice)
    TextView tvAdvice;
    private String serialNumber;
    private RemarkPresenter remarkPresenter;

    /**
     * The key must match the one initData reads; changing one without the other leaves
     * serialNumber null.
     */
    public static void startRemarkActivity(Context context, String serialNumber) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("remark_id", serialNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
    }

    @Override
    protected void initUI() {
        titleBar.setTitleMainText("备注");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // onViewClicked calls this field directly, so it has to be assigned before the first tap
        // on the advice view.
        remarkPresenter = new RemarkPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(remarkPresenter);
        serialNumber = getIntent().getStringExtra("remark_id");
    }

    @OnClick(R.id.tv_advice)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_advice:
                // The blank check uses the trimmed text, so a box holding only spaces shows the
                // toast. The untrimmed text is what gets sent: typing " ok " submits " ok " with
                // its spaces.
                if (TextUtils.isEmpty(edtRemark.getText().toString().trim())) {
                    showToast("请填写备注");
                } else {
                    remarkPresenter.sumitAdvice(serialNumber, edtRemark.getText().toString());
                }

                break;
        }
    }

    @Override
    public void showAdviceSuccess(RemarkEntity result) {
        showToast("修改成功");
        Intent intent = new Intent();
        // Reads the edit box again instead of a stored copy, so the remark returned is whatever
        // the box holds when the success callback arrives.
        intent.putExtra("beizhu", edtRemark.getText().toString());
        setResult(200, intent);
        finish();
    }

    @Override
    public void showErrorFailture(String msg) {
        showToast(msg);
    }
}
