package com.cyrabex.patch.net;

import com.cyrabex.patch.net.entity.request.PatchQueryEntity;
import com.cyrabex.patch.net.entity.request.PatchReportEntity;
import com.cyrabex.patch.net.entity.response.PatchEntity;

/**
 * 补丁网络请求
 */
public interface PatchRepo {

    /**
     * 查询补丁
     *
     * @param requestEntity 请求实体
     * @param callback      回调
     */
    void queryPatch(PatchQueryEntity requestEntity, HttpCallBack<PatchEntity> callback);

    /**
     * 补丁上报
     *
     * @param patchReportEntity 上报实体
     * @param callback          回调
     */
    void patchReport(PatchReportEntity patchReportEntity, HttpCallBack<Boolean> callback);
}
