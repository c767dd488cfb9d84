/*
 * Gson type token that keeps the ArrayList<HashMap<String, Object>> type for parsing JSON arrays
 * of objects.
 */
package com.zenrotro.apps.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListOfMapsTokenC extends TypeToken<ArrayList<HashMap<String, Object>>> {
    // 构造函数
    public ListOfMapsTokenC() {
    }
}
