/*
 * Bottom sheet that lets the user pick a tip from four tags and confirm it. setUiBeforShow fills
 * the flow layout with single selection and the first tag preselected, and tag clicks record the
 * clicked index in pos. On confirm, the last option opens TipMoneyDialog for a custom amount. Any
 * other choice posts a TipEvent carrying the index with type 0, and the sheet is dismissed either
 * way.
 */
package com.milelio.qqks.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.milelio.qqks.R;
import com.milelio.qqks.event.TipEvent;

import org.greenrobot.eventbus.EventBus;

public class TipDialog extends BottomBaseDialog<TipDialog> {
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    /**
     * Index of the last clicked tag. It starts at 0 to match the tag preselected in initTable, so
     * confirming without a tap sends index 0.
     */
    private int pos = 0;
    /**
     * Order matters: index 3 is the entry that onViewClicked treats as the custom-amount choice.
     */
    private String[] mVals = {"5元", "10元", "15元", "其他"};


    public TipDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.r_item_tip_dialog, null);
        ButterKnife.bind(this, view);
        return view;
    }


    private void initTable() {
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        TagAdapter<String> mAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String t) {
                // Inflated with mFlowLayout as parent but not attached, so the label gets the flow
                // layout's layout params and the flow layout adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_lable_two, mFlowLayout, false);
                tv.setText(t);
                return tv;
            }
        };
        mFlowLayout.setMaxSelectCount(1);
        mFlowLayout.setAdapter(mAdapter);

        mAdapter.setSelectedList(0);

        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                pos = position;
                return true;
            }
        });
    }

    @Override
    public void setUiBeforShow() {
        initTable();
    }

    @OnClick(R.id.btn_sure)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
                if (pos == 3) {
                    ShowDialogHelper.showTipMoneyDialog(mContext);
                } else {
                    // Sends the tag index, not an amount: choosing "10元" sends 1 with type 0. Type
                    // 0 marks the first value as a position in mVals.
                    EventBus.getDefault().post(new TipEvent(pos, 0));
                }
                // Runs after either branch, so this sheet closes whether or not the custom-amount
                // dialog was opened.
                dismiss();
                break;
        }
    }
}
