/*
 * Captures ArrayList<HashMap<String, Object>> as a Gson type, so JSON arrays parse into lists of
 * string-keyed maps.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
