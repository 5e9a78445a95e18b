/*
 * Result codes that cross the binder interface as ordinals: SUCCESS 0, FAILED 1,
 * DEVICE_ALREADY_OPEN 2.
 */
package com.cyrabex.qfprinter.command;

/**
 * 打印服务的返回码（按 ordinal 传递）
 */
public class Common {

    public enum ERROR_CODE {
        SUCCESS, FAILED, DEVICE_ALREADY_OPEN
    }
}
