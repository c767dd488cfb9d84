/*
 * Captures HashMap<String, Object> as a Gson type, so a JSON object parses into a string-keyed
 * map.
 */
package com.zenrotro.apps.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapSetTypeToken extends TypeToken<HashMap<String, Object>> {
}
