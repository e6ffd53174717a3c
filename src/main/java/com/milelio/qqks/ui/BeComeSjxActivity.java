/*
 * Collects an applicant's name, ID number, trade, position and four photos, then submits them
 * through AECPresenter. Tapping a photo slot sets selector_img and opens a camera-or-album sheet.
 * The picked image is previewed in that slot, compressed off the main thread, then encrypted and
 * uploaded one file at a time. The presenter's upload callbacks take slots from uploadSlots in the
 * order the uploads were sent, and file each returned URL under its slot in uploadedUrls.
 * Submitting needs all four slots filled and the form fields checked. A successful submit stores
 * the registration flag, posts an AuditEvent and closes the screen.
 */
package com.milelio.qqks.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.milelio.qqks.R;
import com.milelio.qqks.RSAUtil.AESUtil;
import com.milelio.qqks.RSAUtil.Base64Utils;
import com.milelio.qqks.RSAUtil.RsaHelper;
import com.milelio.qqks.aceutil.RSA;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.AESContract;
import com.milelio.qqks.entity.IdentityData;
import com.milelio.qqks.entity.UserSendNoEntity;
import com.milelio.qqks.event.AuditEvent;
import com.milelio.qqks.presenter.AECPresenter;
import com.milelio.qqks.utils.GlideEngine;
import com.velroro.image.ImageLoadUtil;
import com.milelio.qqks.utils.maputil.ListUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

/**
 * Implements AESContract.View, so the presenter reports upload and submission outcomes back
 * through showASCResult, showASCFailture and showSjxSuccess.
 */
