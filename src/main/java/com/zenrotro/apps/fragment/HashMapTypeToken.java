/*
 * Captures HashMap<String, Object> so Gson can deserialize into that generic type.
 */
package com.zenrotro.apps.fragment;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class HashMapTypeToken extends TypeToken<HashMap<String, Object>> {
}
