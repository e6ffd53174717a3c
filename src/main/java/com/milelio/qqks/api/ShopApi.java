/*
 * Retrofit declarations for the sender's side of an order. Every POST takes a RequestBody the
 * caller has already built, and only getOrderInfo passes its argument in the query.
 */
package com.milelio.qqks.api;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.entity.AccountEntity;
import com.milelio.qqks.entity.EvaluateEntity;
import com.milelio.qqks.entity.HistoryEntity;
import com.milelio.qqks.entity.RemarkEntity;
import com.milelio.qqks.entity.UserSendNoEntity;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The sender's order: save, detail, tip, remark, payment order, cancel, rating; addresses; courier application.
 */
public interface ShopApi {

    /**
     * The envelope's data is a plain String; the body's format is set entirely by the caller.
     */
    @POST("upload/aes")
    Observable<BaseModel<String>> sumitAES(@Body RequestBody body);

    @POST("user/becomeSend")
    Observable<BaseModel<UserSendNoEntity>> becomSend(@Body RequestBody body);

    @POST("address/history")
    Observable<BaseModel<HistoryEntity>> needHistoryAddress(@Body RequestBody body);

    @POST("address/sjxHistory")
    Observable<BaseModel<HistoryEntity>> sjxHistoryAddress(@Body RequestBody body);

    @POST("order/remark")
    Observable<BaseModel<RemarkEntity>> sumitAdvice(@Body RequestBody body);

    /**
     * saveOrder, sumitOrder and cancelOrder also answer with a String payload in the envelope.
     */
    @POST("order/save")
    Observable<BaseModel<String>> saveOrder(@Body RequestBody body);

    /**
     * Sent as order/info?serialNumber=value, relative to the base URL.
     */
    @GET("order/info")
    Observable<BaseModel<AccountEntity>> getOrderInfo(@Query("serialNumber") String serialNumber);

    @POST("pay/order")
    Observable<BaseModel<String>> sumitOrder(@Body RequestBody body);

    @POST("order/cancel")
    Observable<BaseModel<String>> cancelOrder(@Body RequestBody body);

    /**
     * The rating reply carries an EvaluateEntity rather than a String.
     */
    @POST("order/evaluate")
    Observable<BaseModel<EvaluateEntity>> sumitFeedback(@Body RequestBody body);
}
