/*
 * Defines the MVP pair for sending a remark keyed by a serial number: a presenter subclass, built
 * on BaseRxPresenter with the view and a ShopApi service, implements sumitAdvice with the serial
 * number and remark text, and the view gets a RemarkEntity or an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.entity.RemarkEntity;

public interface RemarkContract {
    interface View extends BaseView {

        void showAdviceSuccess(RemarkEntity data);

        void showErrorFailture(String message);
    }

    abstract class Presenter extends BaseRxPresenter<RemarkContract.View, ShopApi> {
        public Presenter(RemarkContract.View rootView, ShopApi service) {
            super(rootView, service);
        }

        public abstract void sumitAdvice(String serialNumber, String remark);
    }
}
