/*
 * Shows the personal-centre screen as one RecyclerView made of three one-row sections, stacked by
 * a DelegateAdapter, and lets the user replace the head image. initUI registers for EventBus,
 * builds both presenters and requests the profile for the stored "user_id". The reply replaces the
 * header row. An ImageHeadData event opens a camera/album sheet. The picked photo is compressed by
 * Luban on an IO thread and uploaded. The URL the upload returns is then saved as the new head
 * image, and the profile is fetched again so the header shows it.
 */
package com.milelio.qqks.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.velroro.BaseActivity;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.R;
import com.milelio.qqks.adapter.VBaseAdapter;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiFactory;
import com.milelio.qqks.contract.ImgHeadContract;
import com.milelio.qqks.contract.PersonContract;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.BaseModelSecond;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UserAccount;
import com.milelio.qqks.event.ImageHeadData;
import com.milelio.qqks.holder.PersonCentreHolder;
import com.milelio.qqks.holder.PersonFootHolder;
import com.milelio.qqks.holder.PersonHeadHolder;
import com.milelio.qqks.presenter.ImgHeadPresenter;
import com.milelio.qqks.presenter.PersonPresenter;
import com.milelio.qqks.utils.GlideEngine;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

/**
 * 个人中心
 */
public class PersonActivity extends BaseActivity implements ImgHeadContract.View , PersonContract.View {


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private DelegateAdapter delegateAdapter;
    /**
     * Each of the three section adapters always holds exactly one item. Only headerAdapter's item
     * is swapped later, when profile data arrives.
     */
    private VBaseAdapter headerAdapter, expressageAdapter, mineServiceAdapter;
    private ImgHeadPresenter imgHeadPresenter;
    /**
     * Holds the compression subscription started in getImage.
     */
    private CompositeDisposable mDisposable = new CompositeDisposable();
    private PersonPresenter personPresenter;

