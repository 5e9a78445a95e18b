package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.common.AppUpdateMode;
import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import rx.Observable;

/**
 * Data repo for getting some environment data
 *
 */

public interface EnvironmentDataRepo {
    /**
     * Get app config info
     * @return
     */
    Observable<AppConfigEntity> appConfig();

    /**
     * Get app init info
     * @return
     */
    Observable<AppInitEntity> appInit(String uid, @AppUpdateMode.AppUpdateModeDef String mode);

    /**
     * Unpacks the tar.gz archive at tgzFile into destDir and emits a Boolean result; the success
     * meaning of that value is set by the implementation.
     */
    Observable<Boolean> unTarGzFile(String tgzFile, String destDir);

    /**
     * Fetches the server's current time, so callers do not rely on the device clock.
     */
    Observable<TimeEntity> getCurrentServerTime();

    Observable<ResponseDataWrapper> getZhubajieToken();
}
