/*
 * Defines int codes 1 and 2 for the update modes; the compiler drops the source-retained marker
 * annotation.
 */
package com.cyrabex.patch.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 补丁更新类型：安静模式、带Dialog模式
 */
public class UpdateType {

    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateTypeDef {
    }

    public static final int UPDATE_TYPE_SILENCE = 1;
    public static final int UPDATE_TYPE_DIALOG = 2;
}
