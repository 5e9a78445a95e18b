package com.cyrabex.merchant.app;

public final class Manifest {
  public static final class permission {
    /**
     * Allows an application to receive push messages from XiaoMiPush.
     */
    public static final String MIPUSH_RECEIVE = "com.fenmevan.hbsh.permission.MIPUSH_RECEIVE";
    /**
     * Permission string that carries the application id, matching the APPLICATION_ID value in
     * BuildConfig.
     */
    public static final String hbsh = "getui.permission.GetuiService.com.fenmevan.hbsh";
  }
}
