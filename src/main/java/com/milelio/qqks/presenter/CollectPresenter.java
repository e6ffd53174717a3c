/*
 * Posts two JSON requests through the user model and reports each outcome to the view, treating
 * response code 0 as success. getCollect runs with no progress indicator, while getPaiSend shows
 * one and hides it on both success and error. Both paths share the same failure callback, so the
 * view cannot tell from it which request failed.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.CollectContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectPresenter extends CollectContract.Presenter {
    /**
     * Media type for every JSON body this presenter builds.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public CollectPresenter(CollectContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void getCollect(String imgsUrl, String isReal, String serialNumber, String userId) {
        // No progress is shown for this request, so neither callback needs to hide one.
        JSONObject object=new JSONObject();
        try {
            object.put("imgsUrl",imgsUrl);
            object.put("isReal",isReal);
            object.put("serialNumber",serialNumber);
            object.put("userId",userId);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        // The raw BaseModel type means the success handler gets the whole response, not a typed
        // payload.
        subscribeOn(model.getCollect(body), new ApiObserver<BaseModel>() {
            @Override
            protected void onError(ApiException e) {
                view.showFairlLanJianTure(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel model) {
                if(model.getCode()==0)
                {
                    // Passes the entire response object to the view rather than its data field.
                    view.showLanJianResult(model);
                }else {
                    view.showFairlLanJianTure(model.getMessage());
                }

            }
        });
    }

    @Override
    public void getPaiSend(String serialnumber, String userId, String tripId) {
        view.showProgress("请稍后...");
        JSONObject object=new JSONObject();
        try {
            // The lower-case serialnumber parameter is sent under the camel-case key serialNumber.
            object.put("serialNumber",serialnumber);
            object.put("userId",userId);
            object.put("tripId",tripId);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        subscribeOn(model.getPaiSend(body), new ApiObserver<BaseModel>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFairlLanJianTure(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    view.showPaiSendResult(model);
                }else {
                    view.showFairlLanJianTure(model.getMessage());
                }
            }
        });
    }
}
