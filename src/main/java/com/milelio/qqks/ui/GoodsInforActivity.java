/*
 * Collects an item's type, value, weight and up to six photos, then hands them back to the calling
 * screen through setResult and closes. initData asks GoodsPresenter for item types, and its reply
 * fills the parallel name/code arrays and builds a single-choice tag list. A 1–99 kg picker fills
 * the weight, and a four-column grid shows the chosen photos, always followed by a camera
 * placeholder. On confirm, any photos are compressed with Luban on an IO thread and uploaded
 * through ImgHeadPresenter. Its success callback, showPostPitSuccess, then finishes with the
 * returned URLs; with no photos the screen finishes at once.
 */
package com.milelio.qqks.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.bumptech.glide.Glide;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.GoodsContract;
import com.milelio.qqks.contract.ImgHeadContract;
import com.milelio.qqks.entity.BaseModelSecond;
import com.milelio.qqks.entity.GoodsEntity;
import com.milelio.qqks.entity.PhotoEntity;
import com.milelio.qqks.presenter.GoodsPresenter;
import com.milelio.qqks.presenter.ImgHeadPresenter;
import com.milelio.qqks.utils.GlideEngine;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 物品信息
 */
public class GoodsInforActivity extends BaseActivity implements GoodsContract.GoodsView, ImgHeadContract.View {


