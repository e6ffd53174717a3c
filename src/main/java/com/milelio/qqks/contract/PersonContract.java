/*
 * Defines the MVP pair for a user's personal area: a presenter subclass, built on BaseRxPresenter
 * with the view and a BillApi service, implements five queries keyed by user id, three of them
 * paged. The view offers one callback per result type, from PersonEntity to SjxOrderEntity, plus
 * showFailture for an error message; which callback a query reaches is decided by the implementing
 * presenter.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UserAccount;

public interface PersonContract {

    interface View extends BaseView {
        void showPersonCenten(PersonEntity entity);

        void showFailture(String messssage);

        void showOrderList(OrderAllEntity orderEntity);

        void showAccountSuccess(UserAccount userAccount);

        void showAccountList(AccountListEntyty accountListEntyty);

        void showSjxOrderList(SjxOrderEntity sjxOrderEntity);
    }

    abstract class Presenter extends BaseRxPresenter<View, BillApi> {
        public Presenter(View rootView, BillApi service) {
            super(rootView, service);
        }

        public abstract void getPersonalCenter(String userId);

        /**
         * Paging values travel as strings; this call puts a status filter between page number and
         * page size, so its argument order differs from getAccountList.
         */
        public abstract void getOrderList(String userId, String pageNum, String status, String pageSize);

        public abstract void getAccount(String userId);

        public abstract void getAccountList(String userId, String pageNum, String pageSize);

        public abstract void getSjxOrderList(String userId, String pageNum, String region, String pageSize);
    }


}
