package com.cyrabex.essential.hybrid;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import rx.Observable;

/**
 * Runs the server requests of offline pages.
 */
public interface HybridUpdateDataRepo {

    /**
     * @return the server's answer as it came
     */
    Observable<String> doRequest(HybridUpdateEntity entity);
}
