/*
 * Declares two synchronous GETs for merchant messages: a paged data-message list, and new-message
 * counts since given stamps.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.msg.DataMsgListEntity;
import in.fenmevan.nearbymerchant.data.entity.msg.NewMsgCount;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface MchantMsgService {
    @GET("/mchnt/user/data_list")
    ResponseDataWrapper<DataMsgListEntity> getDataMsgList(
            @Query("page") long page,
            @Query("pagesize") long pageSize);

    /**
     * Sends one long stamp for data messages and one for other messages, and returns the counts as
     * NewMsgCount.
     */
    @GET("/mchnt/user/tab_badge")
    ResponseDataWrapper<NewMsgCount> getNewMsgCount(
            @Query("data_stamp") long dataStamp,
            @Query("msg_stamp") long msgStamp);
}
