/*
 * Captures the generic type ArrayList<HashMap<String, Object>> so Gson can deserialize a JSON
 * array of objects.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class ArrayListMapTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
