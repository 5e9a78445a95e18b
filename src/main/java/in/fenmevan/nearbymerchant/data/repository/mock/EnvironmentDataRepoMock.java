/*
 * Satisfies the environment repository contract without doing any work. Every method returns null
 * rather than an Observable, so callers must check for null before subscribing.
 */
package in.fenmevan.nearbymerchant.data.repository.mock;

import in.fenmevan.nearbymerchant.data.entity.AppConfigEntity;
import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;
import in.fenmevan.nearbymerchant.data.entity.TimeEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;
import in.fenmevan.nearbymerchant.data.repository.EnvironmentDataRepo;

import rx.Observable;

public class EnvironmentDataRepoMock implements EnvironmentDataRepo {
    @Override
    public Observable<AppInitEntity> appInit(String currentVersion, String currentApkChannel) {
        return null;
    }

    @Override
    public Observable<TimeEntity> getCurrentServerTime() {
        return null;
    }

    @Override
    public Observable<AppConfigEntity> appConfig() {
        return null;
    }

    @Override
    public Observable<ResponseDataWrapper> getZhubajieToken() {
        return null;
    }

    /**
     * No archive is read or extracted. Both paths are ignored, and the result is null, not an
     * Observable of false.
     */
    @Override
    public Observable<Boolean> unTarGzFile(String archivePath, String desPath) {
        return null;
    }
}
