/*
 * Declares the Retrofit calls for managing operator accounts under a merchant: paged lists,
 * detail, permission changes, creation, edits and per-operator trade statistics. Each method is a
 * blocking call whose reply is parsed into ResponseDataWrapper. Three methods post to the same
 * change path and differ only in which form fields they send. The method chosen therefore decides
 * whether a password or a status goes to the server.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.operatror.Operator;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorList;
import in.fenmevan.nearbymerchant.data.entity.operatror.OperatorTradeStat;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

public interface OperatorService {

    /**
     * The page size key here is camel-case pageSize, unlike pagesize in the notify and message
     * calls; null String filters are left out of the URL by Retrofit.
     */
    @GET("/mchnt/opuser/list")
    ResponseDataWrapper<OperatorList> operatorList(
            @Query("mode") String mode,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("status") String status,
            @Query("userid") String userId);

    /**
     * Has the same parameters and result type as operatorList but is sent to the permission list
     * path.
     */
    @GET("/mchnt/opuser/perm/list")
    ResponseDataWrapper<OperatorList> operatorPermissionRefundList(
            @Query("mode") String mode,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("status") String status,
            @Query("userid") String userId);


    @GET("/mchnt/opuser/info")
    ResponseDataWrapper<Operator> operatorDetail(@Query("opuid") String opuid);

    @GET("/mchnt/opuser/opuid")
    ResponseDataWrapper<Operator.OpUid> getOpUid();

    @FormUrlEncoded
    @POST("/mchnt/opuser/perm/change")
    ResponseDataWrapper updateOperatorPermission(@Field("opuid") String opuid,
                                                 @Field("status") int status,
                                                 @Field("type") String type);

    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperatorWithPw(@Field("opuid") String opuid,
                                             @Field("opname") String opname,
                                             @Field("mobile") String mobile,
                                             @Field("password") String password);

    /**
     * Uses the same path as updateOperatorWithPw but puts no password field in the form.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperatorWithoutPw(@Field("opuid") String opuid,
                                                @Field("opname") String opname,
                                                @Field("mobile") String mobile);


    @FormUrlEncoded
    @POST("/mchnt/opuser/change")
    ResponseDataWrapper updateOperatorStatus(@Field("opuid") String opuid,
                                             @Field("status") int status);

    /**
     * The caller supplies the opuid; getOpUid is the call in this interface that returns one from
     * the server.
     */
    @FormUrlEncoded
    @POST("/mchnt/opuser/add")
    ResponseDataWrapper addOperator(@Field("opuid") String opuid,
                                    @Field("opname") String opname,
                                    @Field("mobile") String mobile,
                                    @Field("password") String password);

    /**
     * Start and end times are strings forwarded as given, so their format must match what the
     * server expects.
     */
    @GET("/mchnt/opuser/trade")
    ResponseDataWrapper<OperatorTradeStat> opTradeStat(@Query("starttime") String startTime,
                                                       @Query("endtime") String endTime,
                                                       @Query("opuid") String opuid);
}
