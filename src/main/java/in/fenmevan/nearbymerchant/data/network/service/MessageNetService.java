/*
 * Declares the Retrofit calls for the merchant message list and for registering a device with the
 * push service. Binding sends the push client id along with app and device details. pushTokenSet
 * updates the device's token state with a logout flag.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.MessageListEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface MessageNetService {

    /**
     * Pages by offset rather than page number, and takes offset before page size, the reverse
     * order of the paged calls in the other services.
     */
    @GET("/qmm/near/msg/msg_list")
    ResponseDataWrapper<MessageListEntity> getMessageList(@Query("offset") int offset,
                                                          @Query("pagesize") int pageSize);

    //SDK
    @FormUrlEncoded
    @POST("/qmm/wd/app/near/android_bind")
    ResponseDataWrapper bindPushClientId(@Field("appver") String version,
                                         @Field("app_type") String appType,
                                         @Field("deviceid") String deviceId,
                                         @Field("clientid") String clientId,
                                         @Field("sdk") String sdk
    );

    /**
     * is_logout is an int flag sent as its decimal text next to the device id.
     */
    @FormUrlEncoded
    @POST("/qmm/wd/app/near/android_token_set")
    ResponseDataWrapper pushTokenSet(@Field("deviceid") String deviceId,
                                     @Field("app_type") String appType,
                                     @Field("is_logout") int isLogOut,
                                     @Field("sdk") String sdk);

}
