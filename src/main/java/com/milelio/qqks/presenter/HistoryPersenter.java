/*
 * Requests a page of past addresses from one of two shop-model endpoints, using the same JSON body
 * shape for both. It passes the HistoryEntity payload or a failure message to the view. Neither
 * method shows a progress indicator. The caller drives paging by supplying pageNum and pageSize as
 * strings.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.HistoryContract;
import com.milelio.qqks.entity.HistoryEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HistoryPersenter extends HistoryContract.Presenter {
    /**
     * Media type for both paged request bodies.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public HistoryPersenter(HistoryContract.View view, ShopApi model) {
        super(view, model);
    }

    @Override
    public void getHistoryData(String judge, String pageNum, String pageSize, String userId) {
        JSONObject object=new JSONObject();
        try{
            // judge is always sent as the string "0". The judge argument is not read, so changing
            // what callers pass has no effect on the request.
            object.put("judge","0");
            // Page values stay strings, so they are serialised as JSON strings such as "1", not
            // numbers.
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("userId",userId);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        // Code 0 forwards getData() as is, which may be null; any other code shows the server
        // message.
        subscribeOn(model.needHistoryAddress(body), new ApiObserver<BaseModel<HistoryEntity>>() {
            @Override
            protected void onError(ApiException e) {
                view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<HistoryEntity> model) {
                if(model.getCode()==0)
                {
                    view.showHistoryResult(model.getData());
                }else {

                    view.showFailture(model.getMessage());
                }
            }
        });
    }

    @Override
    public void getHistorySjxAdress(String judge, String pageNum, String pageSize, String userId) {
        JSONObject object=new JSONObject();
        try{
            // Same fixed judge value and body as getHistoryData. Only the endpoint,
            // sjxHistoryAddress, and the success callback differ.
            object.put("judge","0");
            object.put("pageNum",pageNum);
            object.put("pageSize",pageSize);
            object.put("userId",userId);
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        subscribeOn(model.sjxHistoryAddress(body), new ApiObserver<BaseModel<HistoryEntity>>() {
            @Override
            protected void onError(ApiException e) {
                view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<HistoryEntity> model) {
                if(model.getCode()==0)
                {
                    view.showHistorySjxResult(model.getData());
                }else {
                    view.showFailture(model.getMessage());
                }
            }
        });
    }
}
