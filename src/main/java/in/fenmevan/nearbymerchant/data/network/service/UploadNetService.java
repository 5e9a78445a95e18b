/*
 * Retrofit call for GET /util/v1/qiniu_token with func and tag as query values. It returns a
 * wrapped QiNiuTokenInfo directly, so it runs synchronously on the calling thread.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.QiNiuTokenInfo;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface UploadNetService {

    @GET("/util/v1/qiniu_token")
    ResponseDataWrapper<QiNiuTokenInfo> getQiNiuTokenWithoutSession(@Query("func") String func,
                                                                    @Query("tag") String tag);
}
