package com.cyrabex.essential.hybrid.model;

import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import org.json.JSONObject;

public final class HybridUpdateEntityMapper {

    private HybridUpdateEntityMapper() {
    }

    /**
     * Reads {scheme, action, path, url, title, content, params} of a page's request; missing
     * values are empty, missing params an empty object.
     */
    public static HybridUpdateEntity transfer(JSONObject jsonData) {
        JSONObject params = jsonData.optJSONObject("params");
        return new HybridUpdateEntity(jsonData.optString("scheme"), jsonData.optString("action"),
                jsonData.optString("path"), jsonData.optString("url"), jsonData.optString("title"),
                jsonData.optString("content"), params == null ? new JSONObject() : params);
    }
}
