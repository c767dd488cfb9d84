/*
 * Captures HashMap<String, Object> as a runtime Type for Gson deserialization via getType().
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class AppListTypeToken extends TypeToken<HashMap<String, Object>> {
    public AppListTypeToken() {
    }
}
