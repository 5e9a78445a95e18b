/*
 * Holds one page request; the constructor sets every field and nothing in the class changes them
 * afterwards. HybridUpdateDataRepoIml reads url, path and jsonParams from it.
 */
package com.cyrabex.essential.hybrid.entity;

import org.json.JSONObject;

/**
 * A request of an offline page: which scheme and action it uses, and its data.
 */
public class HybridUpdateEntity {

    private String scheme;
    private String action;
    private String path;
    private String url;
    private String title;
    private String content;
    /**
     * Kept as passed, so later changes to that JSONObject show through getJsonParams;
     * HybridUpdateDataRepoIml iterates it directly, so it must be non-null there.
     */
    private JSONObject jsonParams;

    public HybridUpdateEntity(String scheme, String action, String path, String url, String title,
                              String content, JSONObject jsonParams) {
        this.scheme = scheme;
        this.action = action;
        this.path = path;
        this.url = url;
        this.title = title;
        this.content = content;
        this.jsonParams = jsonParams;
    }

    public String getScheme() {
        return scheme;
    }

    public String getAction() {
        return action;
    }

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public JSONObject getJsonParams() {
        return jsonParams;
    }
}