public class BeComeSjxActivity extends BaseActivity implements AESContract.View {
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_identity)
    EditText edtIdentity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.img_cammer1)
    ImageView imgCammer;
    @BindView(R.id.img_identity_1)
    ImageView imgIdentity1;
    @BindView(R.id.img_cammer_2)
    ImageView imgCammer2;
    @BindView(R.id.img_identity_2)
    ImageView imgIdentity2;
    @BindView(R.id.edt_trade)
    TextView edtrade;
    @BindView(R.id.edt_position)
    EditText edtPostiton;
    @BindView(R.id.is_check)
    CheckBox isCheck;
    @BindView(R.id.tv_become_sjx)
    TextView tvBecomeSjx;
    @BindView(R.id.img_identity_3)
    ImageView imgIdentity3;
    @BindView(R.id.img_cammer3)
    ImageView imgCammer3;
    @BindView(R.id.img_identity_4)
    ImageView imgIdentity4;
    @BindView(R.id.img_cammer_4)
    ImageView imgCammer4;
    private AECPresenter aecPresenter;
    /**
     * Holds the image compression pipelines started by getImage. onDestroy clears it so a pending
     * compression does not start an upload after the screen is gone.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * Read from SPUtils key "user_id" in initData. It is sent with every image upload and with the
     * final submission.
     */
    private String usetID;
    /**
     * Slot 0 to 3 of the camera button tapped last. onActivityResult reads it to pick the preview
     * view, and getImage copies it at the moment compression starts.
     */
    private int selector_img = 0;
    /**
     * Scratch list that each submit rebuilds from uploadedUrls in slot order.
     */
    private List<String> imgUrlList = new ArrayList<>();
    /**
     * Maps a slot index to the URL returned by its successful upload. Uploading the same slot
     * again overwrites the entry, so size() counts distinct filled slots.
     */
    private HashMap<Integer, String> uploadedUrls = new HashMap<>();
    private LinkedList<Integer> uploadSlots = new LinkedList<>(); // the slot of each upload not yet answered, in the order sent
    /**
     * Mirrors the agreement checkbox through the listener set in initData. Submit is refused while
     * it is false.
     */
    private boolean agreementChecked = false;

    //选项
    private String[] tradeOptions = new String[]{"销售", "客服", "人事/行政/后勤", "餐饮", "旅游",
            "酒店", "超市/百货/零售", "美容/美发", "保健按摩", "其他"};

    /**
     * Filled from tradeOptions by getData. The picker's selected index is looked up in this list.
     */
    private ArrayList<String> options1Items = new ArrayList<>();

    //条件选择器
    private OptionsPickerView pvCustomOption;

    /**
     * Starts this screen from any Context; it passes no extras.
     */
    public static void startBeComeAty(Context mContext) {
        Intent intent = new Intent(mContext, BeComeSjxActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_come_sjx);
    }

    /**
     * getData runs before initCustomOptionPicker, so setPicker receives the already filled
     * options1Items.
     */
    @Override
    protected void initUI() {
        titleBar.setTitleMainText("成为送件侠");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
        initCustomOptionPicker();
    }

    private void getData() {
        for (int i = 0; i < tradeOptions.length; i++) {
            options1Items.add(tradeOptions[i]);
        }
    }

    /**
     * The phone number shown in tvPhone comes from SPUtils "phone". The submit path later reads it
     * back from the view as the phone value it sends.
     */
    @Override
    protected void initData() {
        aecPresenter = new AECPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(aecPresenter);
        usetID = SPUtils.getInstance().getString("user_id");
        tvPhone.setText(SPUtils.getInstance().getString("phone"));
        isCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                agreementChecked = isChecked;
            }
        });
    }


    /**
     * Builds the trade picker as a dialog with a custom layout. Its confirm button calls
     * returnData, which fires onOptionsSelect and writes the chosen trade into edtrade. Cancel
     * only dismisses the dialog.
     */
    private void initCustomOptionPicker() {
        //条件选择器初始化，自定义布局
        pvCustomOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                edtrade.setText(options1Items.get(options1));
            }
        }).setLayoutRes(R.layout.r_item_hang_ye, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvSubmit = (TextView) v.findViewById(R.id.tv_sure);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOption.returnData();
                        //隐藏控件
                        pvCustomOption.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOption.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();

        // Stretches the dialog container to full width and pins the window to the bottom with a
        // slide animation and a light dim.
        Dialog mDialog = pvCustomOption.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOption.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }
        pvCustomOption.setPicker(options1Items);
    }

    /**
     * Each camera button records its slot before opening the sheet, so the result from the picker
     * can be matched to that slot later.
     */
    @OnClick({R.id.img_cammer1, R.id.img_cammer_2, R.id.edt_trade, R.id.tv_become_sjx, R.id.img_cammer3, R.id.img_cammer_4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edt_trade:
                pvCustomOption.show();
                break;
            case R.id.img_cammer1:
                selector_img = 0;
                ActionSheetDialog();
                break;
            case R.id.img_cammer_2:
                selector_img = 1;
                ActionSheetDialog();
                break;
            case R.id.img_cammer3:
                selector_img = 2;
                ActionSheetDialog();
                break;
            case R.id.img_cammer_4:
                selector_img = 3;
                ActionSheetDialog();
                break;
            case R.id.tv_become_sjx:
                // Requires four distinct slots to hold uploaded URLs before any field is checked.
                if (uploadedUrls.size() < 4) {
                    showToast("图片未上传完整");
                    return;
                }
                // Uploads can finish in any order, so the list is rebuilt by slot key from 0 to 3.
                // The keys are only ever 0 to 3, so a size of 4 means each get(i) finds a value.
                imgUrlList.clear();
                for (int i = 0; i < uploadedUrls.size(); i++) {
                    imgUrlList.add(uploadedUrls.get(i));
                }

                String name = edtName.getText().toString();
                String identity = edtIdentity.getText().toString();
                String phone = tvPhone.getText().toString();
                String trade = edtrade.getText().toString();
                String position = edtPostiton.getText().toString();
                // Slots 0 and 1 become img1 and img2. After the two removals the list holds slots
                // 2 and 3, which ListUtil joins into img3. For example, {0:a, 1:b, 2:c, 3:d} gives
                // img1=a, img2=b, and img3 built from [c, d].
                String img1 = imgUrlList.get(0);
                String img2 = imgUrlList.get(1);

                //删除集合前两条数据
                imgUrlList.remove(0);
                imgUrlList.remove(0);

                String img3 = ListUtil.convertListToString(imgUrlList);
                if (TextUtils.isEmpty(name)) {
                    showToast("请填写姓名");
                    return;
                }
                // Only the length is checked: 15 or 18 characters pass, whatever the characters
                // are.
                if (edtIdentity.getText().length() != 15 && edtIdentity.getText().length() != 18) {
                    showToast("请输入正确身份证");
                    return;
                }
                if (TextUtils.isEmpty(edtrade.getText().toString())) {
                    showToast("请填写行业");
                    return;
                }
                if (TextUtils.isEmpty(edtPostiton.getText().toString())) {
                    showToast("请填写职位");
                    return;
                }
                if (agreementChecked == false) {
                    showToast("请勾选注册协议");
                    return;
                } else {
                    // The constructor receives the joined img3 second and img2 third.
                    IdentityData identityData = new IdentityData(img1, img3, img2, identity, name, trade, position, usetID, phone);
                    aecPresenter.sumitSjxData(identityData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A cancelled pick returns early. Otherwise the first returned path is shown in the preview
     * for selector_img, and the whole path list goes to compression. Camera (request 100) and
     * album (request 101) results are handled the same way, because requestCode is not read.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
        switch (selector_img) {
            case 0:
                ImageLoadUtil.displayNetImage(this, resultPaths.get(0), imgIdentity1, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
                break;
            case 1:
                ImageLoadUtil.displayNetImage(this, resultPaths.get(0), imgIdentity2, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
                break;
            case 2:
                ImageLoadUtil.displayNetImage(this, resultPaths.get(0), imgIdentity3, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
                break;
            case 3:
                ImageLoadUtil.displayNetImage(this, resultPaths.get(0), imgIdentity4, R.drawable.ic_jia_zai_zhong, R.drawable.ic_jia_zai_failture);
                break;
            default:
                break;
        }
        getImage(resultPaths);
    }

    /**
     * 密钥加密体服务器
     */
    private void MiCodeJiaMi(String filePath) {
        String base64Str = Base64Utils.bitmap2String(BitmapFactory.decodeFile(filePath));
        //生成秘钥key
        String fileKey = AESUtil.generateKeyString();
        //RSAKEy
        String encryptedKey = null;
        try {
            encryptedKey = RSA.encrypt(fileKey, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7kZ8eYwtZzY/ogpv7vQ4dz79GanUrhnjguI4xXj2UV7RkIdMqvMNyyiXbLwE/A3IiT9LVc3sfOJjxu7Grsv8kIfpvIOvvgyCBB7WmFgvr1Mhe104tK1xnaG4dcNpP+b9RmWAodKn5XytC5fONaKOgSu0JAAm8WRqIPNWD59XgXwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //AES(base64(a)+AESKEY)),SHA-256,然后RSA(数字签名)
        String aesStr = AESUtil.encrypt(base64Str, fileKey);
        //拼接后256散列值
        String allString = aesStr + encryptedKey;
        // The hash covers the ciphertext followed by the encrypted key, in that order.
        String digest = RsaHelper.Encrypt(allString, "SHA-256");
        //RSA去散列后的值
        String strZhengshu = null;
        try {
            strZhengshu = RSA.encrypt(digest, "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7kZ8eYwtZzY/ogpv7vQ4dz79GanUrhnjguI4xXj2UV7RkIdMqvMNyyiXbLwE/A3IiT9LVc3sfOJjxu7Grsv8kIfpvIOvvgyCBB7WmFgvr1Mhe104tK1xnaG4dcNpP+b9RmWAodKn5XytC5fONaKOgSu0JAAm8WRqIPNWD59XgXwIDAQAB");
        } catch (Exception e) {
            e.printStackTrace();
        }
        //上传数据
        aecPresenter.sumitASCData(aesStr, encryptedKey, usetID, strZhengshu);
    }

    /**
     * Position 0 opens the camera with request code 100. Position 1 opens the album for a single
     * image with request code 101. Both results come back through onActivityResult.
     */
    private void ActionSheetDialog() {
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("选择图片").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        EasyPhotos.createCamera(BeComeSjxActivity.this).setFileProviderAuthority("com.milelio.qqks.fileprovider").start(100);
                        break;
                    case 1:
                        EasyPhotos.createAlbum(BeComeSjxActivity.this, false, GlideEngine.getInstance())
                                .setCount(1)
                                .start(101);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }


    /**
     * Takes the oldest pending slot, so pairing is correct only while the presenter answers
     * uploads in the order they were sent. It stores the URL under that slot and hides the slot's
     * camera button. For example, uploads sent for slots 2 then 0 are answered as 2 then 0.
     */
    @Override
    public void showASCResult(String message) {
        int slot = uploadSlots.poll();
        uploadedUrls.put(slot, message);
        switch (slot) {
            case 0:
                imgCammer.setVisibility(View.INVISIBLE);
                break;
            case 1:
                imgCammer2.setVisibility(View.INVISIBLE);
                break;
            case 2:
                imgCammer3.setVisibility(View.INVISIBLE);
                break;
            case 3:
                imgCammer4.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Drops the pending slot without recording a URL. The slot stays unfilled, and submit is
     * refused until that slot is picked and uploaded again.
     */
    @Override
    public void showASCFailture(String message) {
        uploadSlots.poll();
        showToast(message);
    }

    /**
     * 申请送件侠成功
     */
    @Override
    public void showSjxSuccess(UserSendNoEntity sendNoEntity) {
        SPUtils.getInstance().put("is_sjx", sendNoEntity.getIsRegistere());
        showToast("正在提交审核，请耐心等待");
        EventBus.getDefault().post(new AuditEvent(sendNoEntity.getIsRegistere()));
        finish();
    }

    /**
     * 图片压缩
     */
    private void getImage(final List<String> list) {
        final int slot = selector_img;
        mDisposable.add(Flowable.just(list)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> selectPic) throws Exception {
                        // 同步方法直接返回压缩后的文件
                        return Luban.with(BeComeSjxActivity.this).setTargetDir(getPath()).load(list).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.e(TAG, throwable.getMessage());
                        showToast("图片压缩失败");
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> list) {
                        for (File file : list) {
                            uploadSlots.add(slot);
                            MiCodeJiaMi(file.getAbsolutePath());
                        }
                    }
                }));
    }

    /**
     * Clearing the composite disposes the pipelines that are still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDisposable.clear();
    }

    /**
     * Compressed files go into a Luban/image folder on external storage. mkdirs creates the folder
     * when it is missing, and its return value is not read.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }
}
