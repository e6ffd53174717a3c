/*
 * Shows a yes/cancel dialog built on the flyco BaseDialog. Yes posts a CancelOrderData event on
 * the default EventBus for any subscriber and then closes. Cancel just closes.
 */
package com.milelio.qqks.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BaseDialog;
import com.milelio.qqks.R;
import com.milelio.qqks.event.CancelOrderData;

import org.greenrobot.eventbus.EventBus;

/**
 * 确认取消订单
 */
public class CancelDialog extends BaseDialog<CancelDialog> {
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    public CancelDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.r_item_cancel_dialog, null);
        // Binding runs right after inflation, so tvYes, tvCancel and the click handler are
        // attached before the dialog shows.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void setUiBeforShow() {

    }

    @OnClick({R.id.tv_yes, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                // The event is posted before dismiss, so subscribers receive it as the dialog
                // closes.
                EventBus.getDefault().post(new CancelOrderData("取消订单"));
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
