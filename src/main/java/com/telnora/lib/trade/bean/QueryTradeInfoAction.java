package com.telnora.lib.trade.bean;

import java.util.HashMap;
import java.util.List;

/**
 * Turns the first row of a trade query table into a column-name to value map.
 */
public class QueryTradeInfoAction {

	public static HashMap<String, String> getResult(List<String> head, List<List<String>> body) {
		HashMap<String, String> result = new HashMap<String, String>();
		List<String> row = body.get(0);
		for (int i = 0; i < head.size() && i < row.size(); i++) {
			result.put(head.get(i), row.get(i));
		}
		return result;
	}
}
