/*
 * Looks up one trade through the open API and hands it to a QueryTradeResultCallback. execute puts
 * txdtm and clisn into the query only when they are non-empty, and queryTradeInfo calls
 * setCertificates before an asynchronous GET. jsonParse turns the head/body table in the reply
 * into a list of maps and stores it in the CacheData singleton under a time-based key. It returns
 * a Bundle with the code, the message, that key and a json_return flag. The handler reads the rows
 * back by that key and succeeds only with a 0000 code and exactly one row.
 */
package com.telnora.lib.trade.init;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.telnora.lib.trade.base.QFUrl;
import com.telnora.lib.trade.bean.QueryTradeResultInfo;
import com.telnora.lib.trade.init.callback.QueryTradeResultCallback;
import com.telnora.lib.trade.net.AbsHttpTask;
import com.telnora.lib.trade.net.OkHttpClientManager;
import com.telnora.lib.trade.net.ResultCallback;
import com.telnora.lib.trade.utils.CacheData;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryTradeResultTask extends AbsHttpTask {

	private QueryTradeResultCallback queryCallback;

	public QueryTradeResultTask(Context context,
			QueryTradeResultCallback queryCallback) {
		super(context);
		this.queryCallback = queryCallback;
	}

	public void execute(String date, String sn) {
		Map<String, Object> params = new HashMap<String, Object>();
		// Passing both as null sends the query with no filters at all; passing only sn searches by
		// clisn alone.
		if (!TextUtils.isEmpty(date)) {
			params.put("txdtm", date);
		}
		if (!TextUtils.isEmpty(sn)) {
			params.put("clisn", sn);
		}
		queryTradeInfo(params);
	}

	/**
	 * 查询流水信息
	 */
	private void queryTradeInfo(Map<String, Object> params) {
		OkHttpClientManager.getInstance().setCertificates();
		String utl = QFUrl.getOpenApi() + QFUrl.URL_GET_TRADEINFO;
		OkHttpClientManager.getAsyn(utl, new ResultCallback<String>() {

			@Override
			public void onResponse(String response) {
				handleTradeInfoResponse(response);
			}

			public void handleTradeInfoResponse(String response) {
				Bundle b = jsonParse(response);
				// 返回status判断是否接口有问题
				if (b.getInt("json_return") == 1) {
					String respCode = b.getString("respCode");
					String respErr = b.getString("resperr");
					// 返回的respCode：
					// 0000成功
					if (respCode == null || respCode.equals("")
							|| !respCode.equals("0000")) {
						if (respCode == null) {
							queryCallback.onFailure("5003" , "");
						} else {
							queryCallback.onFailure(respCode, respErr);
						}
						return ;
					}
					try {
						// This key is absent when jsonParse found no rows, and Bundle.getString
						// then yields null for the lookup.
						String json_cache_key = b.getString("json_cache_key");
						ArrayList<HashMap<String, Object>> ret = CacheData
								.getInstance().getData(json_cache_key);

						// Exactly one row is accepted. Zero rows and several matches are both
						// reported as 5003, so a query that fits many trades never succeeds.
						if (ret == null || ret.size() != 1) {
							queryCallback.onFailure("5003" , "");
							return;
						}

						// 取出单条
						HashMap<String, Object> info = ret.get(0);

						String respcd = (String) info.get("respcd");
						String cancel = (String) info.get("cancel");
						String mchntnm = (String) info.get("mchntnm");
						String resperr = (String) info.get("resperr");
						String clisn = (String) info.get("clisn");
						String txamt = (String) info.get("txamt");
						String txdtm = (String) info.get("txdtm");
						
						QueryTradeResultInfo queryTradeInfo = new QueryTradeResultInfo();
						queryTradeInfo.setCancel(cancel);
						queryTradeInfo.setRespcd(respcd);
						queryTradeInfo.setClisn(clisn);
						queryTradeInfo.setTxdtm(txdtm);
						queryTradeInfo.setTxamt(txamt);
						// The full cached list, here always a single row, is passed along as well.
						queryTradeInfo.setData(ret);
						queryTradeInfo.setMchntnm(mchntnm);
						queryTradeInfo.setResperr(resperr);
						queryCallback.onSuccess(queryTradeInfo);
					} catch (Exception e) {
						queryCallback.onFailure("5003" , "");
					}

				} else {
					queryCallback.onFailure("5003" , "");
				}

			}

			@Override
			public void onError(Request request, Exception e) {
				queryCallback.onFailure("5003" , "");
			}
		}, params);
	}

	/**
	 * 流水数据转化
	 */

	protected Bundle jsonParse(String result) {
		Bundle b = new Bundle();
		ArrayList<HashMap<String, Object>> rawData = new ArrayList<HashMap<String, Object>>();
		if (result != null && result.length() > 0) {
			try {
				JSONObject jobjSource = new JSONObject(result);
				String resultCode = jobjSource.getString("respcd");
				// resperr is read with getString, so a reply without that key throws and is
				// treated as a parse failure (-1), even when respcd is 0000.
				String respErr = jobjSource.getString("resperr");
				b.putString("respCode", resultCode);
				b.putString("resperr", respErr);

				if (resultCode != null && resultCode.equals("0000")) {
					if (!jobjSource.has("data")) {
						// 请求返回成功，但没有data字段
						b.putInt("json_return", 1);
						return b;
					}
					String data = jobjSource.getString("data");
					if (data == null || data.equals("")) {
						// 请求返回成功，但data的value为空
						b.putInt("json_return", 1);
						return b;
					}

					JSONObject jsonData = new JSONObject(data);
					if (!jsonData.has("tradeinfo")) {
						// 请求返回成功，但没有tradeinfo字段
						b.putInt("json_return", 1);
						return b;
					}

					String rawTradeInfo = jsonData.getString("tradeinfo");
					if (rawTradeInfo == null || rawTradeInfo.equals("")) {
						// 请求返回成功，但tradeinfo的value为空
						b.putInt("json_return", 1);
						return b;
					}

					JSONObject jobjtradeinfo = new JSONObject(rawTradeInfo);
					String head = jobjtradeinfo.getString("head");
					String body = jobjtradeinfo.getString("body");
					JSONArray jsonKeyArray = new JSONArray(head);
					JSONArray jsonBodyArray = new JSONArray(body);
					// Each body row is zipped with head by index: head ["clisn","txamt"] and body
					// [["001","100"]] yield one map {clisn=001, txamt=100}. Cells beyond the
					// length of head get the key "".
					for (int i = 0; i < jsonBodyArray.length(); i++) {
						HashMap<String, Object> info = new HashMap<String, Object>();
						JSONArray jsonValueArray = jsonBodyArray
								.getJSONArray(i);
						for (int j = 0; j < jsonValueArray.length(); j++) {
							info.put(jsonKeyArray.optString(j),
									jsonValueArray.optString(j));
						}
						rawData.add(info);
					}
					if (rawData == null || rawData.size() <= 0) {
						// 请求返回成功，但rawData为空
						b.putInt("json_return", 1);
						return b;
					} else {
						// 请求返回成功，并且最终结果有数据
						Long tsLong = System.currentTimeMillis();
						String timeStamp = tsLong + "";
						CacheData.getInstance().setData(timeStamp, rawData);
						b.putString("json_cache_key", timeStamp);
						// 请求返回成功，code：0000，并且data的数据不为空
						b.putInt("json_return", 1);
						return b;
					}
				} else {
					// 请求返回成功，但code不为0000
					b.putInt("json_return", 1);
				}
			} catch (Exception e) {
				// 请求返回成功，但json解析过程中发生异常
				b.putInt("json_return", -1);
			}
		} else {
			// 请求返回成功，但结果集为空
			b.putInt("json_return", -1);
		}
		return b;
	}
}
