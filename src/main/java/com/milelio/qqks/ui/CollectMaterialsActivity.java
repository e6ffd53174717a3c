/*
 * Collects photos of a package and a verification code, then submits a pickup for the order given
 * by serialNumber. Picked photos go into a grid whose last cell is always a camera placeholder.
 * Each picked file is compressed off the main thread, encrypted in MiCodeJiaMi and uploaded
 * through AECPresenter, and showASCResult keeps every returned string with its photo.
 * Submitting first verifies the code with LoginPresenter. Only its success callback joins
 * listImageUrl and calls CollectPresenter, whose result posts a CollectData event and opens the
 * order list. initUI must run before any click or result, because it creates all three presenters.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroro.BaseActivity;
import com.aries.ui.view.title.TitleBarView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.RSAUtil.AESUtil;
import com.milelio.qqks.RSAUtil.Base64Utils;
import com.milelio.qqks.RSAUtil.RsaHelper;
import com.milelio.qqks.aceutil.RSA;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.AESContract;
import com.milelio.qqks.contract.CollectContract;
import com.milelio.qqks.contract.LoginContract;
import com.milelio.qqks.entity.PhotoEntity;
import com.milelio.qqks.entity.UserEntity;
import com.milelio.qqks.entity.UserSendNoEntity;
import com.milelio.qqks.event.CollectData;
import com.milelio.qqks.presenter.AECPresenter;
import com.milelio.qqks.presenter.CollectPresenter;
import com.milelio.qqks.presenter.LoginPresenter;
import com.milelio.qqks.utils.FileUntil;
import com.milelio.qqks.utils.GlideEngine;
import com.milelio.qqks.utils.TimeCount;
import com.milelio.qqks.utils.VerificationCodeInput;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;

public class CollectMaterialsActivity extends BaseActivity implements AESContract.View, LoginContract.View, CollectContract.View {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerPicture;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_summit)
    TextView tvSummit;
    @BindView(R.id.tv_fjx_number)
    TextView tvFjxNumber;
    @BindView(R.id.rg_group)
    RadioGroup radioGroup;

    private CommonAdapter<PhotoEntity> adapterPhoto;
    private String serialNumber, userID, phone;
    private TimeCount timeCount;

    private AECPresenter aecPresenter;
    private LoginPresenter loginPresenter;
    private CollectPresenter collectPresenter;

    /**
     * Sent to getCollect as the string "0" or "1"; the radio group listener in initUI sets it.
     */
    private int isReal = 1; //默认是真机
    private String yzmCode;
    private VerificationCodeInput input;
    /**
     * Upload results in the order they arrive, each kept with the grid photo it was sent for;
     * submit requires it to be non-empty.
     */
    private Map<PhotoEntity, String> listImageUrl = new LinkedHashMap<>();
    /**
     * The photos of the uploads sent and not yet answered, in sending order (null for a photo
     * deleted before its upload was sent); each answer belongs to the first.
     */
    private List<PhotoEntity> listUpload = new ArrayList<>();
    /**
     * Grid items: up to six photos followed by exactly one camera placeholder, which convert
     * recognises by its last position.
     */
    private List<PhotoEntity> listPhoto = new ArrayList<>();
    /**
     * Holds the compression and upload chain started in getImage.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();

    /**
     * Launches the screen with the order serial number and the sender phone, which initData reads
     * back under the same extra keys.
     */
    public static void startCollectMaty(Context context, String serialNumber, String phone) {
        Intent intent = new Intent(context, CollectMaterialsActivity.class);
        intent.putExtra("serialNumber", serialNumber);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 回调取消了
        if (resultCode == RESULT_CANCELED) return;

        // Camera (100) and album (101) results both arrive here, because requestCode is not
        // checked; the paths come from the EasyPhotos result extra.
        ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
        if (resultPaths != null) {
            // The trailing placeholder is removed first so new photos land before it. Example: 4
            // photos plus the camera, and 3 are picked: removing the camera leaves 4, two are
            // added to reach 6, the loop breaks on the third, and the camera is re-added for 7
            // items.
            listPhoto.remove(listPhoto.size() - 1);
            for (int i = 0; i < resultPaths.size(); i++) {
                if (listPhoto.size() < 6) {
                    PhotoEntity photoEntity = new PhotoEntity(resultPaths.get(i));
                    listPhoto.add(photoEntity);
                } else {
                    resultPaths.subList(i, resultPaths.size()).clear();
                    break;
                }
            }
            listPhoto.add(new PhotoEntity(R.mipmap.ic_camera));
            adapterPhoto.notifyDataSetChanged();
        }
        // Compression and upload take only the paths added to the grid; the loop cut the rest.
        getImage(resultPaths);
    }

    /**
     * Emits the path list once and compresses it with Luban into FileUntil.getPath() on the io
     * scheduler. It then switches to the main thread and passes each compressed file's absolute
     * path to MiCodeJiaMi, after queueing in listUpload the grid photo picked from the same path.
     * Errors are shown, logged and replaced by an empty stream, so a failed compression skips the
     * upload and never reaches the subscriber.
     */
    private void getImage(List<String> resultPaths) {
        mDisposable.add(Flowable.just(resultPaths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@NonNull List<String> strings) throws Exception {
                        return Luban.with(CollectMaterialsActivity.this).setTargetDir(FileUntil.getPath()).load(strings).get();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showToast("图片压缩失败");
                        Log.e(TAG, throwable.getMessage());
                    }
                })
                .onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        for (int i = 0; i < files.size(); i++) {
                            PhotoEntity photo = null;
                            for (PhotoEntity entity : listPhoto) {
                                if (resultPaths.get(i).equals(entity.getUrl())) {
                                    photo = entity;
                                }
                            }
                            listUpload.add(photo);
                            String path = files.get(i).getAbsolutePath();
                            MiCodeJiaMi(path);
                        }
                    }
                }));
    }


    /**
     * 加密照片
     *
     * @param picturePath
     */
    private void MiCodeJiaMi(String picturePath) {
        // Builds the upload payload in steps. The picture, decoded from its file, goes through
        // Base64Utils as PNG, and a fresh AES key, made for each picture, encrypts that result.
        // RSA.encrypt wraps the AES key with the literal key string. A SHA-256 value over the
        // ciphertext and the wrapped key is then RSA-wrapped as sign.
        String base64Str = Base64Utils.bitmap2String(BitmapFactory.decodeFile(picturePath));
        //创建一个对称秘钥，调用AES工具类中的静态方法
        String aesKey = AESUtil.generateKeyString();
        //调用非对称（RSA）工具类，使用公钥秘钥加密创建的对称秘钥
        String encryptedKey = null;
        try {
            //调用非对称（RSA）工具类，使用公钥秘钥加密创建的对称秘钥
            encryptedKey = RSA.encrypt(aesKey, "MIGfMA0GCSrJPZq7EJRLNNXYP8MBQOOMpWOToNN1cT5kVmpGtP/fqsz2rU7mn97WccEzdozkiN9bZh0PK9KzOnDvgUGopiMeHmM/S4MqE7LKx1wtWTmvp3Ahsg2xJsdqEPeepfEST0ObBnfb2Ljm180uE6wlrE1jhOoV+c0XoZOiiLt0TbzK1dPTtKApTk3BYGl3XFbZTZYX99IpOhCUPDTC");
        } catch (Exception e) {
            // If RSA.encrypt throws, encryptedKey stays null and is still concatenated and sent.
            e.printStackTrace();
        }
        //密文数据：调用AES工具类，使用创建的对称秘钥与明文数据加密数据
        String encrypData = AESUtil.encrypt(base64Str, aesKey);
        // The input is the ciphertext immediately followed by the wrapped AES key, in that order,
        // and the second argument names the algorithm.
        String digest = RsaHelper.Encrypt(encrypData + encryptedKey, "SHA-256");
        //调用非对称（RSA）工具类，使用公钥秘钥加密创建的签名
        String sign = null;
        try {
            sign = RSA.encrypt(digest, "MIGfMA0GCSrJPZq7EJRLNNXYP8MBQOOMpWOToNN1cT5kVmpGtP/fqsz2rU7mn97WccEzdozkiN9bZh0PK9KzOnDvgUGopiMeHmM/S4MqE7LKx1wtWTmvp3Ahsg2xJsdqEPeepfEST0ObBnfb2Ljm180uE6wlrE1jhOoV+c0XoZOiiLt0TbzK1dPTtKApTk3BYGl3XFbZTZYX99IpOhCUPDTC");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 将密文与秘钥提交服务器
        aecPresenter.sumitASCData(encrypData, encryptedKey, userID, sign);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_materials);
    }

    @Override
    protected void initUI() {
        // The login and collect presenters both use UserApi and the encrypted upload uses ShopApi;
        // each one is registered with BaseActivity through addRxPresenter.
        collectPresenter = new CollectPresenter(this, ApiFactory.createApi(UserApi.class));
        loginPresenter = new LoginPresenter(this, ApiFactory.createApi(UserApi.class));
        aecPresenter = new AECPresenter(this, ApiFactory.createApi(ShopApi.class));
        addRxPresenter(aecPresenter);
        addRxPresenter(loginPresenter);
        addRxPresenter(collectPresenter);

        titleBar.setTitleMainText("揽件并派送");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Maps the two radio buttons to isReal; any other id leaves it unchanged.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rab_fake:
                        isReal = 0;
                        break;
                    case R.id.rab_real:
                        isReal = 1;
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        // serialNumber and phone come from startCollectMaty's extras; userID is read from
        // SharedPreferences under user_id and sent with both the upload and the pickup.
        serialNumber = getIntent().getStringExtra("serialNumber");
        userID = SPUtils.getInstance().getString("user_id");
        phone = getIntent().getStringExtra("phone");

        // Counts down 60000 ms in 1000 ms steps on tvCode, which is 60 one-second ticks, started
        // by the code button.
        timeCount = new TimeCount(60000, 1000, tvCode, this);
        tvFjxNumber.setText("发件人电话: " + phone);
        initAdapter();
        input = findViewById(R.id.verificationCodeInput);
        input.setEnabled(true);
        // yzmCode is set only once the whole code has been typed; until then it stays null and
        // submit reports an empty code.
        input.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String code) { //输入完成
                yzmCode = code;
            }
        });
    }

    private void initAdapter() {
        // Seeds the list with the camera placeholder so an empty grid still shows one tappable
        // cell.
        listPhoto.add(new PhotoEntity(R.mipmap.ic_camera));
        adapterPhoto = new CommonAdapter<PhotoEntity>(this, R.layout.r_item_photo, listPhoto) {
            @Override
            protected void convert(ViewHolder holder, PhotoEntity photoEntity, final int position) {
                ImageView imgResult = holder.getView(R.id.img_pt);
                ImageView imgDelete = holder.getView(R.id.img_delete);
                // The last position always holds the placeholder: it shows a drawable resource,
                // hides the delete icon and opens the picker sheet.
                if (position == listPhoto.size() - 1) {
                    imgResult.setImageResource(photoEntity.getResurl());
                    imgResult.setEnabled(true);
                    imgDelete.setVisibility(View.INVISIBLE);
                    imgResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActionSheetDialog();
                        }
                    });
                } else {
                    imgDelete.setVisibility(View.VISIBLE);
                    // Photo cells load the local path with Glide and open it full-size on tap.
                    Glide.with(mContext).load(photoEntity.getUrl()).into(imgResult);
                    //浏览已上传的大图
                    imgResult.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageBigActivity.startImageAty(mContext, photoEntity.getUrl());
                        }
                    });
                }
                // The listener is set on every cell but is visible only on photos. Removing at
                // position and refreshing rebinds all cells, so the captured positions are
                // renewed.
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listPhoto.remove(position);
                        adapterPhoto.notifyDataSetChanged();
                        // Drops the upload URL kept with this photo, if its answer has come.
                        removeImageUrl(photoEntity);
                    }
                });
            }
        };
        // Four columns, so six photos plus the placeholder fill two rows.
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerPicture.setAdapter(adapterPhoto);
    }


    private void removeImageUrl(PhotoEntity photo) {
        // An answer that comes after the deletion is not kept, as showASCResult no longer finds
        // the photo in the grid.
        listImageUrl.remove(photo);
    }

    private void ActionSheetDialog() {
        // Item 0 opens the camera with request code 100 and item 1 opens the album with 101 and a
        // limit of 6; both results go to onActivityResult.
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("选择图片").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        // The authority must match a FileProvider declared for this package, or
                        // the camera cannot be given an output URI.
                        EasyPhotos.createCamera(CollectMaterialsActivity.this)
                                .setFileProviderAuthority("com.milelio.qqks.fileprovider")
                                .start(100);
                        break;
                    case 1:
                        EasyPhotos.createAlbum(CollectMaterialsActivity.this, false, GlideEngine.getInstance())
                                .setCount(6)
                                .start(101);
                        break;
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        mDisposable.clear();
        timeCount.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_code, R.id.tv_summit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The countdown starts whether or not the code request succeeds; the first
                // argument is passed as an empty string.
                timeCount.start();
                loginPresenter.getCodeYzm("", phone);
                break;
            case R.id.tv_summit:
                // Checks run in order: a code has been typed, then at least one upload has
                // returned. Only then is the code verified, and the pickup itself waits for
                // showJudgeCodeSuccess.
                if (StringUtils.isTrimEmpty(yzmCode)) {
                    showToast("验证码不能为空");
                } else if (listImageUrl == null || listImageUrl.size() == 0) {
                    showToast("请对物品进行拍照");
                } else {
                    loginPresenter.judgeCode(yzmCode, phone);
                }
                break;
        }
    }

    @Override
    public void showCode(BaseModel model) {
        showToast("发送成功");
    }

    @Override
    @RequiresApi(api = 26)
    public void showJudgeCodeSuccess(BaseModel<String> model) {
        // Joins the uploaded URLs with commas, so [a, b] gives "a,b"; String.join needs API 26,
        // which is why the annotation is there.
        String imgStr = String.join(",", listImageUrl.values());
        collectPresenter.getCollect(imgStr, isReal + "", serialNumber, userID);
    }

    @Override
    public void showCreateIMUserResult(UserEntity userEntity) {

    }

    @Override
    public void showASCResult(String result) {
        // The answer belongs to the first photo sent; it is kept only while that photo is in the
        // grid, so at most six results are kept.
        PhotoEntity photo = listUpload.remove(0);
        if (listPhoto.contains(photo)) {
            listImageUrl.put(photo, result);
        }
    }

    @Override
    public void showASCFailture(String result) {
        listUpload.remove(0);
        showToast(result);
    }

    @Override
    public void showFailture(String result) {
        showToast(result);
    }

    @Override
    public void showLanJianResult(BaseModel baseModel) {
        // Notifies subscribers with a CollectData event, then opens SjxOrderActivity with "2" and
        // closes this screen.
        EventBus.getDefault().post(new CollectData("揽件成功"));
        SjxOrderActivity.startOrderAty(this, "2");
        finish();
    }

    @Override
    public void showPaiSendResult(BaseModel baseModel) {

    }

    @Override
    public void showFairlLanJianTure(String result) {
        showToast(result);
    }

    @Override
    public void showSjxSuccess(UserSendNoEntity result) {

    }
}
