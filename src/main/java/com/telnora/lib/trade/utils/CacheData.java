package com.telnora.lib.trade.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory store of parsed trade rows, handed from the parser to the result handler by key.
 */
public class CacheData {
    private static final CacheData instance = new CacheData();
    private final Map<String, ArrayList<HashMap<String, Object>>> data = new HashMap<>();

    public static CacheData getInstance() {
        return instance;
    }

    public synchronized void setData(String key, ArrayList<HashMap<String, Object>> rows) {
        data.put(key, rows);
    }

    /** Returns and forgets the rows stored under key. */
    public synchronized ArrayList<HashMap<String, Object>> getData(String key) {
        return data.remove(key);
    }
}
