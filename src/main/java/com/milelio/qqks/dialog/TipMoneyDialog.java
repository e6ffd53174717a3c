/*
 * Dialog for entering a custom tip amount. Cancel just dismisses. Confirm checks the text and
 * rounds it to a whole number. If the result is not zero, it posts the number as a TipEvent with
 * type 1 and dismisses; otherwise it shows a toast and stays open.
 */
package com.milelio.qqks.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.milelio.qqks.R;
import com.milelio.qqks.event.TipEvent;

import org.greenrobot.eventbus.EventBus;

public class TipMoneyDialog extends BaseDialog<TipMoneyDialog> {
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    public TipMoneyDialog(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.r_item_tip_money, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // Blank or whitespace-only text is rejected before parsing. Text that
                // Float.parseFloat cannot read throws NumberFormatException instead of reaching
                // the toast.
                if (StringUtils.isTrimEmpty(edtMoney.getText().toString())) {
                    Toast.makeText(mContext, "小费至少大于0元", Toast.LENGTH_SHORT).show();
                    return;
                } else if (Math.round(Float.parseFloat(edtMoney.getText().toString())) == 0) {
                    Toast.makeText(mContext, "小费至少大于0元", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The text is parsed and rounded again, so "2.6" is sent as 3. Type 1 marks the
                // first value as an amount, unlike TipDialog's type 0 index.
                EventBus.getDefault().post(new TipEvent(Math.round(Float.parseFloat(edtMoney.getText().toString())), 1));
                dismiss();
                break;
        }
    }
}
