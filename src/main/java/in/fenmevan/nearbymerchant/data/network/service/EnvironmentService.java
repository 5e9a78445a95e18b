/*
 * Declares startup and environment calls: an init request that reports identity, app version,
 * device, OS version, user and mode; app configuration for a version and app name; and the server
 * clock. All are synchronous GETs whose values travel as query parameters.
 */
package in.fenmevan.nearbymerchant.data.network.service;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import retrofit.http.GET;
import retrofit.http.Query;

public interface EnvironmentService {
    /**
     * All six values are Strings, including version and mode.
     */
    @GET("/init")
    ResponseDataWrapper<AppInitEntity> appInit(
            @Query("identity") String identity,
            @Query("version") String version,
            @Query("device") String device,
            @Query("os_ver") String osver,
            @Query("user_id") String userId,
            @Query("mode") String mode
    );

    @GET("/mchnt/user/v1/conf")
    ResponseDataWrapper<AppConfigEntity> appConfig(@Query("version") String version,
                                                   @Query("app_name") String appName);

    /**
     * Takes no arguments and returns the server time wrapped as a TimeEntity.
     */
    @GET("/mchnt/tool/sysdt")
    ResponseDataWrapper<TimeEntity> getServerTime();

    @GET("http://m.zbj.com/open/getcode")
    ResponseDataWrapper getZhubajieToken(
            @Query("accessToken") String appId,
            @Query("qianfangToken") String userId);
}
