/*
 * Defines two fixed string values as public constants, and nothing else.
 */
package com.telnora.lib.trade.bean;

public class PosType {
	public static final String BRAROVIK = "braroVik";
	public static final String A8POS = "A8POS";
}
