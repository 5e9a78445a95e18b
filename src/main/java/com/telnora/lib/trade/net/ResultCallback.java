package com.telnora.lib.trade.net;

import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reply of a trade request, delivered on the main thread. The type argument of the subclass
 * decides how the body is read: String gives the raw body, any other type is parsed from JSON.
 */
public abstract class ResultCallback<T> {
    final Type mType;

    public ResultCallback() {
        Type superclass = getClass().getGenericSuperclass();
        mType = superclass instanceof ParameterizedType
                ? $Gson$Types.canonicalize(((ParameterizedType) superclass).getActualTypeArguments()[0])
                : String.class;
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
