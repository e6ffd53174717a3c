/*
 * Defines the MVP pair for a trip list: a presenter subclass, built on BaseRxPresenter with the
 * view and a UserApi service, implements getTraveList by trip type and user id and getUpdataOrder
 * by serial number and tip. The view gets a BaseModel<TraveEntity>, a BaseModel<TipEntity>, or an
 * error message through showTraveListFail.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.entity.TipEntity;
import com.milelio.qqks.entity.TraveEntity;

public interface TraveListContract {

    interface View extends BaseView {

        void showTraveSuccess(BaseModel<TraveEntity> data);

        void showTraveListFail(String message);

        void showUpdataOrder(BaseModel<TipEntity> data);
    }

    abstract class Presenter extends BaseRxPresenter<TraveListContract.View, UserApi> {
        public Presenter(TraveListContract.View rootView, UserApi service) {
            super(rootView, service);
        }

        public abstract void getTraveList(String tripType, String userId);

        public abstract void getUpdataOrder(String serialNumber, String tip);
    }


}
