/*
 * A process-wide singleton that asks a patch server for a patch, downloads a new one, tells
 * registered listeners, and reports each patch stage back to the server. initialize must run
 * before fetchPatch, because it creates the repo and the listener list that fetchPatch and
 * notifyListeners use. The fetchEnabled flag lets one query-and-download run at a time. A
 * downloaded version is saved as temporary and is promoted to the patch version by onPatchxSuc.
 * Reports that fail to send are cached and resent with the next report.
 */
package com.cyrabex.patch;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.patch.core.PatchListener;
import com.cyrabex.patch.core.PatchListener.PatchResult;
import com.cyrabex.patch.core.PatchState;
import com.cyrabex.patch.net.Domain;
import com.cyrabex.patch.net.HttpCallBack;
import com.cyrabex.patch.net.PatchRepo;
import com.cyrabex.patch.net.entity.request.PatchQueryEntity;
import com.cyrabex.patch.net.entity.request.PatchReportEntity;
import com.cyrabex.patch.net.entity.response.PatchEntity;
import com.cyrabex.patch.net.impl.PatchRepoImpl;
import com.cyrabex.base.lib.utils.ApkUtil;
import com.cyrabex.patch.util.DeviceUtil;
import com.cyrabex.patch.util.FileUtil;
import com.cyrabex.base.lib.utils.NetUtil;
import com.cyrabex.patch.util.SpUtil;

