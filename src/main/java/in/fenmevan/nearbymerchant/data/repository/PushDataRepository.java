/*
 * Declares two push calls: binding a client id to a merchant id, and a status query keyed by
 * client id, shop id and request time.
 */
package in.fenmevan.nearbymerchant.data.repository;

import in.fenmevan.nearbymerchant.data.entity.PushEntity;
import in.fenmevan.nearbymerchant.data.entity.wrapper.ResponseDataWrapper;

import rx.Observable;

/**
 * Push data repository
 *
 */

public interface PushDataRepository {
    Observable<ResponseDataWrapper> pushBindClientId(String clientId, String mchtId);

    Observable<PushEntity> hasPushed(String clientId, String shopId, long requestTime);
}
