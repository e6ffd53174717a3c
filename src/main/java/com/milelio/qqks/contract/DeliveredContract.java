/*
 * Defines the MVP pair for one order lookup: a presenter subclass, built on BaseRxPresenter with
 * the view and a BillApi service, implements getDeliver for an order id, and the view receives an
 * UnderWayEntity through showResult or a message through showFailture.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.entity.UnderWayEntity;

public interface DeliveredContract {

    interface View extends BaseView {
        void showResult(UnderWayEntity data);

        void showFailture(String message);

    }

    abstract class Presenter extends BaseRxPresenter<DeliveredContract.View, BillApi> {
        public Presenter(DeliveredContract.View rootView, BillApi service) {
            super(rootView, service);
        }

        public abstract void getDeliver(String orderId);
    }
}
