/*
 * Carries the inputs of a patch query. PatchRepoImpl sends appKey, appVer and curPatchVer as the
 * app_key, app_ver and patch_ver query parameters.
 */
package com.cyrabex.patch.net.entity.request;

import java.util.Map;

/**
 * 补丁查询
 */
public class PatchQueryEntity {


    private String appKey;
    private int curPatchVer;
    private String appVer;
    /**
     * Sent as one JSON object in the params parameter; a null or empty map sends an empty string.
     */
    private Map<String, String> conditions;

    public PatchQueryEntity() {
    }

    public PatchQueryEntity(String appKey, int curPatchVer, String appVer, Map<String, String> conditions) {
        this.appKey = appKey;
        this.curPatchVer = curPatchVer;
        this.appVer = appVer;
        this.conditions = conditions;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getCurPatchVer() {
        return curPatchVer;
    }

    public void setCurPatchVer(int curPatchVer) {
        this.curPatchVer = curPatchVer;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public Map<String, String> getConditions() {
        return conditions;
    }

    public void setConditions(Map<String, String> conditions) {
        this.conditions = conditions;
    }

    @Override
    public String toString() {
        // Labels itself PatchRequestEntity, not this class's name, so log output shows that label.
        return "PatchRequestEntity{" +
                "appKey='" + appKey + '\'' +
                ", curPatchVer=" + curPatchVer +
                ", appVer='" + appVer + '\'' +
                ", conditions=" + conditions +
                '}';
    }
}
