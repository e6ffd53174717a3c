/*
 * Base for screens that use presenters: a subclass's setContentView(int) call binds views, fills
 * starter arguments, sets TAG, runs initUI then initData and registers the activity with
 * AppManager. Presenters registered through addPresenter or addRxPresenter receive pause, resume,
 * stop and destroy from the matching activity callbacks. onDestroy then empties both lists,
 * unbinds views and removes the activity from AppManager. The progress HUD created in onCreate
 * backs showProgress and hideProgress, while errors and toasts go out as short toasts.
 */
package com.velroro;

import activitystarter.ActivityStarter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velroro.presenter.BasePresenter;
import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.anthonycr.grant.PermissionsManager;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description Activity基类，业务逻辑相关
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {
    /** 日志输出标志 */
    protected String TAG;

    /** 初始化控件 */
    protected abstract void initUI();

    /** 初始化数据 */
    protected abstract void initData();

    /**
     * Created in onCreate, so showProgress and hideProgress work only after super.onCreate has
     * run.
     */
    SVProgressHUD mSVProgressHUD;

    //ButterKnife的解绑工具
    private Unbinder unbinder;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView because the annotated views exist only once the
        // layout is inflated, so initUI and initData then see bound fields.
        unbinder = ButterKnife.bind(this);
        // Fills starter-argument fields from the intent before initUI and initData read them; save
        // in onSaveInstanceState keeps them across recreation.
        ActivityStarter.fill(this);
        initTAG(this);
        initUI();
        initData();
        //添加当前activity到管理中
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ActivityStarter.save(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses call setContentView after super.onCreate, as ImageViewActivity does, so the
        // HUD already exists when initUI and initData run.
        mSVProgressHUD = new SVProgressHUD(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Presenters are notified after the framework callback, in registration order.
        for (BasePresenter presenter : presenterList) {
            presenter.stop();
        }
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        for (BasePresenter presenter : presenterList) {
            presenter.pause();
        }
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (BasePresenter presenter : presenterList) {
            presenter.resume();
        }
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSVProgressHUD != null) {
            if (mSVProgressHUD.isShowing()) {
                mSVProgressHUD.dismiss();
                mSVProgressHUD = null;
            }
        }
        for (BasePresenter presenter : presenterList) {
            presenter.destroy();
        }
        // Clearing after destroy keeps a destroyed presenter from getting further callbacks and
        // drops the activity's references to it.
        presenterList.clear();
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.destroy();
        }
        rxPresenterList.clear();

        // unbinder is set only in setContentView(int), so it stays null when that overload was
        // never called.
        if (unbinder != null) {
            unbinder.unbind();
        }

        //从管理中移除当前activity
        AppManager.getAppManager().destroyActivity(this);
    }

    /**
     * Field initializers create both lists before any lifecycle method runs; a presenter added
     * twice is called twice per callback, and remove drops only its first occurrence.
     */
    protected List<BasePresenter> presenterList = new LinkedList<>();
    protected List<BaseRxPresenter> rxPresenterList = new LinkedList<>();

    /**
     * 初始化日志输出标志
     */
    protected void initTAG(Context context) {
        // Uses the runtime class, so a subclass gets its own name, e.g. ImageViewActivity.
        TAG = context.getClass().getSimpleName();
    }

    public void addPresenter(BasePresenter presenter) {
        presenterList.add(presenter);
    }

    public void addRxPresenter(BaseRxPresenter presenter) {
        rxPresenterList.add(presenter);
    }

    public void removePresenter(BasePresenter presenter) {
        presenterList.remove(presenter);
    }

    public void removeBaseRxPresenter(BaseRxPresenter presenter) {
        rxPresenterList.remove(presenter);
    }

    /**
     * 显示对话框
     *
     * @param msg
     */
    @Override
    public void showProgress(String msg) {
        mSVProgressHUD.showWithStatus(msg);
    }

    /**
     * 隐藏对话框
     */
    @Override
    public void hideProgress() {
        mSVProgressHUD.dismiss();
    }

    /**
     * 显示错误信息
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to PermissionsManager so requests made through it learn which
        // permissions were granted.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

}
