/*
 * Binds the top of the personal centre from a PersonEntity: integrity, wallet line, nickname,
 * title bar and a round avatar. Each setData call rewrites the texts and replaces the click
 * listeners. The avatar tap does nothing locally; it posts an event for a subscriber elsewhere to
 * handle.
 */
package com.milelio.qqks.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aries.ui.view.title.TitleBarView;
import com.milelio.qqks.R;
import com.milelio.qqks.adapter.VBaseHolder;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.event.ImageHeadData;
import com.milelio.qqks.ui.MyWalletActivity;
import com.velroro.image.ImageLoadUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能:顶部个人中心
 */

public class PersonHeadHolder extends VBaseHolder<PersonEntity> {

    @BindView(R.id.img_head)
    ImageView imghead;
    @BindView(R.id.ly_mine_money)
    LinearLayout lyMineMoney;
    @BindView(R.id.tv_integrity)
    TextView tvIntergrity;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.titleBar)
    TitleBarView titleBarView;

    public PersonHeadHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, PersonEntity data) {
        super.setData(position, data);
        tvIntergrity.setText("诚信值 " + data.getIntegrity());
        tvMoney.setText("我的钱包 " + data.getAuditStatus());
        tvNickName.setText(data.getNickName());
        titleBarView.setTitleMainText("个人中心");
        // The left title text closes the screen; the cast requires mContext to be an Activity,
        // otherwise the click throws ClassCastException.
        titleBarView.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).finish();
            }
        });
        lyMineMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyWalletActivity.startMyWalletActivity(mContext);
            }
        });
        //加载头像
        String headPortrait = data.getHeadPortrait();
        // A value that contains "http" anywhere is used as is. Anything else is treated as a
        // relative name and given the image base prefix, so "a.jpg" becomes that prefix followed
        // by "a.jpg".
        if (!headPortrait.contains("http")){
            headPortrait = "http://img.example/images/" + headPortrait;
        }
        // The loading drawable shows while the network image loads, and the failure drawable
        // replaces it if the load fails.
        ImageLoadUtil.displayNetCircleImage(mContext, headPortrait, imghead, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
        imghead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posted on the default EventBus; whatever subscribes to ImageHeadData decides
                // what to do with it.
                EventBus.getDefault().post(new ImageHeadData("打开相机"));
            }
        });
    }
}
