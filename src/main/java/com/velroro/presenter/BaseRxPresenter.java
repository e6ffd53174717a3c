/*
 * Presenter base like BasePresenter, but with an unbounded model type and a helper that runs an
 * RxJava Observable on the io scheduler. That helper delivers results on the Android main thread
 * and ends the stream when the bound activity or fragment is destroyed. The attach flag and
 * references follow resume and destroy in the same way.
 */
package com.velroro.presenter;

import com.velroro.view.BaseView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置网络请求生命周期统一
 *该类使用前需要引入rxlifecycle
 * @param <V>
 */
public abstract class BaseRxPresenter<V extends BaseView, M> implements IPresenterLifecycle{

    public BaseRxPresenter(V view, M model){
        this.view = view;
        this.model = model;
    }

    protected V view;
    protected M model;
    protected boolean isAttach;

    @Override
    public void resume() {
        isAttach = true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        isAttach = false;
        view = null;
        model = null;
    }

    /**
     * 绑定界面销毁事件后，在io线程订阅、主线程回调
     * @param observable
     * @param mObserver
     */
    public void subscribeOn(Observable observable, Observer mObserver){
       // Only views that are an RxAppCompatActivity or an RxFragment get the destroy binding; any
       // other view, or a null one after destroy, subscribes unbound.
       if(this.view instanceof RxAppCompatActivity){
           observable = observable.compose(((RxAppCompatActivity)view).bindUntilEvent(ActivityEvent.DESTROY));
       }else if(this.view instanceof RxFragment){
           observable = observable.compose(((RxFragment)view).bindUntilEvent(FragmentEvent.DESTROY));
       }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}
