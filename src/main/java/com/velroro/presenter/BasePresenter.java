/*
 * Base presenter holding the view and model passed to its constructor; resume marks it attached,
 * and destroy clears that flag and drops both references.
 */
package com.velroro.presenter;

import com.velroro.model.IModel;
import com.velroro.view.BaseView;

/**
 * 子类实现UI生命周期相关
 * @param <V>
 * @param <M>
 */
public abstract class BasePresenter<V extends BaseView, M extends IModel> implements IPresenterLifecycle{

    protected V view;
    protected M model;
    protected boolean isAttach;

    public BasePresenter(V view, M model){
        this.view = view;
        this.model = model;
    }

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
        // After destroy, subclasses must expect view and model to be null.
        view = null;
        model = null;
    }

}
