/*
 * Retrofit declarations for order lists, wallet and profile. Paths are relative to the base URL
 * that ApiFactory.createApi sets. Each call returns an RxJava Observable of the BaseModel
 * envelope, and the request is only sent when the Observable is subscribed to.
 */
package com.milelio.qqks.api;

import com.milelio.qqks.BaseModel;
import com.milelio.qqks.entity.AccountListEntyty;
import com.milelio.qqks.entity.OrderAllEntity;
import com.milelio.qqks.entity.PersonEntity;
import com.milelio.qqks.entity.SjxOrderEntity;
import com.milelio.qqks.entity.UnderWayEntity;
import com.milelio.qqks.entity.UserAccount;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Order lists, the order under way, wallet and profile.
 */
public interface BillApi {

    @GET("order/underWay")
    Observable<BaseModel<UnderWayEntity>> getUnderWay(@Query("id") String id);

    @GET("account/money")
    Observable<BaseModel<UserAccount>> getAccountMoney(@Query("userId") String userId);

    /**
     * Paging values are strings and go into the query as given, for example pageNum=1&pageSize=10.
     */
    @GET("order/list")
    Observable<BaseModel<OrderAllEntity>> getOrderList(@Query("userId") String userId, @Query("pageNum") String pageNum,
                                                       @Query("pageSize") String pageSize);

    @GET("order/list")
    Observable<BaseModel<OrderAllEntity>> getOrderList(@Query("userId") String userId, @Query("pageNum") String pageNum,
                                                       @Query("status") String status, @Query("pageSize") String pageSize);

    /** region: the courier-status tab (500041, 500043, 500044, 500046), as PersonPresenter names it. */
    @GET("order/sjxList")
    Observable<BaseModel<SjxOrderEntity>> getSjxOrderList(@Query("userId") String userId, @Query("pageNum") String pageNum,
                                                          @Query("pageSize") String pageSize, @Query("region") String region);

    /**
     * Passing a null region to the other overload builds this same URL.
     */
    @GET("order/sjxList")
    Observable<BaseModel<SjxOrderEntity>> getSjxOrderList(@Query("userId") String userId, @Query("pageNum") String pageNum,
                                                          @Query("pageSize") String pageSize);

    /**
     * Account records, paged like the order lists.
     */
    @GET("account/list")
    Observable<BaseModel<AccountListEntyty>> getAccountList(@Query("userId") String userId, @Query("pageNum") String pageNum,
                                                            @Query("pageSize") String pageSize);

    @GET("user/personCenter")
    Observable<BaseModel<PersonEntity>> getPersonCenter(@Query("userId") String userId);
}
