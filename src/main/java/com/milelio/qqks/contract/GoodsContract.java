/*
 * Defines the MVP pair for loading goods: a GoodsPresenter subclass, constructed with the view and
 * a UserApi service, implements getShopName with no arguments, and the view receives a list of
 * GoodsEntity through showGoodsInfor or a message through showGoodsFailture.
 */
package com.milelio.qqks.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.entity.GoodsEntity;

import java.util.List;

public interface GoodsContract {
    interface GoodsView extends BaseView {
        void showGoodsInfor(List<GoodsEntity> data);

        void showGoodsFailture(String message);
    }

    abstract class GoodsPresenter extends BaseRxPresenter<GoodsView, UserApi> {
        public GoodsPresenter(GoodsView rootView, UserApi service) {
            super(rootView, service);
        }

        public abstract void getShopName();
    }
}
