/*
 * Builds JSON request bodies for two submissions, sends each through the shop model's observable
 * via subscribeOn, and routes the outcome back to the view. Each call shows a progress indicator
 * first and hides it on every outcome before reporting. A response code of 0 counts as success;
 * any other code, or a transport error, goes to showASCFailture with its message. The view and
 * model reach the base presenter through the constructor.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.AESContract;
import com.milelio.qqks.entity.IdentityData;
import com.milelio.qqks.entity.UserSendNoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AECPresenter extends AESContract.Presenter {
    /**
     * Media type shared by both JSON bodies, so RequestBody.create sends the object's text as
     * UTF-8 JSON.
     */
    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    public AECPresenter(AESContract.View view, ShopApi model) {
        super(view, model);
    }

    @Override
    public void sumitASCData(String encryptData, String encryptKey, String userId,String signature) {
        view.showProgress("请稍后...");
        // Keys are the server field names, and userId travels under "id". A null argument drops
        // its key, since JSONObject.put with null removes the mapping.
        JSONObject object=new JSONObject();
        try {
            object.put("encryptData",encryptData);
            object.put("encryptKey",encryptKey);
            object.put("id",userId);
            object.put("signature",signature);
         }catch (JSONException e)
        {
            e.printStackTrace();
        }
        // If a put throws, the exception is only printed and the body is still sent with whatever
        // fields were set.
        RequestBody body = RequestBody.create(JSON, object.toString());
        subscribeOn(model.sumitAES(body), new ApiObserver<BaseModel<String>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showASCFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<String> model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    view.showASCResult(model.getData());
                }else {
                    view.showASCFailture(model.getMessage());
                }

            }
        });
    }

    @Override
    public void sumitSjxData(IdentityData data) {
        view.showProgress("请稍后...");
        JSONObject object=new JSONObject();
        try {
            object.put("frontPicture",data.getFrontPicture());
            object.put("handCard",data.getHandCard());
            object.put("headPortrait",data.getHeadPortrait());
            object.put("identityId",data.getIdentityId());
            object.put("identityName",data.getIdentityName());
            object.put("industry",data.getIndustry());
            object.put("professional",data.getProfessional());
            object.put("userId",data.getUserId());
            object.put("userPhone",data.getUserPhone());
        }catch (JSONException e)
        {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(JSON, object.toString());
        subscribeOn(model.becomSend(body), new ApiObserver<BaseModel<UserSendNoEntity>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showASCFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<UserSendNoEntity> model) {
                view.hideProgress();
                if(model.getCode()==0)
                {
                    // Code 0 alone is not enough here: a null payload is reported as a failure
                    // with a fixed message instead of reaching showSjxSuccess.
                    if(model.getData()!=null)
                    {
                        view.showSjxSuccess(model.getData());
                    }else {
                        view.showASCFailture("数据为空");
                    }

                }else {
                    view.showASCFailture(model.getMessage());
                }
            }
        });
    }


}
