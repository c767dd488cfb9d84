package com.zenrotro.apps.activity;

import json.GenericTypeToken;

import java.util.HashMap;

/**
 * Type token keeping the map generic type for JSON parsing.
 */
public final class MapTokenC extends GenericTypeToken<HashMap<String, Object>> {
    // 构造函数
    public MapTokenC() {
    }
}
