/*
 * Loads a user's trip list and changes the tip on an order through UserApi. Each method shows a
 * progress indicator, runs the model call through subscribeOn and hides the indicator in both
 * ApiObserver callbacks. On code 0 it passes the whole BaseModel, not just its data, to the view;
 * other codes and errors go to showTraveListFail.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.TraveListContract;
import com.milelio.qqks.entity.TipEntity;
import com.milelio.qqks.entity.TraveEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class TraveListPresenter extends TraveListContract.Presenter {
    /**
     * Media type used for the tip-update request body.
     */
    MediaType JSON = MediaType. parse( "application/json; charset=utf-8" ) ;
    public TraveListPresenter(TraveListContract.View view, UserApi model) {
        super(view, model);
    }
    /**
     * The first two arguments to getTravlList are always the literal "1", whatever the caller
     * passes; only tripType and userId vary.
     */
    @Override
    public void getTraveList (String tripType, String userId) {
        view.showProgress("请稍后..");
        subscribeOn(model.getTravlList("1","1",tripType,userId), new ApiObserver <BaseModel <TraveEntity>>() {
            @Override
            protected void onSuccees(BaseModel <TraveEntity> travelEntityBaseModel) {
                view.hideProgress();
                if (travelEntityBaseModel.getCode() == 0) {
                    view.showTraveSuccess(travelEntityBaseModel);
                }else {
                    view.showTraveListFail(travelEntityBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showTraveListFail(e.getMessage());
            }
        });

    }
    /**
     * Sends serialNumber and tip as a JSON body, and uses the same showTraveListFail for its
     * failures as the list request, so the view cannot tell which call failed.
     */
    @Override
    public void getUpdataOrder (String serialNumber, String tip) {
        JSONObject param = new JSONObject();
        try {
            param.put("serialNumber", serialNumber);
            param.put("tip", tip);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        view.showProgress("请稍后...");
        subscribeOn(model.modifyTip(requestBody), new ApiObserver <BaseModel <TipEntity>>() {
            @Override
            protected void onSuccees(BaseModel <TipEntity> tipEntityBaseModel) {
                view.hideProgress();
                if (tipEntityBaseModel.getCode() == 0){
                    view.showUpdataOrder(tipEntityBaseModel);
                }else {
                    view.showTraveListFail(tipEntityBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showTraveListFail(e.getMessage());
            }
        });
    }
}
