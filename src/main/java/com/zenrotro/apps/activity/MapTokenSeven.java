/*
 * Gson type token that keeps HashMap<String, Object> for deserializing JSON objects.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTokenSeven extends TypeToken<HashMap<String, Object>> {
}
