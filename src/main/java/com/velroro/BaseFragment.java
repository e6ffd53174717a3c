/*
 * Fragment counterpart of the activity base: onCreate stores the host activity as mContext and
 * sets TAG, and onViewCreated binds views to the inflated view. onActivityCreated then runs initUI
 * before initData, so both see bound views. Presenters added through addPresenter or
 * addRxPresenter get resume, pause and stop with the fragment and are destroyed and dropped in
 * onDestroy, while views are unbound earlier in onDestroyView. Progress is shown through the
 * static MLoadingDialog calls and errors as short toasts.
 */
package com.velroro;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velroro.presenter.BasePresenter;
import com.velroro.presenter.BaseRxPresenter;
import com.velroro.ui.widget.MLoadingDialog;
import com.velroro.view.BaseView;
import com.blankj.utilcode.util.ToastUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.LinkedList;
import java.util.List;

/**
 * @Description Fragment基类，业务逻辑相关
 */
public abstract class BaseFragment extends RxFragment implements BaseView {
    /**
     * 上下文
     */
    protected Context mContext;
    /**
     * 日志输出标志
     */
    protected String TAG;

    /**
     * Registration order is kept; the same presenter added twice is notified twice, and remove
     * takes out only its first occurrence.
     */
    protected List<BasePresenter> presenterList = new LinkedList<>();
    protected List<BaseRxPresenter> rxPresenterList = new LinkedList<>();

    //ButterKnife的解绑工具
    private Unbinder unbinder;

    /**
     * 初始化控件
     */
    protected abstract void initUI();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化日志输出标志
     */
    protected void initTAG(Fragment fragment) {
        TAG = fragment.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is attached by onCreate, so getActivity returns the host here.
        mContext = getActivity();
        initTAG(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the superclass's view unchanged; a subclass supplies its own layout by
        // overriding this.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so initUI can use the fields bound there.
        initUI();
        initData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragment views belong to the inflated root, not to the activity, so binding targets
        // view.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (BasePresenter presenter : presenterList) {
            presenter.resume();
        }
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        for (BasePresenter presenter : presenterList) {
            presenter.stop();
        }
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        for (BasePresenter presenter : presenterList) {
            presenter.pause();
        }
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and clearing happen on fragment destruction, after the view has already been
        // unbound in onDestroyView.
        for (BasePresenter presenter : presenterList) {
            presenter.destroy();
        }
        presenterList.clear();
        for (BaseRxPresenter presenter : rxPresenterList) {
            presenter.destroy();
        }
        rxPresenterList.clear();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding here rather than in onDestroy follows the view's lifetime: a fragment can
        // outlive its view and get a new one, which onViewCreated binds again.
        if (unbinder != null) {
            unbinder.unbind();
        }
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

    public void removeRxPresenter(BaseRxPresenter presenter) {
        rxPresenterList.remove(presenter);
    }

    /**
     * 显示对话框
     *
     * @param msg
     */
    @Override
    public void showProgress(String msg) {
        // Shows the dialog over the host activity.
        MLoadingDialog.show(getActivity(), msg);
    }

    /**
     * 隐藏对话框
     */
    @Override
    public void hideProgress() {
        // Checks isShow first, so hiding when nothing is shown skips the dismiss call.
        if (MLoadingDialog.isShow()) {
            MLoadingDialog.dismiss();
        }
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

    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

}
