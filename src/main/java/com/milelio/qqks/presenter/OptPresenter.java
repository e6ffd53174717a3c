/*
 * Submits a feedback text for a user as JSON through the user model. It shows a progress indicator
 * while waiting and reports success or the failure message to the view.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.UserApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.OptContract;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class OptPresenter extends OptContract.Presenter{
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public OptPresenter(OptContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void sumitOpinion(String userId, String content) {
        JSONObject object=new JSONObject();
        try{
            object.put("userId",userId);
            // The content is sent under the key feebackContent exactly as spelled, and userId is
            // the only other field.
            object.put("feebackContent",content);
        }catch (JSONException e ){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        // Progress starts only after the body is built. A failed put is just printed, so the
        // request still goes out.
        view.showProgress("请稍后...");
        subscribeOn(model.getOptBack(body), new ApiObserver<BaseModel<String>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<String> stringBaseModel) {
                view.hideProgress();
                if(stringBaseModel.getCode()==0)
                {
                    view.showOptSuccess(stringBaseModel);
                }else {
                    view.showFailture(stringBaseModel.getMessage());
                }

            }
        });
    }
}
