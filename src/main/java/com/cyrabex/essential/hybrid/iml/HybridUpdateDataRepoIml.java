/*
 * Runs a blocking GET for a page request once the returned Observable is subscribed: the target is
 * the entity's url, or ConstValue.SERVER_BY_QT_URL plus its path when the url is empty, with each
 * JSON param added to the query. A bad url or a non-2xx answer is emitted as an IOException error;
 * otherwise the body text is emitted.
 */
package com.cyrabex.essential.hybrid.iml;

import android.content.Context;
import android.text.TextUtils;

import com.cyrabex.base.lib.network.OkHttp3Creator;
import com.cyrabex.essential.hybrid.HybridUpdateDataRepo;
import com.cyrabex.essential.hybrid.entity.HybridUpdateEntity;

import in.fenmevan.nearbymerchant.data.common.ConstValue;

import java.io.IOException;
import java.util.Iterator;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

import rx.Observable;

/**
 * Sends the page's request as a GET with its params in the query: to its url, or else to its
 * path on the main server.
 */
public class HybridUpdateDataRepoIml implements HybridUpdateDataRepo {

    private final Context context;

    public HybridUpdateDataRepoIml(Context context) {
        this.context = context;
    }

    @Override
    public Observable<String> doRequest(final HybridUpdateEntity entity) {
        // Nothing runs until subscription, and the call then blocks the subscribing thread in
        // execute().
        return Observable.fromCallable(() -> {
            String target = TextUtils.isEmpty(entity.getUrl()) ? ConstValue.SERVER_BY_QT_URL + entity.getPath() : entity.getUrl();
            HttpUrl parsed = HttpUrl.parse(target);
            if (parsed == null) {
                throw new IOException("bad request url " + target);
            }
            HttpUrl.Builder url = parsed.newBuilder();
            JSONObject params = entity.getJsonParams();
            for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // optString turns any value into text, so {"page":2} adds page=2;
                // addQueryParameter percent-encodes keys and values.
                url.addQueryParameter(key, params.optString(key));
            }
            Response response = OkHttp3Creator.instance(context).getOkHttp3Client()
                    .newCall(new Request.Builder().url(url.build()).build()).execute();
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("request " + target + " answered " + response.code());
                }
                return response.body().string();
            } finally {
                // Closing in finally releases the connection on both the error and the success
                // path.
                response.close();
            }
        });
    }
}
