package com.telnora.lib.trade.offline.listener;

/**
 * 区分设备类型
 * 
 *
 */
public interface DistinguishDeviceListener {
   /**APOS 设备*/
	public static final int DEV_APOS = 1;
	/**非APOS 设备*/
	public static final int DEV_NOTAPOS = 2;
	
	/**
	 * Receives DEV_APOS or DEV_NOTAPOS.
	 */
	public void deviceType(int type);
}