import in.joye.urlconnection.UrlConnectionWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CyrabexPatch {
    /**
     * Volatile, so a thread that reads it outside the lock in getInstance sees a fully constructed
     * object.
     */
    private static volatile CyrabexPatch instance = null;

    private SpUtil prefs;
    private PatchRepo repo;
    /**
     * patch 状态监听
     */
    private List<PatchListener> listeners = null;
    /**
     * Device attributes sent with every query and report. fillConditions builds them lazily, and
     * addCondition extends them.
     */
    private Map<String, String> conditions = null;
    private Context appContext;

    /**
     * 是否允许请求补丁
     */
    private boolean fetchEnabled = true;
    /**
     * Result of the latest query. The download callbacks read and update this field rather than
     * the parameter they were given.
     */
    private PatchResult patchResult;


    private CyrabexPatch(Context context) {
        if (instance != null) {
            throw new IllegalAccessError("The constructor is private, please use getInstance() to access this object!");
        }
        // Keeps the application context so the singleton does not hold a short-lived context. It
        // falls back to the given context when none is returned.
        appContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        prefs = SpUtil.getInstance(context);
    }

    public static CyrabexPatch getInstance(Context context) {
        // Double-checked locking. The outer check skips the lock once the instance exists, and the
        // inner one stops two racing threads from each building one. Later calls ignore their
        // context argument.
        if (instance == null) {
            synchronized (CyrabexPatch.class) {
                if (instance == null) {
                    instance = new CyrabexPatch(context);
                }
            }
        }
        return instance;
    }

    /**
     * 初始化 CyrabexPatch
     */
    public CyrabexPatch initialize(String appKey, String appVersion) {
        setAppKey(appKey);
        setAppVersion(appVersion);

        // The list is created only once, so repeated initialize calls do not add further logging
        // listeners.
        if (listeners == null) {
            listeners = new ArrayList<>();
            // 增加日志监听
            addPatchListener(new LoggingPatchListener());
        }

        fillConditions(appContext);

        // The base URL is read from the saved custom domain only when the repo is first built. A
        // domain saved later by setDomain takes effect only in a later process that builds the
        // repo again.
        if (repo == null) {
            // 初始化基础请求链接
            Domain.setBaseUrl(prefs.getCustomDomain());
            repo = new PatchRepoImpl();
        }
        return this;
    }

    /**
     * 添加 Cookie
     */
    public void addCookie(String key, String value) {
        // A null or empty key or value is logged and ignored.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            Log.e("CyrabexPatch", "addCookie: key is " + key + ", value is " + value);
            return;
        }
        Domain.addCookie(key, value);
    }

    /**
     * 设置自定义域名
     */
    public void setDomain(String domain) {
        prefs.saveCustomDomain(domain);
    }

    /**
     * 是否打印网络请求日志
     */
    public void setDebuggable(boolean debuggable) {
        UrlConnectionWrapper.getInstance().setIsDebug(debuggable);
    }

    /**
     * 保存 App Key
     */
    public CyrabexPatch setAppKey(String appKey) {
        prefs.saveAppKey(appKey);
        return this;
    }

    /**
     * 添加请求补丁时上传的条件
     */
    public CyrabexPatch addCondition(String key, String value) {
        // The default conditions are filled first, so a custom key with the same name as a
        // default, such as "wifi", replaces it.
        fillConditions(appContext);
        if (conditions != null) {
            conditions.put(key, value);
        }
        return this;
    }

    /**
     * 增加 PatchListener，用于监听补丁变更
     */
    public CyrabexPatch addPatchListener(PatchListener listener) {
        // Before initialize the list is null, so the listener is dropped without notice.
        if (listeners != null) {
            listeners.add(listener);
        }
        return this;
    }

    /**
     * 删除 PatchListener
     */
    public void removePatchListener(PatchListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 请求补丁
     */
    public void fetchPatch() {
        // The flag is set back in the query error callback, in handleQueryResult when no download
        // follows, and in both download callbacks.
        if (!isFetchEnabled()) {
            return;
        }
        setFetchEnabled(false);


        PatchQueryEntity entity;
        try {
            entity = createQueryEntity();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return;
        }
        if (entity == null) {
            Log.e("CyrabexPatch", "fetchPatch: create PatchQueryEntity fail...");
            return;
        }
        // The response is cast to PatchEntity, and handleQueryResult decides whether a download
        // follows.
        repo.queryPatch(entity, new HttpCallBack() {
            @Override
            public void response(Object obj) {
                handleQueryResult((PatchEntity) obj);
            }

            @Override
            public void onError(String msg) {
                Log.e("CyrabexPatch", "onError: " + msg);
                setFetchEnabled(true);
            }
        });
    }

    /**
     * 上报补丁状态，失败时缓存报告
     */
    private void reportStatus(int status, @Nullable String msg) {
        // Unsent reports are loaded first and the new one is appended, so one request carries the
        // whole backlog. Example: a cached [{status:1}] plus a new status 2 sends both. On success
        // the cache is cleared; otherwise both are saved again for the next report.
        JSONArray reports = loadCachedReports();
        JSONObject object = new JSONObject();
        try {
            // Codes used by the public callbacks: 1 and -1 for download, 2 and -2 for merge, 3 and
            // -3 for load. Positive means success.
            object.put("status", status);
            object.put("msg", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reports.put(object);

        PatchReportEntity entity = createReportEntity(reports);
        if (entity == null) {
            Log.e("CyrabexPatch", "report: create PatchReportEntity fail...");
            return;
        }
        repo.patchReport(entity, new HttpCallBack() {
            @Override
            public void response(Object obj) {
                handleReportResult((Boolean) obj);
            }

            // A true response clears the cache. A false response keeps the whole batch for the
            // next report, as does a network error.
            public void handleReportResult(Boolean success) {
                if (success) {
                    Log.d("CyrabexPatch", "上报成功");
                    clearCachedReports();
                } else {
                    Log.e("CyrabexPatch", "上报失败, 失败报告：" + reports.toString());
                    saveCachedReports(reports);
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("CyrabexPatch", "上报失败: " + msg + ", 失败报告：" + reports.toString());
                saveCachedReports(reports);
            }
        });
    }

    /**
     * 加载缓存中的报告
     */
    private JSONArray loadCachedReports() {
        // An empty or unparsable cache gives an empty array, so the caller always has a non-null
        // array to append to.
        String cacheReport = prefs.getCacheReport();
        JSONArray reports = null;
        if (!TextUtils.isEmpty(cacheReport)) {
            try {
                reports = new JSONArray(cacheReport);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (reports == null) {
            reports = new JSONArray();
        }
        return reports;
    }

    /**
     * 缓存报告文本的数据
     */
    private void saveCachedReports(JSONArray reports) {
        if (reports == null) {
            Log.e("CyrabexPatch", "saveCacheReport: cacheReport is null.");
            return;
        }
        prefs.saveCacheReport(reports.toString());
    }

    /**
     * 清空缓存
     */
    private void clearCachedReports() {
        // An empty string makes loadCachedReports start a fresh array.
        prefs.saveCacheReport("");
    }

    /**
     * 补丁下载成功
     */
    public void onPatchDownloadSuc(String msg) {
        reportStatus(1, msg);
    }

    /**
     * 补丁下载失败
     */
    public void onPatchDownloadFail(String msg) {
        reportStatus(-1, msg);
    }

    /**
     * 补丁合成成功
     */
    public void onPatchxSuc(String msg) {
        // The version recorded at download becomes the current patch version, which later queries
        // send to the server.
        prefs.savePatchVersion(prefs.getTempPatchVersion());
        reportStatus(2, msg);
    }

    /**
     * 补丁合成失败
     */
    public void onPatchFail(String msg) {
        reportStatus(-2, msg);
    }

    /**
     * 补丁加载成功
     */
    public void onLoadSuc(String msg) {
        reportStatus(3, msg);
    }

    /**
     * 补丁加载失败
     */
    public void onLoadFail(String msg) {
        reportStatus(-3, msg);
    }


    /***
     * 处理补丁查询结果
     */
    private void handleQueryResult(PatchEntity entity) {
        // A null entity does nothing. Server state 1 means no update, 2 means a new version and 3
        // means clear; any other value is treated as no update.
        if (entity != null) {
            patchResult = new PatchResult();
            PatchState state;
            switch (entity.getState()) {
                case 1:
                    state = PatchState.PATCH_NO_UPDATE;
                    break;
                case 2:
                    state = PatchState.PATCH_NEW_VERSION;
                    patchResult.latestVersion = entity.getPatchVersion();
                    patchResult.patchLink = entity.getPatchLink();
                    patchResult.patchFile = null;
                    patchResult.updateType = entity.getUpdateMode();
                    patchResult.updateDesc = entity.getUpdateDesc();
                    // The request id is stored so later reports about this download carry it.
                    prefs.saveReqId(entity.getReqId());
                    break;
                case 3:
                    // Both stored versions go back to 0, so the next query sends version 0, and
                    // listeners also receive onRollBack.
                    state = PatchState.PATCH_CLEAR;
                    prefs.savePatchVersion(0);
                    prefs.saveTempPatchVersion(0);
                    break;
                default:
                    state = PatchState.PATCH_NO_UPDATE;
                    break;
            }
            patchResult.state = state;
            // For a new version, listeners are told only after the download finishes with
            // patchFile set. Every other state notifies them right away.
            if (state == PatchState.PATCH_NEW_VERSION) {
                downloadPatch(patchResult);
            } else {
                notifyListeners(patchResult);
                setFetchEnabled(true);
            }
        }
    }

    /**
     * 通知所有监听者补丁的变更
     */
    private void notifyListeners(PatchResult patchResult) {
        for (PatchListener listener : listeners) {
            listener.onQueryResult(patchResult);
            if (patchResult.state == PatchState.PATCH_CLEAR) {
                listener.onRollBack();
            }
        }
    }


    /***
     * 下载补丁并保存到本地文件
     */
    private void downloadPatch(final PatchResult patchResult) {
        FileUtil.downloadFile(patchResult.patchLink, getPatchFile(),
                new FileUtil.FileDownLoadListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress(int progress) {
                        Log.d("CyrabexPatch", "onProgress: " + progress);
                    }

                    @Override
                    public void onFinish(String path) {
                        /**
                         * 补丁下载成功，允许再次查询补丁
                         */
                        setFetchEnabled(true);
                        // The downloaded version stays temporary until onPatchxSuc promotes it.
                        // The status 1 report that follows carries this temporary version.
                        prefs.saveTempPatchVersion(CyrabexPatch.this.patchResult.latestVersion);
                        onPatchDownloadSuc("");
                        // Listeners see the result only once the local file is attached.
                        CyrabexPatch.this.patchResult.patchFile = new File(path);
                        notifyListeners(CyrabexPatch.this.patchResult);
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        /**
                         * 补丁下载失败，允许再次查询补丁
                         */
                        setFetchEnabled(true);
                        // Status -1 is reported with the exception message. Listeners are not
                        // notified of a failed download.
                        onPatchDownloadFail(e.getMessage());
                    }
                });
    }


    private File getPatchFile() {
        // A fixed path in the app's files directory. Any earlier patch.apk is deleted before the
        // download starts.
        File file = new File(appContext.getFilesDir(), "patch.apk");
        if (file.exists()) { // 删除旧的补丁文件
            file.delete();
        }
        return file;
    }


    /**
     * 创建查询用的实体
     */
    private PatchQueryEntity createQueryEntity() throws IllegalArgumentException {
        // A missing app key throws, and fetchPatch catches it and abandons the query.
        String appKey = prefs.getAppKey();
        if (TextUtils.isEmpty(appKey)) {
            throw new IllegalArgumentException("the App Key must not be null!");
        }

        String appVersion = ApkUtil.getVersionName(appContext);
        // Queries send the committed patch version, while reports send the temporary one.
        int version = prefs.getPatchVersion();
        fillConditions(appContext);

        return new PatchQueryEntity(appKey, version, appVersion, conditions);
    }

    /**
     * 创建上报用的实体
     */
    private PatchReportEntity createReportEntity(JSONArray reportInfo) {
        // Exceptions are printed rather than thrown. Null is returned only when constructing the
        // entity itself fails, which reportStatus checks.
        PatchReportEntity entity = null;
        try {
            entity = new PatchReportEntity();
            String appKey = prefs.getAppKey();
            String appVersion = ApkUtil.getVersionName(appContext);
            int version = prefs.getTempPatchVersion();
            String reqId = prefs.getReqId();
            fillConditions(appContext);

            entity.setAppKey(appKey);
            entity.setAppVersion(appVersion);
            entity.setPatchVersion(version);
            entity.setReqId(reqId);
            entity.setReportInfo(reportInfo.toString());
            entity.setParams(conditions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    /**
     * 补全通用查询条件
     */
    private void fillConditions(Context context) {
        // Filled once and then reused, so the wifi value reflects connectivity at the first fill.
        // onDestroy clears the map, so the next call rebuilds it.
        if (conditions == null) {
            conditions = new HashMap<>();
            conditions.put("wifi", NetUtil.isWifiConnect(context) ? "1" : "0");
            conditions.put("mode", DeviceUtil.getDeviceModel());
            conditions.put("os_ver", String.valueOf(DeviceUtil.getOsSdk()));
            conditions.put("os", "android");
            conditions.put("brand", DeviceUtil.getDeviceBrand());
            conditions.put("cpu", DeviceUtil.getCpuABI());
            conditions.put("device_id", DeviceUtil.getUniqueId(context));
        }
    }

    private void setFetchEnabled(boolean enabled) {
        fetchEnabled = enabled;
    }

    private boolean isFetchEnabled() {
        return fetchEnabled;
    }

    /**
     * 释放监听器和查询条件
     */
    public void onDestroy() {
        // Afterwards addPatchListener ignores listeners until initialize creates the list again,
        // and the conditions are rebuilt on next use.
        if (listeners != null) {
            listeners.clear();
            listeners = null;
        }
        if (conditions != null) {
            conditions.clear();
            conditions = null;
        }
    }

    /**
     * 设置当前的应用版本，版本变更时重置补丁版本
     */
    public void setAppVersion(String newValue) {
        String versionInfo = prefs.getAppVersion();
        // Example: a stored "1.2.0" with a new "1.3.0" resets the patch version to 0, so the next
        // query asks from version 0. An equal value, ignoring case, changes nothing. An empty
        // stored value simply saves the new one.
        if ("".equalsIgnoreCase(versionInfo)) {
            prefs.saveAppVersion(newValue);
        } else if (!versionInfo.equalsIgnoreCase(newValue)) {
            prefs.savePatchVersion(0);
            prefs.saveAppVersion(newValue);
        }
    }

    /**
     * The default listener added by initialize; it only logs query results and rollbacks.
     */
    static class LoggingPatchListener implements PatchListener {

        @Override
        public void onQueryResult(PatchResult patchResult) {
            Log.i("CyrabexPatch", "onQueryResult: patchResult is " + patchResult);
        }

        @Override
        public void onRollBack() {
            Log.i("CyrabexPatch", "onRollBack: ");
        }
    }


}
