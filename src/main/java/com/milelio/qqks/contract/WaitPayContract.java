/*
 * Defines the MVP pair for the payment stage: the abstract presenter, named Prsenter, is built on
 * BaseRxPresenter with the view and a ShopApi service and implements submitting a ZfbOrderData,
 * loading an order by serial number, cancelling with a remark, and submitting an evaluation. The
 * view has two failure callbacks, showResltFailt and showPayFailture, alongside its success
 * callbacks.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.utils.alipay.ZfbOrderData;

public interface WaitPayContract {

    interface View extends BaseView {
        void showResultPayOrder(String data);

        void showResltFailt(String message);

        void showResultPay(AccountEntity entity);

        void showPayFailture(String message);

        void showCancelSuccess(String message);

        void showPingJia(EvaluateEntity data);
    }

    abstract class Prsenter extends BaseRxPresenter<View, ShopApi> {
        public Prsenter(View rootView, ShopApi service) {
            super(rootView, service);
        }

        public abstract void sumitPayOrder(ZfbOrderData data);

        public abstract void getOrder(String serialNumber);

        public abstract void cancelOrder(String remark, String serialNumber);

        /**
         * The star rating and label code are passed as strings together with the comment text,
         * serial number and user id.
         */
        public abstract void sumitPingJia(String commentLablCode, String comment, String serialNumber, String star, String userId);
    }
}
