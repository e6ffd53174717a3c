/*
 * Fetches the goods list through the user model with no parameters and shows either the list or
 * the failure message, hiding the loading indicator in both callbacks.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.GoodsContract;
import com.milelio.qqks.entity.GoodsEntity;

import java.util.List;

public class GoodsPresenter extends GoodsContract.GoodsPresenter {
    public GoodsPresenter(GoodsContract.GoodsView view, UserApi model) {
        super(view, model);
    }

    @Override
    public void getShopName() {
        view.showProgress("正在加载...");
        subscribeOn(model.getShopThing(), new ApiObserver<BaseModel<List<GoodsEntity>>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showGoodsFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<List<GoodsEntity>> listBaseModel) {
                view.hideProgress();
                // Success needs both code 0 and a non-null list, so an empty list still counts as
                // success. Code 0 with null data falls to the failure branch and shows the
                // server's message.
                if(listBaseModel.getCode()==0&&listBaseModel.getData()!=null)
                {
                    view.showGoodsInfor(listBaseModel.getData());
                }else {
                    view.showGoodsFailture(listBaseModel.getMessage());
                }
            }
        });
    }
}
