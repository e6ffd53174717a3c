/*
 * Defines the MVP pair for paged history: a presenter subclass, built on BaseRxPresenter with the
 * view and a ShopApi service, implements getHistoryData and getHistorySjxAdress, which take the
 * same judge, page number, page size and user id strings. The view has a HistoryEntity callback
 * for each query and showFailture for an error message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.entity.HistoryEntity;

public interface HistoryContract {

    interface View extends BaseView {
        void showHistoryResult(HistoryEntity entity);

        void showFailture(String message);

        void showHistorySjxResult(HistoryEntity historyEntity);
    }

    abstract class Presenter extends BaseRxPresenter<HistoryContract.View, ShopApi> {
        public Presenter(HistoryContract.View rootView, ShopApi service) {
            super(rootView, service);
        }

        public abstract void getHistoryData(String judge, String pageNum, String pageSize, String userId);

        public abstract void getHistorySjxAdress(String judge, String pageNum, String pageSize, String userId);
    }

}
