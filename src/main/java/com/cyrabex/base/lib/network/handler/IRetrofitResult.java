package com.cyrabex.base.lib.network.handler;

/**
 * The common part of every server answer: a response code, a message and an error text.
 */
public interface IRetrofitResult {

    boolean isSuccess();

    boolean isNoLoginError();

    String getResponseCode();

    String getResponseMsg();

    String getResponseError();
}
