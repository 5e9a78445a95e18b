/*
 * Retrofit call for GET /sale_detail with activity_id as a query parameter. It returns the wrapped
 * SpecialSaleEntity directly, so it blocks the calling thread.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.specialsale.SpecialSaleEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface MemberNotifySpecialSaleDetailService {

    @GET("/sale_detail")
    ResponseDataWrapper<SpecialSaleEntity> specialSaleDetail(
            @Query("activity_id") String activityId);
}