    /*
     * @param    set_result
     * @param  goos_id  物品名字Id
     *  @param   gos_name 物品名字
     * @param  money 物品价值
     *  @param  weight 物品重量
     * @param img_url 物品图片
     * */
    @BindView(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    private ImgHeadPresenter imgHeadPresenter;
    private GoodsPresenter goodsPresenter;
    //物品价值
    @BindView(R.id.edt_money)
    EditText edtMoney;
    //选择物品重量
    @BindView(R.id.relayout_weight)
    RelativeLayout relativeLayoutWeight;
    @BindView(R.id.tv_txt)
    TextView tvTxt;
    /**
     * Holds only the number as text, for example "5" when "5kg" is picked. It stays null until the
     * picker is confirmed.
     */
    private String weightKg;
    /**
     * mVals and mValsId are parallel: index i gives a type's display name and its code. Both stay
     * empty until showGoodsInfor fills them.
     */
    private String[] mVals = new String[]{};
    private String[] mValsId = new String[]{};
    /**
     * The chosen photo paths come first, and a single camera placeholder is kept as the last
     * element. Code that reads photos skips that last entry.
     */
    private List<PhotoEntity> listPhoto = new ArrayList<>();
    @BindView(R.id.recycler_phone)
    RecyclerView recyclerPicture;
    private CommonAdapter<PhotoEntity> adapterPhoto;
    /**
     * The result code passed back through setResult, taken from the "set_result" extra; it is 0
     * when the extra is absent.
     */
    private int result;
    /**
     * Index of the selected type tag. It starts at 0 to match the tag preselected in initTable.
     */
    private int pos = 0;



    //重量选择器
    private OptionsPickerView<String> weightPicker;
    private ArrayList<String> weighList = new ArrayList<>();
    /**
     * Holds the compression pipeline so that onDestroy can cancel it.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or album pick leaves the photo list unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        } else {
            // Camera (request 100) and album (request 101) results are handled the same way;
            // requestCode is not checked.
            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            if (resultPaths != null) {
                // The placeholder is removed first so the six-photo cap counts only real photos,
                // and it is added back at the end. Example: with 4 photos plus the placeholder and
                // 3 new picks, the size goes 5→4, the first two picks are added (6), the third is
                // skipped, and the placeholder makes it 7.
                listPhoto.remove(listPhoto.size() - 1);
                for (int i = 0; i < resultPaths.size(); i++) {
                    if (listPhoto.size() < 6) {
                        listPhoto.add(new PhotoEntity(resultPaths.get(i)));
                    }
                }
                listPhoto.add(new PhotoEntity(R.mipmap.ic_camera));
                adapterPhoto.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With adjust-pan the window shifts up to keep the focused value field above the keyboard
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_goods_infor);
    }

    @Override
    protected void initUI() {
        this.result = getIntent().getIntExtra("set_result", 0);
        titleBar.setTitleMainText("物品信息");
        titleBar.setRightText("确定");
        titleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in this order: value, weight label, then whether the types have
                // loaded. A type is never missing after loading, because pos defaults to the
                // preselected tag 0.
                if (TextUtils.isEmpty(edtMoney.getText().toString())) {
                    showToast("请填写物品价值");
                } else if (TextUtils.isEmpty(tvTxt.getText().toString())) {
                    showToast("请填写物品重量");
                } else if (mVals.length == 0) {
                    showToast("请选择物品类型");
                } else {
                    // A size above 1 means at least one real photo besides the placeholder.
                    // subList leaves the placeholder out of the upload.
                    if (listPhoto.size() > 1) {
                        List<String> list = new ArrayList<>();
                        for (PhotoEntity entity : listPhoto.subList(0, listPhoto.size() - 1)) {
                            list.add(entity.getUrl());
                        }
                        getImage(list);
                    } else {
                        startFinish();
                    }
                }
            }
        });
    }

    /**
     * Returns the type code and name at pos, the typed value and the weight number, with no
     * images.
     */
    private void startFinish() {
        Intent intent = new Intent();
        //物品名字Id
        intent.putExtra("goos_id", mValsId[pos]);
        //物品名字
        intent.putExtra("gos_name", mVals[pos]);
        //物品价值
        intent.putExtra("money", edtMoney.getText().toString());
        //物品重量
        intent.putExtra("weight", weightKg);
        setResult(result, intent);
        finish();
    }

    private void startFinish(List<String> list) {
        Intent intent = new Intent();
        //物品名字Id
        intent.putExtra("goos_id", mValsId[pos]);
        //物品名字
        intent.putExtra("gos_name", mVals[pos]);
        //物品价值
        intent.putExtra("money", edtMoney.getText().toString());
        //物品重量
        intent.putExtra("weight", weightKg);
        // The cast picks the Serializable overload of putExtra for the URL list returned by the
        // upload.
        intent.putExtra("img_url", (Serializable) list);
        setResult(result, intent);
        finish();
    }

    /**
     * Emits the path list, switches to an IO thread, and runs Luban synchronously with get(),
     * writing into getPath(). It then moves back to the main thread. On error it shows a toast,
     * logs, and completes empty, so nothing is uploaded and the screen stays open. On success the
     * compressed files and the stored "user_id" go to multifilePicture.
     */
    private void getImage(List<String> files) {
        mDisposable.add(Flowable.just(files).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(@NonNull List<String> list) throws Exception {
                return Luban.with(GoodsInforActivity.this).setTargetDir(getPath()).load(list).get();
            }
        }).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                showToast("图片压缩失败");
                Log.e(TAG, throwable.getMessage());
            }
        }).onErrorResumeNext(Flowable.<List<File>>empty())
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(@NonNull List<File> files) {
                        imgHeadPresenter.multifilePicture(files, SPUtils.getInstance().getString("user_id"));
                    }
                }));


    }

    /**
     * Builds a folder under external storage and creates it, along with any missing parents,
     * before Luban writes there. The returned path ends with a slash.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    @Override
    protected void initData() {
        imgHeadPresenter = new ImgHeadPresenter(this, ApiFactory.createApi(UserApi.class));
        goodsPresenter = new GoodsPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(goodsPresenter);
        addRxPresenter(imgHeadPresenter);
        //获取物品类型
        goodsPresenter.getShopName();
        initAdapter();
        initCustomOptionPicker();
    }

    private void initAdapter() {
        // The placeholder is added before the adapter is built, so the list is never empty. The
        // adapter shares this same list object, so later edits show up after notifyDataSetChanged.
        listPhoto.add(new PhotoEntity(R.mipmap.ic_camera));
        adapterPhoto = new CommonAdapter<PhotoEntity>(this, R.layout.r_item_photo, listPhoto) {
            @Override
            protected void convert(ViewHolder holder, final PhotoEntity photoEntity, final int position) {
                ImageView imglay = holder.getView(R.id.img_pt);
                ImageView imgdelete = holder.getView(R.id.img_delete);
                // The last position is always the placeholder: it shows the camera resource, hides
                // delete, and opens the picture source chooser. Other positions load their path
                // with Glide and open the full-screen viewer.
                if (position == listPhoto.size() - 1) {
                    imglay.setImageResource(photoEntity.getResurl());
                    imglay.setEnabled(true);
                    imgdelete.setVisibility(View.INVISIBLE);
                    imglay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActionSheetDialog();
                        }
                    });

                } else {
                    imgdelete.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(photoEntity.getUrl()).into(imglay);
                    imglay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ImageBigActivity.startImageAty(mContext, photoEntity.getUrl());
                        }
                    });
                }
                // Removes the item at the bound position. The placeholder's delete icon is
                // invisible, so in practice only photos are removed this way.
                imgdelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listPhoto.remove(position);
                        adapterPhoto.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerPicture.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerPicture.setAdapter(adapterPhoto);
    }

    /**
     * Item 0 opens the camera with request 100, and item 1 opens the album for up to 6 images with
     * request 101. Both results return through onActivityResult, and the dialog closes after
     * either choice.
     */
    private void ActionSheetDialog() {
        String[] mMenuItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, mMenuItems, null);
        dialog.title("选择图片").titleTextSize_SP(14.5f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        EasyPhotos.createCamera(GoodsInforActivity.this)//参数是上下文
                                .setFileProviderAuthority("com.milelio.qqks.fileprovider")//参数是fileprovider的authority
                                .start(100);//requestCode
                        break;
                    case 1:
                        EasyPhotos.createAlbum(GoodsInforActivity.this, false, GlideEngine.getInstance())
                                .setCount(6)
                                .start(101);//可以通过requestCode判断是哪个入口
                        break;

                    default:
                        break;
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows one tag per entry in mVals and allows one selection. Tag 0 is preselected so that the
     * default pos matches what the user sees. A tap stores the tapped index in pos, which indexes
     * both arrays in startFinish.
     */
    private void initTable() {
        final LayoutInflater mInflater = LayoutInflater.from(GoodsInforActivity.this);
        TagAdapter<String> mAdapter = new TagAdapter<String>(mVals) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv_lable, mFlowLayout, false);
                tv.setText(s);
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

    /**
     * Only a non-empty list replaces the arrays. For example, 3 entities give names and codes at
     * indices 0–2. A null or empty list keeps the old arrays, so confirm keeps asking for a type.
     */
    @Override
    public void showGoodsInfor(List<GoodsEntity> entities) {
        if (entities != null && entities.size() > 0) {
            mVals = new String[entities.size()];
            mValsId = new String[entities.size()];
            for (int i = 0; i < entities.size(); i++) {
                mVals[i] = entities.get(i).getItemName();
                mValsId[i] = entities.get(i).getItemCode();
            }
            initTable();
        }

    }

    @Override
    public void showGoodsFailture(String msg) {
        showToast(msg);
    }


    /**
     * Only the weight row is bound to this handler; it opens the prepared picker.
     */
    @OnClick(R.id.relayout_weight)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.relayout_weight) {
            weightPicker.show();
        }
    }

    /**
     * Fills 99 labels from "1kg" to "99kg". The listener turns the 0-based index into kilograms:
     * index 4 gives weightKg "5" and the label "5kg". The custom confirm button calls returnData,
     * which triggers the select listener, and then dismisses. Cancel only dismisses.
     */
    private void initCustomOptionPicker() {
        for (int i = 1; i < 100; i++) {
            weighList.add(i + "kg");
        }
        weightPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                weightKg = (options1 + 1) + "";
                tvTxt.setText(weighList.get(options1));
            }
        }).setLayoutRes(R.layout.r_item_weight, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_confirm);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        weightPicker.returnData();
                        weightPicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        weightPicker.dismiss();
                    }
                });

            }
        })
                .setTitleText("重量")
                .setCancelText("取消")
                .setSubmitText("确定")
                .isDialog(true)
                .setOutSideCancelable(false)
                .build();
        // A single column is used; the second and third levels are null.
        weightPicker.setNPicker(weighList, null, null);
    }

    /**
     * Finishes with the uploaded URLs only when the list is non-empty. Otherwise the screen stays
     * open without a message.
     */
    @Override
    public void showPostPitSuccess(BaseModelSecond entity) {
        if (entity.getData() != null && entity.getData().size() > 0) {
            startFinish(entity.getData());
        }
    }

    @Override
    public void showFailturePit(String msg) {
        showToast(msg);
    }

    @Override
    public void showModifyPitSuccess(BaseModel<String> data) {

    }

    /**
     * Clearing disposes any pending compression, so its callbacks cannot reach the activity after
     * it is gone.
     */
    @Override
    protected void onDestroy() {
        mDisposable.clear();
        super.onDestroy();
    }




}
