/*
 * Contract for views that can show and hide a progress message and report an error text.
 */
package com.velroro.view;

/**
 * 视图基类
 */
public interface BaseView {

    void showProgress(String msg);

    void hideProgress();

    void showError(String msg);
}
