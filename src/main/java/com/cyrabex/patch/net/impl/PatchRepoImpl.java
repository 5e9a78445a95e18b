/*
 * Implements the two patch network calls on an asynchronous connection wrapper. queryPatch sends a
 * GET with query parameters, parses the JSON reply into a PatchEntity and hands the entity or an
 * error message to the callback. patchReport posts form fields and reports true or false. Both
 * read their endpoints from Domain on each call and encode map parameters through
 * toConditionsJson. The reply body arrives as a raw String because the wrapper is given String as
 * the target type. Cookies from Domain are registered once, when an instance is built.
 */
package com.cyrabex.patch.net.impl;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.cyrabex.patch.net.Domain;
import com.cyrabex.patch.net.HttpCallBack;
import com.cyrabex.patch.net.PatchRepo;
import com.cyrabex.patch.net.entity.base.BaseResponseWrapper;
import com.cyrabex.patch.net.entity.request.PatchQueryEntity;
import com.cyrabex.patch.net.entity.request.PatchReportEntity;
import com.cyrabex.patch.net.entity.response.PatchEntity;

import in.joye.urlconnection.UrlConnectionWrapper;
import in.joye.urlconnection.client.Callback;
import in.joye.urlconnection.client.Request;
import in.joye.urlconnection.client.RequestBuilder;
import in.joye.urlconnection.client.RequestType;
import in.joye.urlconnection.client.Response;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PatchRepoImpl implements PatchRepo {

    /**
     * Obtained from getInstance in the constructor and reused for every request.
     */
    private UrlConnectionWrapper urlConnection;

    /**
     * Registers each Domain cookie against the base URL as it stands at this moment. This instance
     * does not register cookies added later or follow a later base URL change, so configure Domain
     * before constructing it.
     */
    public PatchRepoImpl() {
        urlConnection = UrlConnectionWrapper.getInstance();
        // 添加请求头的cookie
        for (Map.Entry<String, String> entry : Domain.getCookies().entrySet()) {
            urlConnection.addCookie(Domain.getBaseUrl(),
                    entry.getKey(),
                    entry.getValue());
        }
    }

    /**
     * The result arrives later through the enqueued callback, not on return. A null callback is
     * allowed, and the outcome is then only logged.
     */
    @Override
    public void queryPatch(PatchQueryEntity requestEntity, final HttpCallBack<PatchEntity> callback) {
        // url: /hotfix/client/patch
        RequestBuilder requestBuilder = new RequestBuilder(Domain.getPatchQueryUrl(),
                "GET",
                RequestType.SIMPLE);
        requestBuilder.addQueryParam("app_key", requestEntity.getAppKey());
        requestBuilder.addQueryParam("app_ver", requestEntity.getAppVer());
        requestBuilder.addQueryParam("patch_ver", String.valueOf(requestEntity.getCurPatchVer()));
        Map<String, String> params = requestEntity.getConditions();
        // The params key is always sent, as an empty string when there are no conditions.
        if (params != null && params.size() > 0) {
            requestBuilder.addQueryParam("params", toConditionsJson(params));
        } else {
            requestBuilder.addQueryParam("params", "");
        }

        Request request = requestBuilder.build();
        // The anonymous TypeToken subclass captures String as the target type, so success receives
        // the body as a String and the cast below holds.
        final Type type = new TypeToken<String>() {
        }.getType();
        urlConnection.create(request, type)
                .enqueue(new Callback() {
                    @Override
                    public void success(Object result, Response response) {
                        handleQueryResponse((String) result, response);
                    }

                    @Override
                    public void failure(int statusCode, String message) {
                        Log.e("PatchRepoImpl2", "failure: " + message);
                        if (callback != null) {
                            callback.onError(message);
                        }
                    }

                    // A null entity stands for a missing body, a respcd other than "0000", or
                    // malformed JSON, so all three reach onError as the same format error.
                    public void handleQueryResponse(String result, Response response) {
                        Log.d("PatchRepoImpl2", "success: " + result);
                        PatchEntity patchEntity = parsePatchEntity(result);
                        if (callback != null) {
                            if (patchEntity != null) {
                                callback.response(patchEntity);
                            } else {
                                callback.onError("server data format error.");
                            }
                        }
                    }
                });
    }

    /**
     * Builds one flat JSON object from the map, so {channel=beta} yields {"channel":"beta"}. If
     * put rejects a pair, that pair is printed and skipped, and the request still goes out.
     */
    private String toConditionsJson(Map<String, String> conditions) {
        JSONObject jsonObject = new JSONObject();
        for (String key : conditions.keySet()) {
            try {
                jsonObject.put(key, conditions.get(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonObject.toString();
    }

    /**
     * 解析Json字符串，转为PatchEntity实体
     *
     * @param jsonStr json字符串
     * @return PatchEntity
     */
    private PatchEntity parsePatchEntity(String jsonStr) {
        PatchEntity patchEntity = null;
        if (jsonStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // getString throws when respcd is missing, and the catch below turns that into a
                // null result.
                String respcd = jsonObject.getString("respcd");
                if (respcd != null && respcd.equalsIgnoreCase("0000")) {
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (dataObj != null) {
                        patchEntity = new PatchEntity();
                        patchEntity.setState(dataObj.getInt("status"));
                        // Optional fields fall back to defaults: version 0, update mode 1, and
                        // empty strings for the link, request id and description.
                        patchEntity.setPatchVersion(dataObj.optInt("patch_ver", 0));
                        patchEntity.setPatchLink(dataObj.optString("patch_link", ""));
                        patchEntity.setReqId(dataObj.optString("req_id", ""));
                        patchEntity.setUpdateMode(dataObj.optInt("update_mode", 1));
                        patchEntity.setUpdateDesc(dataObj.optString("update_desc", ""));
                    }
                } else {
                    patchEntity = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return patchEntity;
    }

    /**
     * A transport failure calls onError. Any reply that does arrive calls response, with true only
     * when it parses and respcd is success, and false otherwise.
     */
    @Override
    public void patchReport(PatchReportEntity patchReportEntity, final HttpCallBack<Boolean> callback) {
        // url: /hotfix/client/report
        RequestBuilder requestBuilder = new RequestBuilder(Domain.getPatchReportUrl(),
                "POST",
                RequestType.FORM_URL_ENCODED);
        requestBuilder.addFormField("app_key", patchReportEntity.getAppKey());
        requestBuilder.addFormField("app_ver", patchReportEntity.getAppVersion());
        requestBuilder.addFormField("patch_ver", String.valueOf(patchReportEntity.getPatchVersion()));
        requestBuilder.addFormField("report_info", patchReportEntity.getReportInfo());
        requestBuilder.addFormField("req_id", patchReportEntity.getReqId());
        Map<String, String> params = patchReportEntity.getParams();
        // Follows the same params rule as the query: JSON when the map has entries, otherwise an
        // empty string.
        if (params != null && params.size() > 0) {
            requestBuilder.addFormField("params", toConditionsJson(patchReportEntity.getParams()));
        } else {
            requestBuilder.addFormField("params", "");
        }

        Request request = requestBuilder.build();
        final Type type = new TypeToken<String>() {
        }.getType();
        urlConnection.create(request, type)
                .enqueue(new Callback() {
                    @Override
                    public void success(Object result, Response response) {
                        handleReportResponse((String) result, response);
                    }

                    @Override
                    public void failure(int statusCode, String message) {
                        Log.e("PatchRepoImpl2", "failure: " + message);
                        if (callback != null) {
                            callback.onError(message);
                        }
                    }

                    public void handleReportResponse(String result, Response response) {
                        Log.d("PatchRepoImpl2", "success: " + result);
                        BaseResponseWrapper<Object> responseWrapper = parseBaseResponse(result);
                        if (responseWrapper != null && responseWrapper.isSuccess()) {
                            if (callback != null) {
                                callback.response(true);
                            }
                        } else {
                            if (callback != null) {
                                callback.response(false);
                            }
                        }
                    }
                });
    }

    /**
     * Returns null for a null or empty body or for unparseable JSON. Keys are read in order, and a
     * missing key throws into the catch. The wrapper made before that point is still returned with
     * the fields read so far. If respcd itself is missing, it stays null and isSuccess fails.
     */
    private BaseResponseWrapper<Object> parseBaseResponse(String resp) {
        BaseResponseWrapper<Object> responseWrapper = null;
        if (!TextUtils.isEmpty(resp)) {
            try {
                JSONObject jsonObject = new JSONObject(resp);
                responseWrapper = new BaseResponseWrapper<>();
                responseWrapper.respcd = jsonObject.getString("respcd");
                responseWrapper.resperr = jsonObject.getString("resperr");
                responseWrapper.respmsg = jsonObject.getString("respmsg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return responseWrapper;
    }
}
