/*
 * Gson type token that keeps HashMap<String, Object> for parsing JSON objects.
 */
package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class MapTokenD extends TypeToken<HashMap<String, Object>> {
    // 构造函数
    public MapTokenD() {
    }
}
