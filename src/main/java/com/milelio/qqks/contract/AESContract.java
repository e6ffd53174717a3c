/*
 * Defines the MVP pair for two submissions: a presenter subclass, built on BaseRxPresenter with
 * the view and a ShopApi service, implements sumitASCData with four strings and sumitSjxData with
 * an IdentityData, and the view receives a string, a UserSendNoEntity, or an error message through
 * showASCFailture.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.entity.IdentityData;
import com.milelio.qqks.entity.UserSendNoEntity;

public interface AESContract {

    interface View extends BaseView {

        void showASCResult(String data);

        void showSjxSuccess(UserSendNoEntity userSendNoEntity);

        void showASCFailture(String error);

    }

    abstract class Presenter extends BaseRxPresenter<View, ShopApi> {

        public Presenter(View rootView, ShopApi service) {
            super(rootView, service);
        }

        public abstract void sumitASCData(String encryptData, String encryptKey, String userId, String signature);

        public abstract void sumitSjxData(IdentityData identityData);
    }

}
