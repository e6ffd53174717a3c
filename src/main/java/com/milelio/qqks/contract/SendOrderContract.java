/*
 * Defines the MVP pair for saving an order: a presenter subclass, built on BaseRxPresenter with
 * the view and a ShopApi service, implements saveOrder with a SaveOrderData, and the view gets a
 * string result through showResultOrder or an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.data.SaveOrderData;

public interface SendOrderContract {
    interface View extends BaseView {
        void showResultOrder(String s);

        void showFailture(String message);
    }

    abstract class Presenter extends BaseRxPresenter<SendOrderContract.View, ShopApi> {
        public Presenter(SendOrderContract.View rootView, ShopApi service) {
            super(rootView, service);
        }

        public abstract void saveOrder(SaveOrderData data);
    }
}
