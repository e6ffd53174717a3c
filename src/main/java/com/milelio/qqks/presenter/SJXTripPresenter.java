/*
 * Handles trips through UserApi: publishing a trip, loading its details, cancelling, listing
 * matches and taking an order. Each method that sends data builds an org.json JSONObject, wraps
 * its text in a RequestBody with the JSON media type and passes the model call to subscribeOn. The
 * ApiObserver callbacks hide the progress indicator and treat code 0 as success, passing the data
 * to a view method; other codes and ApiExceptions go to showFailture. Some methods turn code 0
 * with null data into a fixed failure message.
 */
package com.milelio.qqks.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.SJXTripContract;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.SjxPublicTripEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TripDetailEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SJXTripPresenter extends SJXTripContract.Presenter {
    /**
     * Media type shared by every request body this presenter builds.
     */
    MediaType JSON = MediaType. parse( "application/json; charset=utf-8" ) ;
    public SJXTripPresenter(SJXTripContract.View view, UserApi model) {
        super(view, model);
    }
    /**
     * Copies the 14 trip fields into the request JSON. In org.json, a null value passed to put
     * removes the key instead of storing it, and a failing put stops the rest of the fields from
     * being added.
     */
    @Override
    public void publicTrip (SjxPublicTripEntity sjxPublicTripEntity) {
        JSONObject param = new JSONObject();
        try {
            param.put("endAddress" ,sjxPublicTripEntity.getEndAddress());
            param.put("endCity" ,sjxPublicTripEntity.getEndCity());
            param.put("endLat" ,sjxPublicTripEntity.getEndLat());
            param.put("endLng" ,sjxPublicTripEntity.getEndLng());
            param.put("endSuppleAddress" ,sjxPublicTripEntity.getEndSuppleAddress());
            param.put("endTime" ,sjxPublicTripEntity.getEndTime());
            param.put("region" ,sjxPublicTripEntity.getRegion());
            param.put("startAddress" ,sjxPublicTripEntity.getStartAddress());
            param.put("startCity" ,sjxPublicTripEntity.getStartCity());
            param.put("startLat" ,sjxPublicTripEntity.getStartLat());
            param.put("startLng" ,sjxPublicTripEntity.getStartLng());
            param.put("startSuppleAddress" ,sjxPublicTripEntity.getStartSuppleAddress());
            param.put("startTime" ,sjxPublicTripEntity.getStartTime());
            param.put("userId" ,sjxPublicTripEntity.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is built after the try block, so the request is sent even if filling the fields
        // stopped partway.
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        view.showProgress("请稍后...");
        subscribeOn(model.PostpublicTrip(requestBody), new ApiObserver <BaseModel <String>>() {
            @Override
            protected void onSuccees(BaseModel <String> stringBaseModel) {
                view.hideProgress();
                if (stringBaseModel.getCode() == 0) {
                    // The string data returned by PostpublicTrip is handed to the view without a
                    // null check.
                    view.showTripSuccess(stringBaseModel.getData());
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
    /**
     * Loads one trip by id and shows a progress indicator until either callback runs.
     */
    @Override
    public void tripDetailed (String tripId) {
        view.showProgress("请稍后...");
        subscribeOn(model.getTripDetailed(tripId), new ApiObserver <BaseModel <TripDetailEntity>>() {
            @Override
            protected void onSuccees(BaseModel <TripDetailEntity> tripDetailEntityBaseModel) {
                view.hideProgress();
                if (tripDetailEntityBaseModel.getCode() ==0){
                    // Code 0 with no data is reported as a fixed failure message instead of
                    // calling showTtipDetailed with null.
                    if (tripDetailEntityBaseModel.getData()==null){
                        view.showFailture("查询行程失败，请联系管理员");
                    }else {
                        view.showTtipDetailed(tripDetailEntityBaseModel.getData());
                    }
                }else {
                    view.showFailture(tripDetailEntityBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }
        });
    }
    /**
     * The serial number is sent only when it is non-blank. For example, serialNumber "" gives a
     * body with only cancelCause, tripId and userId; the other three keys are always put.
     */
    @Override
    public void cancelOrder (String cancelCause, String serialNumber, String tripId, String userId) {
        JSONObject param = new JSONObject();
        try {
            if (!StringUtils.isTrimEmpty(serialNumber))param.put("serialNumber" ,serialNumber);
            param.put("cancelCause" ,cancelCause);
            param.put("tripId" ,tripId);
            param.put("userId" ,userId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        view.showProgress("请稍后...");
        subscribeOn(model.getCancel(requestBody), new ApiObserver <BaseModel <String>>() {
            @Override
            protected void onSuccees(BaseModel <String> stringBaseModel) {
                view.hideProgress();
                if (stringBaseModel.getCode() ==0){
                    view.showCancelTirpId(stringBaseModel.getData());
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
    /**
     * All five paging and filter values are sent as JSON string values in the body, not as query
     * parameters.
     */
    @Override
    public void matchSquare (String pageNum, String pageSize, String region, String sortType, String tripId) {
        JSONObject param = new JSONObject();
        try {
            param.put("pageNum" ,pageNum);
            param.put("pageSize" ,pageSize);
            param.put("region" ,region);
            param.put("sortType" ,sortType);
            param.put("tripId" ,tripId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        subscribeOn(model.matchSquare(requestBody), new ApiObserver <BaseModel <MatchSquareEntity>>() {
            @Override
            protected void onSuccees(BaseModel <MatchSquareEntity> matchSquareEntityBaseModel) {
                view.hideProgress();
                if (matchSquareEntityBaseModel.getCode() ==0){
                    // Code 0 with null data is shown as a fixed failure message instead of an
                    // empty list.
                    if (matchSquareEntityBaseModel.getData()!=null){
                        view.showMatchSquare(matchSquareEntityBaseModel.getData());
                    }else {
                        view.showFailture("暂无数据");
                    }
                }else {
                    view.showFailture(matchSquareEntityBaseModel.getMessage());
                }
            }

            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }
        });
    }
    /**
     * Sends serialNumber, tripId and userId to take an order, showing progress before the body is
     * built.
     */
    @Override
    public void takeOrder (String serialNumber, String tripId, String userId) {
        view.showProgress("请稍后..");
        JSONObject param = new JSONObject();
        try {
            param.put("serialNumber", serialNumber);
            param.put("tripId", tripId);
            param.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody. create(JSON , param . toString()) ;
        subscribeOn(model.takeOrder(requestBody), new ApiObserver <BaseModel <TakeOrderEntity>>() {
            @Override
            protected void onSuccees(BaseModel <TakeOrderEntity> takeOrderEntityBaseModel) {
                view.hideProgress();
                if (takeOrderEntityBaseModel.getCode() == 0) {
                    // The TakeOrderEntity is passed on without a null check.
                    view.showTakeOrder(takeOrderEntityBaseModel.getData());
                }else {
                    view.showFailture(takeOrderEntityBaseModel.getMessage());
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
