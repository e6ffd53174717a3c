/*
 * Defines the MVP pair for trips: a presenter subclass, built on BaseRxPresenter with the view and
 * a UserApi service, implements publishing a trip from an SjxPublicTripEntity, reading a trip's
 * details, cancelling and taking an order by serial number, trip id and user id, and listing
 * matches. The view has a typed callback for each outcome, with showFailture carrying an error
 * message.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.SjxPublicTripEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TripDetailEntity;

public interface SJXTripContract {
    interface View extends BaseView {

        void showTripSuccess(String data);

        void showTtipDetailed(TripDetailEntity entity);

        void showFailture(String message);

        void showCancelTirpId(String message);

        void showTakeOrder(TakeOrderEntity responseBody);

        void showMatchSquare(MatchSquareEntity body);
    }

    abstract class Presenter extends BaseRxPresenter<SJXTripContract.View, UserApi> {
        public Presenter(SJXTripContract.View rootView, UserApi service) {
            super(rootView, service);
        }

        public abstract void publicTrip(SjxPublicTripEntity data);

        public abstract void tripDetailed(String tripId);

        public abstract void cancelOrder(String cancelCause, String serialNumber, String tripId, String userId);

        public abstract void takeOrder(String serialNumber, String tripId, String userId);

        /**
         * Every argument, including page number, page size and sort type, is a string, so callers
         * format numbers before calling.
         */
        public abstract void matchSquare(String pageNum, String pageSize, String region, String sortType, String tripId);
    }
}