    /**
     * Passes no extras, because the screen reads the user id from SPUtils itself.
     */
    public static void startPersonActivity(Context context){
        context.startActivity(new Intent(context, PersonActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person);
    }

    @Override
    protected void initUI() {
        // This registration is paired with the unregister in onDestroy. Without it uoLoadImage
        // would never receive ImageHeadData.
        EventBus.getDefault().register(this);
        personPresenter = new PersonPresenter(this, ApiFactory.createApi(BillApi.class));
        imgHeadPresenter = new ImgHeadPresenter(this, ApiFactory.createApi(UserApi.class));
        addRxPresenter(imgHeadPresenter);
        addRxPresenter(personPresenter);

        // The result comes back later through the PersonContract.View callbacks, such as
        // showPersonCenten.
        getPerInfor();

    }

    /**
     * 获取账户信息
     */
    private void getPerInfor(){
        // Reads the id saved under "user_id" and sends it without checking whether it is empty.
        String useId = SPUtils.getInstance().getString("user_id");
        personPresenter.getPersonalCenter(useId);
    }

    @Override
    protected void initData() {
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 20 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 20);
        // With false, each added adapter gets its own view types, so the three holder classes are
        // never handed each other's views.
        delegateAdapter = new DelegateAdapter(layoutManager, false);//创建一个DelegateAdapter用来创建多种布局
        //创建headerView
        final LinearLayoutHelper headerHelper = new LinearLayoutHelper(1);
        headerAdapter = new VBaseAdapter(this).setData(new ArrayList<>())
                .setLayout(R.layout.r_item_person_head).setLayoutHelper(headerHelper).setHolder(PersonHeadHolder.class);
        headerAdapter.getData().clear();
        // A blank PersonEntity placeholder lets the header draw before the profile arrives.
        // showPersonCenten later replaces it.
        headerAdapter.getData().add(new PersonEntity());
        headerAdapter.notifyDataSetChanged();
        delegateAdapter.addAdapter(headerAdapter);


        final  LinearLayoutHelper centreHelper = new LinearLayoutHelper(1);
        expressageAdapter = new VBaseAdapter(this).setData(new ArrayList<>())
                .setLayout(R.layout.r_item_person_centre).setLayoutHelper(centreHelper).setHolder(PersonCentreHolder.class);
        expressageAdapter.getData().clear();
        // A single dummy item makes this section draw exactly one row; the same holds for the foot
        // section below.
        expressageAdapter.getData().add("1");
        expressageAdapter.notifyDataSetChanged();
        delegateAdapter.addAdapter(expressageAdapter);



        final  LinearLayoutHelper mineServiceHelper = new LinearLayoutHelper(1);
        mineServiceAdapter = new VBaseAdapter(this).setData(new ArrayList<>())
                .setLayout(R.layout.r_item_person_foot).setLayoutHelper(mineServiceHelper).setHolder(PersonFootHolder.class);
        mineServiceAdapter.getData().clear();
        mineServiceAdapter.getData().add("1");
        mineServiceAdapter.notifyDataSetChanged();
        delegateAdapter.addAdapter(mineServiceAdapter);
        // The order of the addAdapter calls fixes the order on screen: header, then centre, then
        // foot.
        recyclerview.setAdapter(delegateAdapter);


    }
    // This method will be called when an ImageHeadData is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uoLoadImage(ImageHeadData event){
        // Any ImageHeadData post opens the sheet, whatever it contains. MAIN thread mode makes
        // sure the dialog is built on the UI thread.
        ActionSheetDialog();

    }


    /**
     * 获取图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are dropped. requestCode is not checked, so camera (100) and album
        // (101) results go down the same path.
        if (resultCode == RESULT_CANCELED) return;
        // EasyPhotos returns the chosen file paths under this key.
        ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
        getImage(resultPaths);

    }

    /**
     * Builds the Luban output folder on external storage and returns its path, whether mkdirs
     * created the folder or the folder already existed.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        file.mkdirs();
        return path;
    }

    private void getImage(List<String> resultPaths){

        // Emits the path list once and moves to the IO scheduler, where the blocking compression
        // runs. It then returns to the main thread before uploading.
        mDisposable.add(Flowable.just(resultPaths)
                .observeOn(Schedulers.io())
                .map(new Function<List<String>, List<File>>() {
                    @Override
                    public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                        // Luban's get() compresses synchronously and returns one File per input
                        // path, which is why it must stay off the main thread.
                        return Luban.with(PersonActivity.this)
                                .setTargetDir(getPath())
                                .load(list).get();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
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
                    public void accept(@io.reactivex.annotations.NonNull List<File> files) {
                        // Only the first compressed file is uploaded. The album is limited to
                        // setCount(1), and the camera yields one photo.
                        imgHeadPresenter.PostPicture(files.get(0), SPUtils.getInstance().getString("user_id"));
                    }
                }));

    }
    /**
     * Position 0 of the sheet opens the camera and position 1 opens the album.
     */
    private void ActionSheetDialog(){
        final String[] stringItems = {"拍照", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(this, stringItems, null);
        dialog.title("选择图片").titleTextSize_SP(14.5f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        // The authority string has to match the FileProvider declared for this
                        // app, or the camera cannot write its output file.
                        EasyPhotos.createCamera(PersonActivity.this)
                                .setFileProviderAuthority("com.milelio.qqks.fileprovider")
                                .start(100);
                        break;

                    case 1:
                        // Opens the album for a single image, with no camera tile inside it.
                        EasyPhotos.createAlbum(PersonActivity.this, false, GlideEngine.getInstance())
                                .setCount(1)
                                .start(101);
                        break;
                    default:
                        break;
                }
                // Dismisses the sheet after any choice, including an unknown position.
                dialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initUI.
        EventBus.getDefault().unregister(this);
        mDisposable.clear();
    }

    @Override
    public void showFailture(String message) {
        showToast(message);
    }

    /**
     * 获取个人信息
     */
    @Override
    public void showPersonCenten(PersonEntity personEntity) {
        // Replaces the placeholder or the previous profile, so the header always keeps exactly one
        // item.
        headerAdapter.getData().clear();
        headerAdapter.getData().add(personEntity);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * 成功获取到图片路径，调用更新接口
     */
    @Override
    public void showPostPitSuccess(BaseModelSecond baseModelSecond) {
        // Takes the first element of the upload reply's data as the stored image URL. A null or
        // empty list ends the flow silently.
        if (baseModelSecond.getData()!=null && baseModelSecond.getData().size()>0){
            String imageUrl = baseModelSecond.getData().get(0);
            imgHeadPresenter.ModifyPicture(imageUrl,SPUtils.getInstance().getString("user_id"));

        }
    }

    /**
     * 更新图片
     */
    @Override
    public void showModifyPitSuccess(BaseModel<String> baseModel) {
        showToast("更新成功..");
        // Fetches the profile again so the header shows the new image.
        getPerInfor();
    }

    @Override
    public void showFailturePit(String message) {
        showToast(message);
    }

    /**
     * This screen uses only profile and image callbacks, so the account and order callbacks are
     * left empty.
     */
    @Override
    public void showAccountList(AccountListEntyty entyty) {

    }

    @Override
    public void showAccountSuccess(UserAccount userAccount) {

    }

    @Override
    public void showOrderList(OrderAllEntity entity) {

    }

    @Override
    public void showSjxOrderList(SjxOrderEntity entity) {

    }
}
