/*
 * Gson type token that keeps HashMap<String, Object> so JSON objects parse as maps.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTokenFour extends TypeToken<HashMap<String, Object>> {
}
