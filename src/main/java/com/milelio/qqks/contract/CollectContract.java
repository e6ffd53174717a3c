/*
 * Defines the MVP pair for two serial-number actions: a presenter subclass, built on
 * BaseRxPresenter with the view and a UserApi service, implements getCollect with image URLs, a
 * flag, a serial number and a user id, and getPaiSend with a serial number, user id and trip id;
 * the view gets a BaseModel for each, or an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;

public interface CollectContract {

    interface View extends BaseView {

        void showLanJianResult(BaseModel data);

        void showPaiSendResult(BaseModel result);

        void showFairlLanJianTure(String error);
    }

    abstract class Presenter extends BaseRxPresenter<CollectContract.View, UserApi> {
        public Presenter(CollectContract.View rootView, UserApi service) {
            super(rootView, service);
        }

        public abstract void getCollect(String imgsUrl, String isReal, String serialNumber, String userId);

        public abstract void getPaiSend(String serialnumber, String userId, String tripId);
    }
}
