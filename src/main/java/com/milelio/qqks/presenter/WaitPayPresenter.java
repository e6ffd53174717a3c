/*
 * Presenter for the wait-for-payment screen that loads an order, submits an Alipay payment
 * request, cancels an order and submits an evaluation. Each method turns its arguments into a call
 * on model, shows a progress indicator on view, and passes the call to subscribeOn with an
 * ApiObserver. The observer's callback hides the progress indicator and then sends the result to
 * exactly one view method. A response counts as success only when its code is 0, and most methods
 * also need non-null data. The three POST bodies are JSON strings sent with the shared JSON media
 * type.
 */
package com.milelio.qqks.presenter;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.api.ShopApi;
import com.milelio.qqks.base.ApiException;
import com.milelio.qqks.base.ApiObserver;
import com.milelio.qqks.contract.WaitPayContract;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.utils.alipay.ZfbOrderData;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WaitPayPresenter extends WaitPayContract.Prsenter {
    /**
     * Passes view and model to the contract base class, and the methods below use them as view and
     * model.
     */
    public WaitPayPresenter(WaitPayContract.View view, ShopApi model){
        super(view,model);
    }


    /**
     * The result can end three ways. Code 0 with non-null data goes to showResultPay. Code 0 with
     * null data, or any other code, goes to showResltFailt with the server message. A transport
     * error goes to showResltFailt with the exception message.
     */
    @Override
    public void getOrder(String serialNumber) {
        view.showProgress("请稍后...");
        subscribeOn(   model.getOrderInfo(serialNumber), new ApiObserver<BaseModel<AccountEntity>>() {

            @Override
            protected void onError(ApiException e) {
                    view.hideProgress();
                    view.showResltFailt(e.getMessage());
            }


            @Override
            protected void onSuccees(BaseModel<AccountEntity> groupBuyListEntity) {
                view.hideProgress();
                // For example, a response with code 0 and null data still ends in showResltFailt.
                if (groupBuyListEntity.getCode()==0){
                    if (groupBuyListEntity.getData()!=null){
                        view.showResultPay(groupBuyListEntity.getData());
                    } else  {
                        view.showResltFailt(groupBuyListEntity.getMessage());
                    }
                    } else {
                        view.showResltFailt(groupBuyListEntity.getMessage());
                    }

                }

        });

    }

   /**
    * Instance field shared by sumitPayOrder, cancelOrder and sumitPingJia. It is set up when the
    * presenter is constructed, so it is ready before any of them runs.
    */
   MediaType JSON = MediaType.parse("application/json; charset=utf-8");


    /**
     * Only title and outTradeNo come from data, and every other field is a fixed literal. On
     * success the returned string goes to showResultPayOrder, and every failure path goes to
     * showPayFailture.
     */
    @Override
    public void sumitPayOrder(ZfbOrderData data) {

        view.showProgress("请稍后...");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("amount",  "1");
            jsonObject.put("title",data.title);
            jsonObject.put("outTradeNo",data.outTradeNo);
            jsonObject.put("clientIp", "127.0.0.1");
            jsonObject.put("operation", "PAY_ALIPAY_APP");
            jsonObject.put("notifyUrl", "http://pay-notify.example/qmkp/pay/ali");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is serialized after the try block, so if one put throws, the fields added
        // before it are still sent.
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        view.showProgress("请稍后...");
        subscribeOn(model.sumitOrder(requestBody), new ApiObserver<BaseModel<String>>() {



            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showPayFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<String> groupBuyListEntity) {
                view.hideProgress();
                if (groupBuyListEntity.getCode()==0){
                    if (groupBuyListEntity.getData()!=null){
                        view.showResultPayOrder(groupBuyListEntity.getData());
                    } else  {
                        view.showPayFailture(groupBuyListEntity.getMessage());
                    }
                } else {
                    view.showPayFailture(groupBuyListEntity.getMessage());
                }

            }

        });
    }

    /**
     * Unlike the other methods, this one treats code 0 as success even when data is null, so
     * showCancelSuccess can receive null. Failures use the same showPayFailture callback as
     * payment.
     */
    @Override
    public void cancelOrder(String remark, String serialNumber) {
        // With org.json, putting a null value removes the key, so a null remark or serialNumber is
        // left out of the body.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("remark",  remark);
            jsonObject.put("serialNumber",serialNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        view.showProgress("请稍后...");
        subscribeOn(model.cancelOrder(requestBody), new ApiObserver<BaseModel<String>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showPayFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<String> groupBuyListEntity) {
                view.hideProgress();
                if (groupBuyListEntity.getCode()==0){
                    view.showCancelSuccess(groupBuyListEntity.getData());
                } else {
                    view.showPayFailture(groupBuyListEntity.getMessage());
                }
            }
        });
    }

    /**
     * Every argument is sent as a string, including star. The comment argument goes under the key
     * senderId, and the server's EvaluateEntity is passed to showPingJia only when the code is 0
     * and the data is non-null.
     */
    @Override
    public void sumitPingJia(String commentLablCode, String comment, String serialNumber, String star, String userId) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commentLablCode",  commentLablCode);
            jsonObject.put("senderId",  comment);
            jsonObject.put("serialNumber",  serialNumber);
            jsonObject.put("star",  star);
            jsonObject.put("userId",  userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(JSON, jsonObject.toString());
        view.showProgress("请稍后..");
        subscribeOn(model.sumitFeedback(requestBody), new ApiObserver<BaseModel<EvaluateEntity>>() {
            @Override
            protected void onError(ApiException e) {
                view.hideProgress();
                view.showPayFailture(e.getMessage());
            }

            @Override
            protected void onSuccees(BaseModel<EvaluateEntity> groupBuyListEntity) {
                view.hideProgress();
                // Any other case, including code 0 with null data, goes to showPayFailture with
                // the server message.
                if (groupBuyListEntity.getCode()==0){
                    if (groupBuyListEntity.getData()!=null){
                        view.showPingJia(groupBuyListEntity.getData());
                    } else  {
                        view.showPayFailture(groupBuyListEntity.getMessage());
                    }

                } else {
                    view.showPayFailture(groupBuyListEntity.getMessage());
                }
            }
        });
    }
}
