package com.telnora.lib.trade.offline.listener;

import com.telnora.lib.trade.bean.WorkKeyInfo;

import java.util.ArrayList;

/**
 * 此类主要提供给外部一些对IC卡和刷卡器操作的方法。
 * 
 */
public interface A8managerImpl {
	/**
	 * 拉迪刷卡的一系列操作
	 */
	public void trade(String actualAmount);

	/**
	 * 撤销交易
	 */
	public void refundTrade();


	/**
	 * 签到操作
	 */
	public void active();

	/**
	 * 设置Tmk
	 *
	 */
	public void setTmkey(String key, String checkvalue);

	/***
	 * 
	 * @param txKey
	 * @param hostKey
	 * @param keyCheckValue
	 * @param tckInfo
	 *            如果不用设置tck传null
	 *
	 */
	public void setWorkKey(String txKey, String hostKey, String keyCheckValue,
			WorkKeyInfo tckInfo);

	/**
	 *  查询余额 getBalance
	 *
	 */
	public void getBalance();

	/**
	 * 获取pinBlock
	 *
	 */
	public void getPinBlock();

	/**
	 * 获取终端号
	 */
	public String getTmlid();

	/**
	 * 返回取得磁条卡块
	 *
	 */
	public void getTrackBlock(ArrayList<String> masgs);

	/**
	 * 上送用户签名
	 * 
	 */
	public void signature();

	/**
	 * 获取mac
	 *
	 */
	public void getMacBlock(String data, String type);
}
