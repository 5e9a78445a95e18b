/*
 * Holds the status fields common to server replies; the package-private constructor allows
 * construction only in this package.
 */
package com.cyrabex.patch.net.entity.base;

public class BaseResponseEntity {
    /**
     * 响应码
     */
    public String respcd;

    /**
     * 错误码
     */
    public String resperr;

    /**
     * 错误信息
     */
    public String respmsg;

    BaseResponseEntity() {
    }
}
