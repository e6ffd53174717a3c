/*
 * Loads one record by id through the bill model and hands either its payload or an error message
 * to the view, with a loading indicator shown for the duration.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.BillApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.DeliveredContract;
import com.milelio.qqks.entity.UnderWayEntity;

public class DeliveredPresenter extends DeliveredContract.Presenter {
    public DeliveredPresenter(DeliveredContract.View view, BillApi model) {
        super(view, model);
    }

    @Override
    public void getDeliver(String id) {
        view.showProgress("正在加载...");
        // The id goes straight to getUnderWay as an argument, unlike the JSON-posting presenters,
        // so no request body is built.
        subscribeOn(model.getUnderWay(id), new ApiObserver<BaseModel<UnderWayEntity>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<UnderWayEntity> model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    // Code 0 with a null data field still reaches showResult, so the view must
                    // accept null.
                    view.showResult(model.getData());
                }else {
                    view.showFailture(model.getMessage());
                }
            }
        });
    }
}
