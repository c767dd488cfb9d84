/*
 * Gson type token that keeps HashMap<String, Object> for generic JSON deserialization.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapTokenEight extends TypeToken<HashMap<String, Object>> {
}
