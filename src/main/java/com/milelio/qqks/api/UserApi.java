/*
 * Retrofit declarations for login, SMS codes, uploads, trips and the courier's order steps. POST
 * calls take a RequestBody built by the caller. Replies are Observables of BaseModel, except the
 * uploads, which use BaseModelSecond.
 */
package com.milelio.qqks.api;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.entity.BaseModelSecond;
import com.milelio.qqks.entity.GoodsEntity;
import com.milelio.qqks.entity.MatchSquareEntity;
import com.milelio.qqks.entity.TakeOrderEntity;
import com.milelio.qqks.entity.TipEntity;
import com.milelio.qqks.entity.TraveEntity;
import com.milelio.qqks.entity.TripDetailEntity;
import com.milelio.qqks.entity.UserEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Users, SMS codes, uploads, trips and the courier's steps on an order.
 */
public interface UserApi {

    @POST("user/login")
    Observable<BaseModel<UserEntity>> getLogin(@Body RequestBody body);

    /**
     * The raw BaseModel leaves data without a declared type; getCollect and getPaiSend do the
     * same.
     */
    @POST("user/sendCode")
    Observable<BaseModel> getCode(@Body RequestBody body);

    @POST("user/judgeCode")
    Observable<BaseModel<String>> getJudgeCode(@Body RequestBody body);

    @POST("order/collect")
    Observable<BaseModel> getCollect(@Body RequestBody body);

    @POST("order/paiSend")
    Observable<BaseModel> getPaiSend(@Body RequestBody body);

    /**
     * The only call with no parameters; data is a list of goods.
     */
    @GET("goods/list")
    Observable<BaseModel<List<GoodsEntity>>> getShopThing();

    /**
     * Multipart upload in which each map key names a part and its RequestBody is that part's
     * content.
     */
    @Multipart
    @POST("upload/images")
    Observable<BaseModelSecond> upLoadImage(@PartMap Map<String, RequestBody> parts);

    @Multipart
    @POST("upload/images")
    Observable<BaseModelSecond> upLoadImage(@Part List<MultipartBody.Part> files, @Part MultipartBody.Part idUser);

    @POST("user/modifyHead")
    Observable<BaseModel<String>> modilfyImgHead(@Body RequestBody body);

    @POST("user/feedback")
    Observable<BaseModel<String>> getOptBack(@Body RequestBody body);

    @POST("trip/publish")
    Observable<BaseModel<String>> PostpublicTrip(@Body RequestBody body);

    @GET("trip/detail")
    Observable<BaseModel<TripDetailEntity>> getTripDetailed(@Query("tripId") String tripId);

    @POST("trip/cancel")
    Observable<BaseModel<String>> getCancel(@Body RequestBody body);

    @POST("trip/matchSquare")
    Observable<BaseModel<MatchSquareEntity>> matchSquare(@Body RequestBody body);

    @POST("trip/takeOrder")
    Observable<BaseModel<TakeOrderEntity>> takeOrder(@Body RequestBody body);

    /**
     * Trips are paged like the order lists and narrowed by tripType and userId, all as query
     * parameters.
     */
    @GET("trip/current")
    Observable<BaseModel<TraveEntity>> getTravlList(@Query("pageNum") String pageNum, @Query("pageSize") String pageSize,
                                                    @Query("tripType") String tripType, @Query("userId") String userId);

    @POST("order/modifyTip")
    Observable<BaseModel<TipEntity>> modifyTip(@Body RequestBody body);
}
