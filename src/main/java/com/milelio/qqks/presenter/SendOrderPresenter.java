/*
 * Builds a JSON order body from the public fields of SaveOrderData and posts it with
 * ShopApi.saveOrder. A progress indicator is shown first and hidden in both callbacks. Code 0
 * passes the returned string to showResultOrder; any other code, or an ApiException, goes to
 * showFailture.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.SendOrderContract;
import com.milelio.qqks.data.SaveOrderData;
import com.milelio.qqks.utils.maputil.ListUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SendOrderPresenter extends SendOrderContract.Presenter {
    /**
     * Media type used for the order request body.
     */
    MediaType JSON = MediaType. parse( "application/json; charset=utf-8" ) ;
    public SendOrderPresenter(SendOrderContract.View view, ShopApi model) {
        super(view, model);
    }
    @Override
    public void saveOrder (SaveOrderData saveOrderData) {
        view.showProgress("请稍后...");
        JSONObject param = new JSONObject();
        try {
           // When imgPath is non-null, it is first stored as the list object itself.
           if (saveOrderData.imgPath!=null)param.put("imgPath" , saveOrderData.imgPath);
            param.put("distance" , saveOrderData.distance);
            param.put("exceptArriveTime" , saveOrderData.exceptArriveTime);
            param.put("expectGetTime" , saveOrderData.expectGetTime);
            param.put("fCity" , saveOrderData.fCity);
            param.put("fLat" , saveOrderData.fLat);
            param.put("fLon" , saveOrderData.fLon);
            param.put("sendAddress" , saveOrderData.sendAddress);
            param.put("fsuppleAddress" , saveOrderData.fsuppleAddress);
            param.put("identityId" , saveOrderData.identityId);
            param.put("itemCode" , saveOrderData.itemCode);
            param.put("receiveAddress" , saveOrderData.receiveAddress);
            param.put("receiveName" , saveOrderData.receiveName);
            param.put("receivePhone" , saveOrderData.receivePhone);
            param.put("packageValue" , saveOrderData.packageValue);
            param.put("region" , saveOrderData.region);
            param.put("sCity" , saveOrderData.sCity);
            param.put("sLat" , saveOrderData.sLat);
            param.put("sLon" , saveOrderData.sLon);
            param.put("sendName" , saveOrderData.sendName);
            param.put("sendPhone" , saveOrderData.sendPhone);
            param.put("ssuppleAddress" , saveOrderData.ssuppleAddress);
            param.put("userId" , saveOrderData.userId);
            param.put("weight" , saveOrderData.weight);
            // A non-empty list replaces the earlier imgPath value with the string from
            // ListUtil.convertListToString, because put overwrites an existing key. An empty list
            // keeps the raw list from the first put.
            if (saveOrderData.imgPath!=null&&saveOrderData.imgPath.size()>0)param.put("imgPath" , ListUtil.convertListToString(saveOrderData.imgPath));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built outside the try block, so a JSONException only drops the fields after
        // the failing put and the order is still sent.
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        subscribeOn(model.saveOrder(requestBody), new ApiObserver <BaseModel <String>>() {
            @Override
            protected void onSuccees(BaseModel <String> stringBaseModel) {
                view.hideProgress();
                if (stringBaseModel.getCode() == 0){
                    view.showResultOrder(stringBaseModel.getData());
                }else {
                    view.showFailture(stringBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }
        });
    }
}
