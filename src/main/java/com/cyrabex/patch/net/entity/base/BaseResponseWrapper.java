/*
 * Adds a typed payload; isSuccess requires respcd to equal "0000", ignoring case.
 */
package com.cyrabex.patch.net.entity.base;

public class BaseResponseWrapper<T> extends BaseResponseEntity {

    /**
     * 响应数据
     */
    public T data;

    public boolean isSuccess() {
        return respcd != null && respcd.equalsIgnoreCase("0000");
    }
}
