/*
 * Sends a remark for one serial number to ShopApi as a JSON body. It shows a progress indicator
 * until the callback runs, then passes the returned RemarkEntity to the view or reports the
 * failure through showErrorFailture.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.RemarkContract;
import com.milelio.qqks.entity.RemarkEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RemarkPresenter extends RemarkContract.Presenter {
    /**
     * Media type given to every request body built in this presenter.
     */
    MediaType JSON = MediaType. parse( "application/json; charset=utf-8" ) ;
    public RemarkPresenter(RemarkContract.View view, ShopApi model) {
        super(view, model);
    }
    @Override
    public void sumitAdvice (String serialNumber, String remark) {
        view.showProgress("请稍后...");
        JSONObject param = new JSONObject();
        // A JSONException is only printed, and the request is still sent with whatever keys were
        // added before it.
        try {
            param.put("serialNumber", serialNumber);
            param.put("remark", remark);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        subscribeOn(model.sumitAdvice(requestBody), new ApiObserver <BaseModel <RemarkEntity>>() {
            @Override
            protected void onSuccees(BaseModel <RemarkEntity> remarkEntityBaseModel) {
                view.hideProgress();
                // Success needs both code 0 and non-null data; otherwise the server message, which
                // may be null, goes to showErrorFailture.
                if (remarkEntityBaseModel.getCode() == 0 && remarkEntityBaseModel.getData()!=null){
                    view.showAdviceSuccess(remarkEntityBaseModel.getData());
                }else {
                    view.showErrorFailture(remarkEntityBaseModel.getMessage());
                }

            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showErrorFailture(e.getMessage());
            }
        });
    }
}
