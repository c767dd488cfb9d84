/*
 * Gson type token that keeps the list-of-string-keyed-maps generic type for deserialization.
 */
package com.zenrotro.apps.activity;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public final class MapListTokenOne extends TypeToken<ArrayList<HashMap<String, Object>>> {
}
